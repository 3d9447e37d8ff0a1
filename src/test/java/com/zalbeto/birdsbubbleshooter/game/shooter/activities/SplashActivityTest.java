/*
 * Checks that the splash screen loads every bitmap, opens the game screen showing that same loaded
 * background, finishes itself and shows load failures, and that loading a second time still
 * finishes with every bitmap present.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbeto.birdsbubbleshooter.game.enums.OnFail;
import com.zalbeto.birdsbubbleshooter.game.shooter.BubbleShooterActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.interfaces.IBitmapsLoader;
import com.zalbeto.birdsbubbleshooter.game.shooter.performance.BitmapsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Child 0 of the content frame is the view given to setContentView.
     */
    private static View shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertAllLoaded() {
        assertNotNull(BitmapsLoader.getGameBackground());
        assertNotNull(BitmapsLoader.getEmptyBubble());
        for (Bitmap bubble : BitmapsLoader.getBubbles())
            assertNotNull(bubble);
    }

    @Test
    public void startOpensTheGameScreenWithEveryBitmapLoadedAndShowsFailures() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The loader calls back from its own threads and onFinish posts to the main looper, so
        // this polls in 10 ms steps for up to 5000 ms, idling the looper each time.
        for (int waited = 0; next == null && waited < 5000; waited += 10) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen opened no screen", next);
        assertEquals(BubbleShooterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertAllLoaded();
        // Builds the game screen from the very intent the splash screen started.
        BubbleShooterActivity game = Robolectric.buildActivity(BubbleShooterActivity.class, next).setup().get();
        Drawable background = ((ImageView) shown(game)).getDrawable();
        // Same object, not an equal bitmap: the game shows the loader's own background.
        assertSame(BitmapsLoader.getGameBackground(), ((BitmapDrawable) background).getBitmap());
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());

        // Called directly on the finished splash screen; idling runs the posted runnable that sets
        // the text.
        splash.onFail(OnFail.FAIL_TO_LOAD, "bubble_3");
        shadowOf(Looper.getMainLooper()).idle();
        String text = ((TextView) shown(splash)).getText().toString();
        assertTrue(text, text.contains("FAIL_TO_LOAD") && text.contains("bubble_3"));
    }

    /**
     * Returns true if the loader called onFail; the one-element array lets the anonymous callback
     * write the result.
     */
    private static boolean loadAndWait() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        final boolean[] failed = {false};
        BitmapsLoader.load(RuntimeEnvironment.getApplication(), new IBitmapsLoader() {
            @Override
            public void onFinish() {
                done.countDown();
            }

            @Override
            public void onFail(OnFail failObj, String data) {
                failed[0] = true;
                done.countDown();
            }
        });
        // Bounded wait, so a loader that never calls back fails the test instead of hanging it.
        assertTrue("the loader never called back", done.await(5, TimeUnit.SECONDS));
        return failed[0];
    }

    @Test
    public void secondLoadFinishesWithEveryBitmapLoaded() throws InterruptedException {
        // The second load runs after the first has filled the loader, and must neither fail nor
        // leave any bitmap null.
        assertFalse(loadAndWait());
        assertFalse(loadAndWait());
        assertAllLoaded();
    }
}
