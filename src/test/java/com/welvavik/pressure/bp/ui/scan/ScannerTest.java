package com.welvavik.pressure.bp.ui.scan;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.repository.ScanHistoryRepository;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void scannerAsksForTheCameraAndItsHistoryListsSavedScans() {
        FragmentActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        scan.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(scan).grantPermissions(Manifest.permission.CAMERA);
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, scan.findViewById(R.id.viewFinder).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.view_no_permit).getVisibility());

        ScanHistoryRepository.getInstance().getQrCodeDao();
        RoomDatabase db = ReflectionHelpers.getField(ScanHistoryRepository.getInstance(), "database");
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO QRCodeModel (recordTime) VALUES (?), (?)",
                new Object[]{1_700_000_000_000L, 1_700_000_600_000L});

        scan.findViewById(R.id.btn_scan_history).performClick();
        FragmentActivity history = Robolectric.buildActivity(ScanMainActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, history.findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = list.getChildAt(0).findViewById(R.id.tv_time);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(1_700_000_600_000L)),
                newest.getText().toString());
    }
}
