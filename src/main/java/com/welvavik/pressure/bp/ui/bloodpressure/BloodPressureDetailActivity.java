/*
 * Hosts BloodPressureDetailFragment in a plain container under a blue status bar with light icons.
 * Back presses go to visible detail fragments first. The activity's own back handling runs only
 * when no visible detail fragment handles the press.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityContainerBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

import java.util.List;

public class BloodPressureDetailActivity extends BaseActivity {

    private ActivityContainerBinding binding;

    public static void start(Context context) {
        Intent intent = new Intent(context, BloodPressureDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Until onCreate has set the layout, back presses are ignored.
        if (binding == null) {
            return;
        }
        // Visible fragments are checked in manager order. The first BloodPressureDetailFragment
        // whose handleBackPressed returns true ends the loop; if none returns true, the default
        // back runs.
        boolean consumed = false;
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (!fragment.isVisible()) {
                continue;
            }
            if (fragment instanceof BloodPressureDetailFragment) {
                consumed = ((BloodPressureDetailFragment) fragment).handleBackPressed();
            }
            if (consumed) {
                break;
            }
        }

        if (!consumed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils.setStatusBarLight(this, false);
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // commitAllowingStateLoss lets this add go through even if state has already been
            // saved.
            ft.add(binding.container.getId(), BloodPressureDetailFragment.newInstance(false)).commitAllowingStateLoss();
        }
        // The page is tracked on every creation, including recreation.
        PageTracker.trackPage(this, "DetailBP");
    }
}
