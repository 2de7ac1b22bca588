package com.welvavik.pressure.bp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.settings.AppSettings;

/**
 * Shows the AI doctor credits the user has left; refresh() reads them again.
 */
public class CreditsView extends CustomTextView {

    public CreditsView(Context context) {
        this(context, null);
    }

    public CreditsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    public void refresh() {
        setText(getContext().getString(R.string.ai_doctor_credits, AppSettings.getCredits(getContext())));
    }
}
