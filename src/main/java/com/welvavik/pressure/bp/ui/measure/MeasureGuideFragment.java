/*
 * Shows the measuring guide and hands the user's choice to a GuideListener given at creation. On
 * view creation it wires both buttons and picks one of two layouts from the pending-guide flag.
 * While the flag is pending, the close button is hidden, so Continue is the only way forward. The
 * first Continue clears the flag.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.databinding.FragmentMeasureGuideBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.healthcare.bloodpressure.ai.R;

public class MeasureGuideFragment extends BaseFragment {

    /**
     * The host supplies this: onClose for the close button and onContinue for the continue button.
     */
    public interface GuideListener {
        void onClose();
        void onContinue();
    }

    private GuideListener callback;

    private FragmentMeasureGuideBinding binding;

    /**
     * The listener is stored only in a field, not in arguments, so callbacks reach the host only
     * on this exact instance. Both click handlers ignore a null listener.
     */
    public static MeasureGuideFragment newInstance(GuideListener listener) {
        MeasureGuideFragment fragment = new MeasureGuideFragment();
        fragment.callback = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMeasureGuideBinding.inflate(inflater, container, false);

        setupViews();

        return binding.getRoot();
    }

    private void setupViews() {
        binding.btnClose.setOnClickListener((this::onCloseClicked));
        binding.btnContinue.setOnClickListener(this::onContinueClicked);
        // The string resource is parsed as HTML so its markup shows as styled text instead of
        // literal tags.
        binding.tvFingerTip.setText(Html.fromHtml(getString(R.string.finder_turns_red)));
        // finger hint animation while the guide flag is set
        if (AppSettings.isGuidePending(getContext(), 2)) {
            binding.btnClose.setVisibility(View.GONE);
            binding.tvGuideTip.setVisibility(View.VISIBLE);
            binding.ivFinger.setVisibility(View.VISIBLE);
            // Clearing first makes a repeated setup restart the float animation rather than stack
            // on an old one.
            binding.ivFinger.clearAnimation();
            binding.ivFinger.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.finger_fade_float));
        } else {
            binding.btnClose.setVisibility(View.VISIBLE);
            binding.tvGuideTip.setVisibility(View.GONE);
            binding.ivFinger.setVisibility(View.GONE);
            binding.ivFinger.clearAnimation();
        }
    }

    private void onCloseClicked(View v) {
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * The listener runs before the flag is cleared. With the host in this package, that already
     * swaps this fragment out, so the view updates below touch a view that may be leaving.
     */
    private void onContinueClicked(View v) {
        if (callback != null) {
            callback.onContinue();
        }

        // The flag is cleared once, so later visits take the plain layout with the close button.
        if (AppSettings.isGuidePending(getContext(), 2)) {
            AppSettings.clearGuidePending(getContext(), 2);

            binding.btnClose.setVisibility(View.VISIBLE);
            binding.tvGuideTip.setVisibility(View.GONE);
            binding.ivFinger.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is null if the view was never created, so the check avoids a crash on early
        // destruction.
        if (binding != null) {
            binding.ivFinger.clearAnimation();
        }
    }
}
