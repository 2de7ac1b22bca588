// Stand-in for the maker's common library class com.vegoo.common.utils.AppUtils (not available):
// only getVersionName, read from the package manager.
package com.vegoo.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The installed versionName, or "" when the package cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
