/*
 * Checks what CsvExporter writes into the app's BloodPressure folder. The first test exports one
 * blood pressure record and one BMI record directly, then reads the blood pressure file back. That
 * file's name carries today's ISO date. The second test saves a BMI record through the repository
 * under a German default locale and exports it the way settings does, through TrackerTestSupport.
 */
package com.welvavik.pressure.bp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

@RunWith(RobolectricTestRunner.class)
public class CsvExporterTest {

    @Test
    public void bpRowKeepsItsColumnsAndTheBmiExportItsOwnFile() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Calendar time = Calendar.getInstance();
        // Seconds and milliseconds stay as they were in the current time; only the date and the
        // 13:05 minute reach the row.
        time.set(2024, Calendar.MARCH, 5, 13, 5);
        BpRecordModel bp = new BpRecordModel();
        bp.setDataChangesTime(time.getTimeInMillis());
        bp.setSystolic(125);
        bp.setDiastolic(75);
        bp.setPulse(70);
        // The tag holds a comma, so the row must quote it to keep the later columns in place.
        bp.setUserTag("Rest,Left arm");
        BmiRecordModel bmi = new BmiRecordModel();
        bmi.setDataChangesTime(time.getTimeInMillis());
        bmi.setWeight(70f);
        bmi.setHeight(175f);
        bmi.setBmi(22.9f);

        CsvExporter.exportBpCsv(ctx, Collections.singletonList(bp));
        CsvExporter.exportBmiCsv(ctx, Collections.singletonList(bmi));

        // File names carry the day of the export, not the day of the record, so the name is built
        // from the current time.
        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        File dir = new File(ctx.getFilesDir(), "BloodPressure");
        List<String> bpRows = Files.readAllLines(new File(dir, "My Blood Pressure (" + day + ").csv").toPath());
        // Row 0 is the header; 125/75 gives the Elevated label in the last column.
        assertEquals(DateUtils.formatIsoDate(time.getTimeInMillis()) + ",13:05,125,75,70,\"Rest,Left arm\",Elevated",
                bpRows.get(1));
        assertTrue(new File(dir, "My Weight BMI (" + day + ").csv").exists());
    }

    /** On a device whose language writes decimal commas, the figures keep their points and columns. */
    @Test
    public void bmiExportFromSettingsKeepsDecimalPointsOnACommaLocale() throws Exception {
        Locale device = Locale.getDefault();
        // GERMANY writes decimals with commas; the finally block restores the device default and
        // resets the tracker state even when an assertion fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            WorkTestDriver.init(RuntimeEnvironment.getApplication());
            TrackerTestSupport.reset();
            BmiRecordModel bmi = new BmiRecordModel();
            bmi.setRecordTime(System.currentTimeMillis());
            bmi.setDataChangesTime(bmi.getRecordTime());
            bmi.setWeight(70.5f);
            bmi.setHeight(175f);
            bmi.setBmi(23f);
            // Room refuses writes on the main thread, so the insert runs on a worker, and get()
            // waits for it and rethrows any failure.
            Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(bmi)).get();

            List<String> rows = TrackerTestSupport.readShared(TrackerTestSupport.exportFromSettings(R.id.type_bmi));
            // The row is the failure message; weight, height and BMI must appear with points and
            // one decimal, each between commas.
            assertTrue(rows.get(1), rows.get(1).contains(",70.5,175.0,23.0,"));
        } finally {
            Locale.setDefault(device);
            TrackerTestSupport.reset();
        }
    }
}
