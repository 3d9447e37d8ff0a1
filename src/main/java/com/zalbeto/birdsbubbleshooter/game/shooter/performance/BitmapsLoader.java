/*
 * Loads the game background, the blink bubble and the numbered bubble bitmaps into static fields,
 * decoding each on its own thread. A watcher thread polls those fields and calls the listener's
 * onFinish once all are set, or onFail on timeout. The static finish flag is shared by every
 * thread: a missing resource or a decode exception sets it, which stops both the ball loop and the
 * watcher. Call load before the getters, which return null until the decodes complete.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.performance;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalbeto.birdsbubbleshooter.R;
import com.zalbeto.birdsbubbleshooter.game.enums.OnFail;
import com.zalbeto.birdsbubbleshooter.game.shooter.interfaces.IBitmapsLoader;

import java.lang.reflect.Field;
import java.util.Arrays;

public class BitmapsLoader {
    private static Bitmap gameBackground = null;
    private static Bitmap emptyBubble;
    private static Bitmap[] balls;
    private static int totalBalls = 8;
    private static String ballPrefix = "bubble_";
    private static String blinkBubble = "blink";

    private static Resources res;
    private static String packName;
    /**
     * Milliseconds the watcher waits; it polls in 10 ms steps, so about 300 checks.
     */
    private static int processTimeout = 3000;
    private static boolean finish = false;

    public static void load(Context ctx, final IBitmapsLoader listener) {
        // Reset so that a new load call gets a running watcher.
        finish = false;
        if (res == null)
            res = ctx.getResources();

        if (packName == null)
            packName = ctx.getPackageName();

        loadBitmap(R.drawable.game_background_1, new ILoader() {
            @Override
            public void onFinish(Bitmap result) {
                gameBackground = result;
            }

            @Override
            public void onFail(Exception e) {
                listener.onFail(OnFail.FAIL_TO_LOAD, "Failed to load background");
            }
        });

        // A fresh array on each call, so every bubble slot starts null and all are requested
        // again.
        balls = new Bitmap[totalBalls];

        // The blink bubble is decoded once; later calls keep the cached bitmap.
        if (emptyBubble == null) {
            final int resId = res.getIdentifier(ballPrefix + blinkBubble, "drawable", packName);
            // getIdentifier returns 0 when no drawable is named "bubble_blink".
            if (resId > 0)
                loadBitmap(resId, new ILoader() {
                    @Override
                    public void onFinish(Bitmap result) {
                        emptyBubble = result;
                    }

                    @Override
                    public void onFail(Exception e) {
                        listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + blinkBubble);
                    }
                });
            else {
                // Setting finish skips the ball loop and makes the watcher exit without a second,
                // timeout, report.
                finish = true;
                listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + blinkBubble);
            }
        }

        // Ends early once finish is set here or by a failed decode on another thread.
        for (int i = 0; i < totalBalls && !finish; i++) {
            final int counter = i;
            if (balls[counter] == null) {

                //get the identifier of the resource: bubble_[1..totalBalls]
                final int resId = res.getIdentifier(ballPrefix + (counter + 1), "drawable", packName);
                if (resId > 0)
                    loadBitmap(resId, new ILoader() {
                        @Override
                        public void onFinish(Bitmap result) {
                            balls[counter] = result;
                        }

                        @Override
                        public void onFail(Exception e) {
                            listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + String.valueOf(counter + 1));
                        }
                    });
                else {
                    finish = true;
                    listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + String.valueOf(counter + 1));
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int runTime = 0;
                // runTime counts the sleeps, so polling stops once it passes 3000.
                while (runTime <= processTimeout && !finish) {
                    // Success needs the background, the blink bubble and every ball slot to be
                    // non-null.
                    if (gameBackground != null && !Arrays.asList(balls).contains(null) && emptyBubble != null) {
                        finish = true;
                        listener.onFinish();
                        return;
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt ends polling; the timeout is then reported unless finish is
                        // set.
                        break;
                    }
                    runTime += 10;
                }
                if (!finish)
                    listener.onFail(OnFail.TIMEOUT, null);
            }
        }).start();
    }

    /**
     * Each call decodes on a new thread and calls the listener from that thread.
     */
    private static void loadBitmap(final int resID, final ILoader listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                try {
                    // Clearing inScaled decodes at the image's own pixel size instead of scaling
                    // to screen density; if this fails, default scaling stays.
                    Field f = options.getClass().getField("inScaled");
                    f.set(options, Boolean.FALSE);
                } catch (Exception ignored) {
                }

                try {
                    // decodeResource can return null without throwing, leaving the slot null until
                    // the watcher times out.
                    listener.onFinish(BitmapFactory.decodeResource(res, resID, options));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onFail(e);
                    // Set after reporting so the ball loop and the watcher stop.
                    finish = true;
                }
            }
        }).start();
    }

    public static Bitmap getGameBackground() {
        return gameBackground;
    }

    private interface ILoader {
        void onFinish(Bitmap result);

        void onFail(Exception e);
    }

    public static Bitmap getEmptyBubble() {
        return emptyBubble;
    }

    /**
     * Returns the live array; slots stay null until their decode finishes.
     */
    public static Bitmap[] getBubbles() {
        return balls;
    }
}
