package com.welvavik.pressure.bp.ui.setting;

import androidx.lifecycle.ViewModel;

/**
 * View model of the settings tab. The tab reads its state from AppSettings and BillingManager
 * directly, so this holds nothing yet.
 */
public class SettingViewModel extends ViewModel {
}
