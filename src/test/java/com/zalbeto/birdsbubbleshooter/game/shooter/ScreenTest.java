/*
 * Checks that Screen reads brightness level, screen-off timeout and automatic brightness mode from
 * system settings through the activity's content resolver, and that its static width and height
 * helpers report the size of the test display.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    @Test
    public void readsTheScreenSettingsAndSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentResolver resolver = activity.getContentResolver();
        // Written before Screen is built, so all three values it reports come from these settings.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 120);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

        Screen screen = new Screen(activity);
        assertEquals(120, screen.brightnessLevel());
        assertEquals(30000, screen.timeOut());
        assertTrue(screen.autoMode());
        assertEquals(320, Screen.width(activity));
        assertEquals(470, Screen.height(activity));
    }
}
