/*
 * Lists every doctor with name and introduction. It reuses AiDoctorAdapter's click interface, so
 * one handler can serve both the home cards and this full list. The listener is fixed at
 * construction, and setData replaces the adapter's own copy of the list before redrawing all rows.
 */
package com.welvavik.pressure.bp.ui.aidoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.databinding.ItemAiCharacterListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Every doctor with its introduction, for the full doctor list.
 */
public class AiDoctorSeeAllAdapter extends RecyclerView.Adapter<AiDoctorSeeAllAdapter.Holder> {
    private final LayoutInflater inflater;
    /**
     * Set once in the constructor; each row's tap calls it directly.
     */
    private final AiDoctorAdapter.OnItemClickListener listener;
    private final List<AiDoctorResponse.AiDoctor> doctors = new ArrayList<>();

    public AiDoctorSeeAllAdapter(Context context, AiDoctorAdapter.OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void setData(List<AiDoctorResponse.AiDoctor> data) {
        doctors.clear();
        // A null list leaves the list with no rows.
        if (data != null) {
            doctors.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemAiCharacterListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AiDoctorResponse.AiDoctor doctor = doctors.get(position);
        holder.binding.tvDoctorName.setText(doctor.getDoctor_name());
        holder.binding.tvContent.setText(doctor.getIntroduce());
        // The doctor captured here is the one bound at this position, so a tap acts on the row the
        // user sees.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(doctor));
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAiCharacterListBinding binding;

        Holder(ItemAiCharacterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
