/*
 * Hosts the onboarding pages by inflating a plain container layout and placing a fresh
 * IntroFragment in it; the fragment's buttons end the flow.
 */
package com.welvavik.pressure.bp.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

public class IntroActivity extends BaseActivity {

    private ActivityContainerBinding binding;

    private void showIntroFragment() {
        // Runs on every onCreate, so after recreation any restored fragment is replaced and the
        // pages start again at the first one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, IntroFragment.newInstance())
                .commitAllowingStateLoss();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // 不处理返回键
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showIntroFragment();
    }
}
