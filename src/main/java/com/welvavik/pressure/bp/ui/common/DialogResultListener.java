package com.welvavik.pressure.bp.ui.common;

/**
 * Receives the button a dialog was closed with, as the dialog numbers it (e.g. 0 positive,
 * 1 negative), or the value entered in it.
 */
public interface DialogResultListener {
    void onResult(int result);
}
