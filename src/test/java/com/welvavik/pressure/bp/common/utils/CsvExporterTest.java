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

@RunWith(RobolectricTestRunner.class)
public class CsvExporterTest {

    @Test
    public void bpRowKeepsItsColumnsAndTheBmiExportItsOwnFile() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MARCH, 5, 13, 5);
        BpRecordModel bp = new BpRecordModel();
        bp.setDataChangesTime(time.getTimeInMillis());
        bp.setSystolic(125);
        bp.setDiastolic(75);
        bp.setPulse(70);
        bp.setUserTag("Rest,Left arm");
        BmiRecordModel bmi = new BmiRecordModel();
        bmi.setDataChangesTime(time.getTimeInMillis());
        bmi.setWeight(70f);
        bmi.setHeight(175f);
        bmi.setBmi(22.9f);

        CsvExporter.exportBpCsv(ctx, Collections.singletonList(bp));
        CsvExporter.exportBmiCsv(ctx, Collections.singletonList(bmi));

        String day = DateUtils.formatIsoDate(System.currentTimeMillis());
        File dir = new File(ctx.getFilesDir(), "BloodPressure");
        List<String> bpRows = Files.readAllLines(new File(dir, "My Blood Pressure (" + day + ").csv").toPath());
        assertEquals(DateUtils.formatIsoDate(time.getTimeInMillis()) + ",13:05,125,75,70,\"Rest,Left arm\",Elevated",
                bpRows.get(1));
        assertTrue(new File(dir, "My Weight BMI (" + day + ").csv").exists());
    }
}
