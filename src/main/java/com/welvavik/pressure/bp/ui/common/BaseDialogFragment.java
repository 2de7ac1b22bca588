package com.welvavik.pressure.bp.ui.common;

import androidx.fragment.app.DialogFragment;

/**
 * Common parent of the app's centred dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
