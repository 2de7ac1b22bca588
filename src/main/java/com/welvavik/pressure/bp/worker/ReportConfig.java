package com.welvavik.pressure.bp.worker;

import java.util.concurrent.TimeUnit;

/**
 * Timing of the trends report: a daily periodic run that may start in the last hour of each day,
 * first due a day after it is scheduled, so the report has a day of records to show.
 */
public class ReportConfig {

    private static final ReportConfig INSTANCE = new ReportConfig();

    private ReportConfig() {
    }

    public static ReportConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    public long getRepeatInterval() {
        return TimeUnit.DAYS.toMillis(1);
    }

    public long getFlexInterval() {
        return TimeUnit.HOURS.toMillis(1);
    }

    public long getInitialDelay() {
        return TimeUnit.DAYS.toMillis(1);
    }
}
