package com.welvavik.pressure.bp.common;

/**
 * A fragment that may handle the back press of its activity before the activity does.
 */
public interface BackPressHandler {
    /**
     * @return true when the back press was consumed
     */
    boolean onBackPressed();
}
