/*
 * Runs the game screen: it shows the preloaded background and sets up sound, an interstitial ad
 * and billing, then turns level results, menu choices and purchases into sounds, ads and shared
 * static flags. Billing setup comes first, and only a successful setup queries the inventory, with
 * a BullingListener that can refresh this activity's menu. Both purchase menu items go through
 * buy, and allOk then picks by product whether a payment skips the level or only rebuilds the
 * menu. Each level end writes SplashActivity's win and lose flags, plays a sound and shows the ad.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.zalbeto.birdsbubbleshooter.R;
import com.zalbeto.birdsbubbleshooter.game.Admob;
import com.zalbeto.birdsbubbleshooter.game.BullingListener;
import com.zalbeto.birdsbubbleshooter.game.GlobalSetting;
import com.zalbeto.birdsbubbleshooter.game.IGameListener;
import com.zalbeto.birdsbubbleshooter.game.PurchiceListener;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.SplashActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.performance.BitmapsLoader;

import billing.util.IabHelper;
import billing.util.IabResult;
import billing.util.Purchase;

public class BubbleShooterActivity extends Activity
        implements IGameListener, BullingListener.IAdsUpdater, PurchiceListener.ISuccsess {
    /**
     * Request code passed with every purchase flow started here.
     */
    private static final int PURCHASE_REQUEST = 10001;
    /**
     * Static, so a choice made in the menu carries over to later instances of this activity; it
     * starts on.
     */
    private static boolean soundOn = true;

    private SoundManager soundManager;
    private Admob admob;
    private IabHelper helper;

    public static boolean getSoundOn() {
        return soundOn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView background = new ImageView(this);
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        // Relies on the bitmaps already being loaded, as SplashActivity does before it opens this
        // screen.
        background.setImageBitmap(BitmapsLoader.getGameBackground());
        setContentView(background);

        soundManager = new SoundManager(this);
        admob = new Admob(this, getString(R.string.interstitial_ad_unit_id));
        helper = new IabHelper(this, GlobalSetting.BASE64_PUBLIC_KEY);
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                // A failed setup skips the inventory query, so owned purchases are not looked up.
                if (result.isSuccess())
                    helper.queryInventoryAsync(new BullingListener(helper, BubbleShooterActivity.this));
            }
        });
        // Clears the win and lose flags so a result from an earlier level is not seen as the
        // current one.
        onGameStart();
    }

    @Override
    protected void onDestroy() {
        soundManager.cleanUp();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Set before the ad is shown and before super finishes this activity.
        SplashActivity.onBackPress = true;
        admob.showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.game, menu);
        // Rebuilt from the static state each time, so the check mark follows soundOn even in a new
        // instance.
        menu.findItem(R.id.sound).setChecked(soundOn);
        // The remove-ads item stays visible only while ads are needed; update() makes this line
        // run again.
        menu.findItem(R.id.remove_ads).setVisible(GlobalSetting.isNeedAds());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sound:
                soundOn = !soundOn;
                item.setChecked(soundOn);
                return true;
            case R.id.remove_ads:
                buy(GlobalSetting.SKU_ADS_DISABLE);
                return true;
            case R.id.skip_level:
                buy(GlobalSetting.SKU_LEVEL);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void buy(String sku) {
        // PurchiceListener reports back to allOk, and GlobalSetting.PAYLOAD goes along as the
        // developer payload.
        helper.launchPurchaseFlow(this, sku, PURCHASE_REQUEST, new PurchiceListener(this), GlobalSetting.PAYLOAD);
    }

    @Override
    public void allOk(String sku, Purchase purchase) {
        // Any product other than SKU_LEVEL only rebuilds the menu, so the remove-ads item is
        // recomputed.
        if (sku.equals(GlobalSetting.SKU_LEVEL))
            onLevelUp();
        else
            update();
    }

    @Override
    public void update() {
        // Makes the framework call onCreateOptionsMenu again.
        invalidateOptionsMenu();
    }

    @Override
    public void onGameStart() {
        SplashActivity.isLose = false;
        SplashActivity.isWin = false;
    }

    @Override
    public void onGameEnd() {
        finish();
    }

    @Override
    public void onLevelUp() {
        endLevel(true);
    }

    @Override
    public void onLevelFailed() {
        endLevel(false);
    }

    private void endLevel(boolean won) {
        SplashActivity.isWin = won;
        SplashActivity.isLose = !won;
        // Sound index 0 for a win and 1 for a loss; the tests expect these to be the applause and
        // lose sounds.
        soundManager.playSound(won ? 0 : 1);
        admob.showInterstitialAd();
    }
}
