/*
 * Exercises the QR scanner screens under Robolectric with native graphics, which gives Bitmap real
 * pixels so encoded PNGs can be decoded. Codes arrive either as an NV21 frame pushed into the
 * preview camera or as a PNG returned from the photo picker through a registered content stream.
 * ZXing builds the codes, and open builds whichever activity the previous screen started, taken
 * from its intent. Each test checks what the result screen shows and what the history keeps, and
 * the tracker support is reset after each test.
 */
package com.welvavik.pressure.bp.ui.scan;

import static com.welvavik.pressure.bp.worker.WorkTestDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.ui.common.CameraPreview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The QR code scanner reads codes from its camera frames and from picked images, and keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {

    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    /**
     * Covers the permission gate: the allow button must request only CAMERA, and granting must
     * swap the no-permission view for the viewfinder.
     */
    @Test
    public void scannerAsksForTheCameraAndReadsACodeFromItsFramesWithTheTorchOn() throws Exception {
        // A back camera with a torch.
        Camera device = Camera.open();
        // Torch is among the supported modes so the light button has a mode to switch to;
        // releasing the device lets the scanner open the camera itself.
        shadowOf(device.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        device.release();
        FragmentActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Idling lets the screen's first fragment attach before its allow button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        scan.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(scan).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        shadowOf(scan).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric records the request but does not answer it, so the test grants the
        // permission and delivers the result by hand.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, scan.findViewById(R.id.viewFinder).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.view_no_permit).getVisibility());
        // Intents started so far are dropped, so result later sees only the screen opened by the
        // scan.
        shadowOf(scan).clearNextStartedActivities();

        // The preview camera is read from the scan activity's private field preview.
        Camera camera = ((CameraPreview) ReflectionHelpers.getField(scan, "preview")).getCamera();
        scan.findViewById(R.id.btn_img_light).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        // An NV21 frame: its luma plane holds the code, black on white; grey chroma.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Filling the whole buffer with 128 leaves the chroma grey; the luma bytes are overwritten
        // below.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // The code is a square whose side equals the preview height.
        BitMatrix code = code("WIFI:S:Home;T:WPA;P:secret;;", size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // cx centres the square horizontally; with a 640 by 480 preview it spans x = 80 to
                // 559, and the columns outside stay white.
                int cx = x - (size.width - size.height) / 2;
                // Set modules become 0, black, and everything else 255, white.
                frame[y * size.width + x] = (byte) (cx >= 0 && cx < size.height && code.get(cx, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // result waits for the started activity, so the decode need not finish on this call.
        assertEquals("WIFI:S:Home;T:WPA;P:secret;;", text(result(scan), R.id.tv_content));
    }

    /**
     * Two scans in a row through the same history screen, which must then list both, the newer
     * first.
     */
    @Test
    public void pickedCodesAreReadKeptAndListedNewestFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity history = Robolectric.buildActivity(ScanMainActivity.class).setup().get();
        history.findViewById(R.id.btn_scan).performClick();
        Activity scan = open(history);
        pick(scan, png("https://example.org/first"));
        Activity result = result(scan);
        assertEquals("https://example.org/first", text(result, R.id.tv_content));
        // The first result is left by its back button before the second scan starts.
        result.findViewById(R.id.btn_back).performClick();

        history.findViewById(R.id.btn_scan).performClick();
        scan = open(history);
        pick(scan, png("second code"));
        result = result(scan);
        assertEquals("second code", text(result, R.id.tv_content));

        RecyclerView list = history.findViewById(R.id.recycler_view);
        // The history fills its list asynchronously, so the test waits for both rows.
        waitFor(() -> list.getChildCount() == 2);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        View older = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("second code", text(newest, R.id.tv_text));
        assertEquals("https://example.org/first", text(older, R.id.tv_text));
        // The newest row must show the same time text the result screen showed.
        assertEquals(text(result, R.id.tv_time), text(newest, R.id.tv_time));
        older.performClick();
        // Tapping the older row must open a result screen with that row's content.
        assertEquals("https://example.org/first", text(open(history), R.id.tv_content));
    }

    @Test
    public void anImageWithoutACodeSaysSoAndKeepsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // png(null) gives a plain white image, so no code can be found in it.
        pick(scan, png(null));
        // The status tip is filled in asynchronously, so the test waits for any text before
        // checking it.
        waitFor(() -> text(scan, R.id.scan_status_tip).length() > 0);
        assertEquals("No QR code found in this image", text(scan, R.id.scan_status_tip));
        // The picked image is still shown even though it held no code.
        assertNotNull(((ImageView) scan.findViewById(R.id.iv_img)).getDrawable());
        assertNull(shadowOf(scan).getNextStartedActivity());

        scan.findViewById(R.id.btn_scan_history).performClick();
        Activity history = open(scan);
        waitFor(() -> history.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Picks the image from the system picker. */
    private static void pick(Activity scan, byte[] image) {
        // The pick button must launch the system photo picker; taking its intent here keeps it
        // from being mistaken for a later screen.
        scan.findViewById(R.id.btn_img_pick).performClick();
        Intent picker = shadowOf(scan).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // The URI's last segment is the image's byte length.
        Uri uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + image.length);
        // The resolver returns these bytes when the screen opens this URI.
        shadowOf(scan.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // The picker's reply arrives as RESULT_OK with the URI as its data.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The screen the scanner opens once it has read a code. */
    private static Activity result(Activity scan) {
        // Only peeks, so the intent is still there for open to take.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        return open(scan);
    }

    private static Activity open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The target class comes from the intent's component name, so one helper opens any
            // screen a click starts.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test without making callers declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    private static BitMatrix code(String text, int size) throws Exception {
        // The writer scales the modules to fill size by size pixels, quiet margin included.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    }

    /** A white PNG with the text's QR code on it, or none for null. */
    private static byte[] png(String text) {
        // The bitmap has the same 300-pixel side as the encoded matrix, so each matrix cell maps
        // to one pixel.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try {
            BitMatrix code = text == null ? null : code(text, 300);
            // With a null code the loop never runs, leaving the image white.
            for (int y = 0; code != null && y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds views anywhere in the activity's window.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
