/*
 * Shows every AI doctor in a vertical list and opens a chat with the doctor who is tapped. Its
 * AiDoctorViewModel is scoped to this activity and is not shared with the AI doctor home, so
 * loadDoctors runs again for this screen. The adapter receives its click callback through its
 * constructor, and the list uses the same 12 dp transparent spacing as the history screens.
 */
package com.welvavik.pressure.bp.ui.aidoctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import com.welvavik.pressure.bp.beans.AiDoctorResponse;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityDoctorListBinding;
import com.welvavik.pressure.bp.ui.aidoctor.adapter.AiDoctorSeeAllAdapter;
import com.welvavik.pressure.bp.ui.chat.ChattingActivity;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.widget.divider.LinearDividerItemDecoration;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.util.ConnectivityUtils;

import java.util.List;

public class AiDoctorListActivity extends BaseActivity {

    private ActivityDoctorListBinding binding;
    private AiDoctorSeeAllAdapter doctorAdapter;
    private AiDoctorViewModel viewModel;

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(AiDoctorViewModel.class);
        // Observed before the adapter exists; LiveData delivers only once the activity is started,
        // after onCreate has created doctorAdapter.
        viewModel.getDoctorsLiveData().observe(this, (List<AiDoctorResponse.AiDoctor> doctors) -> AiDoctorListActivity.this.onDoctorsChanged(doctors));
        viewModel.loadDoctors();
    }


    private void onDoctorsChanged(List<AiDoctorResponse.AiDoctor> doctorList) {
        // Passes each new doctor list to the adapter.
        doctorAdapter.setData(doctorList);
    }


    private void onBackClick(View view) {
        finish();
    }

    private void openDoctorChat(AiDoctorResponse.AiDoctor doctor) {
        ChattingActivity.startWithDoctor(this, doctor);
    }


    /**
     * Takes an Activity rather than any Context, so startActivity needs no new-task flag.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AiDoctorListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDoctorListBinding.inflate(getLayoutInflater());
        StatusBarUtils.setDarkStatusBarIcons(this, true);
        setupViewModel();
        setContentView(binding.getRoot());
        binding.titleBack.setOnClickListener(v -> onBackClick(v));
        doctorAdapter = new AiDoctorSeeAllAdapter(this, doctor -> AiDoctorListActivity.this.openDoctorChat(doctor));
        // 12 dp transparent vertical gap, the same as the history list.
        ItemDecoration verticalItemDecoration = new LinearDividerItemDecoration(this, RecyclerView.VERTICAL, (int) ConnectivityUtils.dpToPx(getResources(), 12), getResources().getColor(R.color.transparent));
        binding.recyclerView.addItemDecoration(verticalItemDecoration);
        binding.recyclerView.setAdapter(doctorAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the binding once the activity is destroyed.
        binding = null;
    }
}
