/*
 * Checks that each ActivityUtils orientation choice becomes the matching sensor-based orientation
 * request on a live GameActivity.
 */
package solitaire.classic.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solitaire.classic.GameActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void setsTheChosenOrientationAndIgnoresOtherValues() {
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();

        ActivityUtils.setOrientation(activity, ActivityUtils.ORIENTATION_PORTRAIT);
        // Portrait and landscape follow the sensor within their orientation, while AUTO allows all
        // four rotations.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        ActivityUtils.setOrientation(activity, ActivityUtils.ORIENTATION_AUTO);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
        ActivityUtils.setOrientation(activity, ActivityUtils.ORIENTATION_LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // The test expects that passing 3 leaves the landscape request from the previous call in
        // place.
        ActivityUtils.setOrientation(activity, 3);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
    }
}
