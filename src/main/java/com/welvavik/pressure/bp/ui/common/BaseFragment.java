package com.welvavik.pressure.bp.ui.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Common parent of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Closes the screen that hosts this fragment. Does nothing once the fragment is detached.
     */
    protected void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
