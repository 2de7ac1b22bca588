package com.welvavik.pressure.bp.ui.common;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common parent of the app's bottom-sheet pickers.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
