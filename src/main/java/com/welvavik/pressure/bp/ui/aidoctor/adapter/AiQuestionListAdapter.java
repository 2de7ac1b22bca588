/*
 * Shows the suggested questions as rows of their text. setData replaces the adapter's own copy of
 * the list and redraws every row, and a tap hands that row's question to the listener set at tap
 * time.
 */
package com.welvavik.pressure.bp.ui.aidoctor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.AiQuestionResponse;
import com.welvavik.pressure.bp.databinding.ItemChooseAiTaskBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggested questions; a tap starts a chat that asks it.
 */
public class AiQuestionListAdapter extends RecyclerView.Adapter<AiQuestionListAdapter.Holder> {
    private final List<AiQuestionResponse.AiQuestion> questions = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AiQuestionResponse.AiQuestion question);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AiQuestionResponse.AiQuestion> data) {
        questions.clear();
        // A null list leaves no rows.
        if (data != null) {
            questions.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, since the adapter is built without a
        // Context.
        return new Holder(ItemChooseAiTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AiQuestionResponse.AiQuestion question = questions.get(position);
        holder.binding.tvQuestion.setText(question.getQuestion());
        // Taps are ignored while no listener is set; the listener may be set after rows are bound.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemChooseAiTaskBinding binding;

        Holder(ItemChooseAiTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
