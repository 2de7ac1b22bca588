package com.welvavik.pressure.bp.ui.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.Locale;

/**
 * Common parent of the app's screens. Each screen takes the language saved in settings, as App
 * does for the application context, so a screen opened after a change follows it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context context) {
        String langTag = AppSettings.LanguageSettings.getLanguageTag(context);
        // An empty or missing saved tag keeps the locale the context already has.
        if (!TextUtils.isEmpty(langTag)) {
            LocaleList locales = new LocaleList(Locale.forLanguageTag(langTag));
            LocaleList.setDefault(locales);
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocales(locales);
            context = context.createConfigurationContext(config);
        }
        super.attachBaseContext(context);
    }
}
