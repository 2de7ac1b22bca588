/*
 * Shows doctors as cards that hold only the doctor's name. setData replaces the adapter's own copy
 * of the list and redraws every card. A tap on a card passes that card's doctor to whichever
 * listener is set at that moment.
 */
package com.welvavik.pressure.bp.ui.aidoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.databinding.ItemAiCharacterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctors on the AI doctor home, one card each; a tap opens a chat with that doctor.
 */
public class AiDoctorAdapter extends RecyclerView.Adapter<AiDoctorAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * The adapter's own list; setData empties and refills it, so later changes to the caller's
     * list do not show until setData is called again.
     */
    private final List<AiDoctorResponse.AiDoctor> doctors = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(AiDoctorResponse.AiDoctor doctor);
    }

    public AiDoctorAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AiDoctorResponse.AiDoctor> data) {
        doctors.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            doctors.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemAiCharacterBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AiDoctorResponse.AiDoctor doctor = doctors.get(position);
        holder.binding.tvTitle.setText(doctor.getDoctor_name());
        // The listener is read when the tap happens, so it may be set after binding; while none is
        // set, taps do nothing.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(doctor);
            }
        });
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the card's views without looking them up again.
         */
        final ItemAiCharacterBinding binding;

        Holder(ItemAiCharacterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
