package com.welvavik.pressure.bp.ui.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
