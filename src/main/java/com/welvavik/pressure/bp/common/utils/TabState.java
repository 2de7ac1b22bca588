package com.welvavik.pressure.bp.common.utils;

/**
 * Which part of the lifestyle tab to open: MainActivity writes it before showing the tab and
 * LifeStyleFragment reads it (0 overview, 1 or 2 tests, 3 or 4 sounds).
 */
public class TabState {
    public static int currentTab = 0;
}
