/*
 * Robolectric tests drive BubbleShooterActivity through level results, menu clicks and the back
 * key, then check the sound played, the next screen started, the menu and the ads flag. Billing is
 * the stub helper, which answers unpaid unless a test turns paying on, and keeps its inventory in
 * a static field. Ads flag, billing mode and the sound switch are all static, so every test starts
 * from a fresh activity after resetting the ones it can.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.zalbeto.birdsbubbleshooter.R;
import com.zalbeto.birdsbubbleshooter.game.GlobalSetting;
import com.zalbeto.birdsbubbleshooter.game.PurchiceListener;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.LostActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.SplashActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.WonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import billing.util.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class BubbleShooterActivityTest {
    private BubbleShooterActivity game;

    @Before
    public void startGame() {
        // Static state outlives each test, so ads are switched back on first.
        GlobalSetting.setNeedAds(true);
        // Besides turning paying off, this empties the stub inventory, so a purchase from one test
        // can't reach another.
        IabHelper.setPays(false);
        // setup() runs onCreate, so billing setup and the inventory query already ran against the
        // reset stub.
        game = Robolectric.buildActivity(BubbleShooterActivity.class).setup().get();
    }

    private boolean played(int rawId) {
        // Reads private fields by name, so renaming soundManager or its soundPool field breaks
        // these tests.
        SoundManager sounds = ReflectionHelpers.getField(game, "soundManager");
        SoundPool pool = ReflectionHelpers.getField(sounds, "soundPool");
        return shadowOf(pool).wasResourcePlayed(rawId);
    }

    private String nextScreen() {
        Intent next = shadowOf(game).getNextStartedActivity();
        // Null when the activity started no screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void failedLevelPlaysLoseAndOpensLostScreen() {
        game.onLevelFailed();
        assertTrue(played(R.raw.lose));
        assertEquals(LostActivity.class.getName(), nextScreen());
    }

    @Test
    public void wonLevelWithAdsOffOpensWonScreen() {
        GlobalSetting.setNeedAds(false);
        game.onLevelUp();
        assertTrue(played(R.raw.applause));
        assertEquals(WonActivity.class.getName(), nextScreen());
    }

    @Test
    public void soundSwitchedOffPlaysNothing() {
        // First click turns sound off.
        shadowOf(game).clickMenuItem(R.id.sound);
        game.onLevelFailed();
        boolean playedWhileOff = played(R.raw.lose);
        // Second click turns the static sound switch back on, so later tests play sounds again;
        // the result was read before.
        shadowOf(game).clickMenuItem(R.id.sound);
        // Asserted only after the restore, so a failing check can't leave sound off for other
        // tests.
        assertFalse(playedWhileOff);
        assertEquals(LostActivity.class.getName(), nextScreen());
    }

    @Test
    public void backShowsTheAdAndOpensNoScreen() {
        game.onBackPressed();
        assertNull(nextScreen());
        assertFalse(SplashActivity.onBackPress);
        assertTrue(game.isFinishing());
    }

    @Test
    public void unpaidPurchasesChangeNothing() {
        // Unpaid, both purchase flows end with a failure result and no purchase.
        shadowOf(game).clickMenuItem(R.id.remove_ads);
        shadowOf(game).clickMenuItem(R.id.skip_level);
        assertTrue(GlobalSetting.isNeedAds());
        assertNull(nextScreen());
    }

    @Test
    public void paidPurchasesRemoveAdsAndSkipTheLevel() {
        IabHelper.setPays(true);
        shadowOf(game).clickMenuItem(R.id.remove_ads);
        assertFalse(GlobalSetting.isNeedAds());
        // Runs the menu rebuild posted by invalidateOptionsMenu before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(game).getOptionsMenu().findItem(R.id.remove_ads).isVisible());
        shadowOf(game).clickMenuItem(R.id.skip_level);
        assertEquals(WonActivity.class.getName(), nextScreen());
    }

    @Test
    public void ownedRemoveAdsTurnsAdsOffAtStart() {
        IabHelper.setPays(true);
        // A separate helper buys through the static stub inventory; its listener does nothing, so
        // ads stay on until an activity queries that inventory.
        new IabHelper(game, GlobalSetting.BASE64_PUBLIC_KEY).launchPurchaseFlow(game,
                GlobalSetting.SKU_ADS_DISABLE, 1, (result, purchase) -> { }, GlobalSetting.PAYLOAD);
        assertTrue(GlobalSetting.isNeedAds());
        // The new activity's onCreate queries the inventory and finds the owned remove-ads
        // purchase.
        Robolectric.buildActivity(BubbleShooterActivity.class).setup();
        assertFalse(GlobalSetting.isNeedAds());
    }

    @Test
    public void purchaseWithAnotherPayloadChangesNothing() {
        IabHelper.setPays(true);
        // The payload differs from GlobalSetting.PAYLOAD, and the test expects the purchase to
        // leave ads on.
        new IabHelper(game, GlobalSetting.BASE64_PUBLIC_KEY).launchPurchaseFlow(game,
                GlobalSetting.SKU_ADS_DISABLE, 1, new PurchiceListener(game), "another payload");
        assertTrue(GlobalSetting.isNeedAds());
    }
}
