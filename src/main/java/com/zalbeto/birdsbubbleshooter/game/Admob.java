/*
 * Wraps one interstitial ad that starts loading at construction and again after every close.
 * showInterstitialAd shows the ad only when ads are enabled and one is loaded. Otherwise it goes
 * straight to showNextActivity, which also runs when the ad closes. The next screen comes from
 * static flags on SplashActivity: a pending back-press flag suppresses navigation once, else a
 * loss opens LostActivity and a win opens WonActivity.
 */
package com.zalbeto.birdsbubbleshooter.game;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.LostActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.SplashActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.activities.WonActivity;

public class Admob extends AdListener {

    private InterstitialAd interstitial;
    private String unitId;
    private Activity ctx;
    private AdRequest adRequest;

    public Admob (Activity ctx, String unitId) {
        this.ctx = ctx;
        this.unitId = unitId;
        try {
            interstitial = new InterstitialAd(this.ctx);
            interstitial.setAdUnitId(unitId);
            interstitial.setAdListener(this);
            requestNewInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestNewInterstitial() {
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public void showInterstitialAd() {
        if(GlobalSetting.isNeedAds()) {
            if (interstitial.isLoaded())
                interstitial.show();

            else showNextActivity();
        }
        else showNextActivity();
    }

    public void onAdLoaded() {
        Log.d("Yolo", "onAdLoaded - Interstitial Admob");
    }

    /**
     * Only logs, with no new request, so isLoaded stays false and showInterstitialAd navigates
     * directly until requestNewInterstitial runs again.
     */
    public void onAdFailedToLoad(int loadAdError) {
        Log.d("Yolo", "onAdFailedToLoad - Interstitial Admob");
    }

    public void onAdClosed() {
        // Loads the next ad before navigating, so one can be ready for the following show call.
        requestNewInterstitial();
        showNextActivity();
    }

    public void showNextActivity() {
        // Back-press wins over the win and loss flags and is reset here, so only this one call
        // skips navigation.
        if (SplashActivity.onBackPress) {
            SplashActivity.onBackPress = false;
        } else {
            Log.d("Yolo", "SplashActivity.isLose: " + SplashActivity.isLose);

            // Loss is checked before win, so LostActivity opens if both are set; with neither set,
            // nothing starts.
            if (SplashActivity.isLose) {
                Intent intent = new Intent(ctx, LostActivity.class);
                ctx.startActivity(intent);
            }
            else if (SplashActivity.isWin) {
                Intent intent = new Intent(ctx, WonActivity.class);
                ctx.startActivity(intent);
            }
        }
    }
}
