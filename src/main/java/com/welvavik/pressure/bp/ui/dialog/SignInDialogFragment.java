/*
 * Shows the daily sign-in credit count from remote config and a collect button that only dismisses
 * the dialog. The caller learns that the dialog closed through DismissListener, which is called
 * from onDismiss. It therefore fires on every dismissal, not only on collect.
 */
package com.welvavik.pressure.bp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.databinding.FragmentDialogSignInBinding;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.ui.common.BaseDialogFragment;

/**
 * Tells how many free credits today's sign-in gives; the AI doctor screen claims them when it
 * closes.
 */
public class SignInDialogFragment extends BaseDialogFragment {
    private static final String TAG = "SignInDialog";
    private DismissListener listener;

    public interface DismissListener {
        void onDismiss();
    }

    public static void show(FragmentManager fm, DismissListener listener) {
        SignInDialogFragment dialog = new SignInDialogFragment();
        dialog.listener = listener;
        dialog.show(fm, TAG);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDialogSignInBinding binding = FragmentDialogSignInBinding.inflate(inflater, container, false);
        binding.tvSignInCredits.setText(getString(R.string.ai_doctor_sign_in_credits, RemoteConfigManager.getInstance().getFreeCreditNum()));
        // Grants nothing itself; any credit handling is left to the dismiss listener.
        binding.btnCollect.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super runs first so the fragment's own dismissal handling completes before the listener
        // reacts.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
