// Stand-in for the weather SDK's screen, com.nice.accurate.weather.ui.main.HomeActivity (not
// available). The weather module is not here, so the screen closes at once and leaves the user
// where the app put them.
package com.nice.accurate.weather.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HomeActivity extends Activity {

    private static final String EXTRA_ACTION_FROM = "LIB_WEATHER_KEY_ACTION_FROM";

    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_ACTION_FROM, from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
