/*
 * Loading screen: shows a status text, starts BitmapsLoader with itself as the callback, then on
 * success opens the game screen and closes itself, or on failure shows the kind of failure and its
 * data. Its public static flags are shared with the game screen, which writes the win, lose and
 * back-press results.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zalbeto.birdsbubbleshooter.R;
import com.zalbeto.birdsbubbleshooter.game.enums.OnFail;
import com.zalbeto.birdsbubbleshooter.game.shooter.BubbleShooterActivity;
import com.zalbeto.birdsbubbleshooter.game.shooter.interfaces.IBitmapsLoader;
import com.zalbeto.birdsbubbleshooter.game.shooter.performance.BitmapsLoader;

public class SplashActivity extends Activity implements IBitmapsLoader {
    public static boolean onBackPress = false;
    public static boolean isLose = false;
    public static boolean isWin = false;

    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText(R.string.loading);
        setContentView(status);
        BitmapsLoader.load(this, this);
    }

    // BitmapsLoader calls back from its own threads.
    @Override
    public void onFinish() {
        // Starting an activity and finishing belong on the main thread, so the work is posted
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, BubbleShooterActivity.class));
                // Finishing keeps this loading screen out of the back stack behind the game.
                finish();
            }
        });
    }

    @Override
    public void onFail(final OnFail failObj, final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null data becomes an empty string, and failObj is inserted into the
                // load_failed format by its string form.
                status.setText(getString(R.string.load_failed, failObj, data == null ? "" : data));
            }
        });
    }
}
