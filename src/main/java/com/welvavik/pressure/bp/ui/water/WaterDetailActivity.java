/*
 * Shows water intake detail by placing a WaterDetailFragment into a single container view, with
 * the status bar set to the blue colour resource. start launches it from any Context, as the
 * detail tap in WaterActivity does. The fragment is added only on a fresh creation, and the page
 * is recorded with PageTracker each time onCreate runs.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

public class WaterDetailActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, WaterDetailActivity.class);
        context.startActivity(starter);
    }

    private ActivityContainerBinding b;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils.setStatusBarLight(this, false);

        // commitAllowingStateLoss does not throw if the activity state was already saved.
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(b.container.getId(), WaterDetailFragment.newInstance()).commitAllowingStateLoss();
        }
        // This runs after the fragment check, so a recreation, such as after rotation, records the
        // page again.
        PageTracker.trackPage(this, "DetailWater");
    }
}
