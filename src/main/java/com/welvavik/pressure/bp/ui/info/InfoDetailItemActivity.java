/*
 * Hosts an InfoDetailItemFragment in a container layout and hands it the insight type taken from
 * the intent extra; start builds that intent.
 */
package com.welvavik.pressure.bp.ui.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvavik.pressure.bp.beans.InsightType;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

public class InfoDetailItemActivity extends BaseActivity {

    public static  final  String  EXTRA_INFO_TYPE = "KEY_INFO_TYPE";

    ActivityContainerBinding binding;

    public static void start(Context context, @InsightType int insightType){
        Intent intent = new Intent(context,InfoDetailItemActivity.class);
        intent.putExtra(EXTRA_INFO_TYPE,insightType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarLight(this, true);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // A missing extra defaults to 0, which the fragment shows as the blood pressure list.
            // commitAllowingStateLoss lets the add proceed even after the state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .add(binding.container.getId(), InfoDetailItemFragment.newInstance(getIntent().getIntExtra(EXTRA_INFO_TYPE,0))
                    ).commitAllowingStateLoss();
        }
    }
}
