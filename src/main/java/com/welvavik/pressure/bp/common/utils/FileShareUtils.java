/*
 * Sends a content URI to the system chooser as a CSV attachment.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system share sheet for an exported CSV file.
 */
public class FileShareUtils {

    public static void shareFile(Context context, Uri uri) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/csv");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the URI without holding its own permission.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        // A non-Activity context has no task to start in, so the flag is required.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
