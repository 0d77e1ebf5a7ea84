/*
 * Maps the app's three orientation choices to a requested screen orientation for an Activity. On
 * API level 9 (GINGERBREAD) and up, it uses the sensor-driven variants, which also allow the
 * reversed direction. On older versions, it falls back to fixed or plain sensor modes.
 */
package solitaire.classic.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

public class ActivityUtils {

    public static void setOrientation(Activity activity, int orientation) {
        switch(orientation) {
            case ORIENTATION_AUTO:
                // FULL_SENSOR allows all four rotations, while plain SENSOR, used below API 9, may
                // not allow upside-down.
                activity.setRequestedOrientation(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ?
                                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR :
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR
                );
                break;
            case ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ?
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT :
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                );
                break;
            case ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ?
                                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE :
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                );
                break;
        }
    }

    public static final int ORIENTATION_AUTO = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

}
