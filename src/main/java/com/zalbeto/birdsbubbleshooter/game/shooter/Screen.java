package com.zalbeto.birdsbubbleshooter.game.shooter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class Screen {

    private Context ctx;

    /**
     * Constructor
     */
    public Screen(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Get brightness level
     *
     * @return the brightness level
     */
    public int brightnessLevel() {
        // Returns -1 when the setting is absent. timeOut below does the same.
        return Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    /**
     * Get time out of screen
     *
     * @return the screen off timeout in milliseconds
     */
    public int timeOut() {
        return Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1);
    }

    /**
     * Get auto of screen
     *
     * @return whether automatic brightness is on
     */
    public boolean autoMode() {
        int brightnessMode = Settings.System.getInt(ctx.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, -1);
        // Mode 1 is automatic. Manual (0) and absent (-1) both give false.
        return brightnessMode > 0;
    }

    /**
     * Get Width of screen
     *
     * @return the width
     */
    public static int width(Activity ctx) {
        // Stays 0 if the lookup throws.
        int width = 0;
        try{
            Point size = new Point();
            WindowManager w = ctx.getWindowManager();

            // Display.getSize exists from API 13. Older devices use the deprecated getWidth.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                w.getDefaultDisplay().getSize(size);
                width = size.x;
            } else {
                Display d = w.getDefaultDisplay();
                width = d.getWidth();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return width;
    }

    /**
     * Get height of screen
     *
     * @return the height
     */
    public static int height(Activity ctx) {
        // Unlike width, this method has no catch, so exceptions reach the caller.
        int height = 0;
        Point size = new Point();
        WindowManager w = ctx.getWindowManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            height = size.y;
        } else {
            Display d = w.getDefaultDisplay();
            height = d.getHeight();
        }
        return height;
    }
}
