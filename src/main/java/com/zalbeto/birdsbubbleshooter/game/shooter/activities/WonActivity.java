/*
 * Shows only the level-won message as a single text view, with no other behavior.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zalbeto.birdsbubbleshooter.R;

public class WonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.level_won);
        setContentView(text);
    }
}
