/*
 * Preloads nine sound resources into one SoundPool and plays them by index. Each sound is scaled
 * to the current music-stream volume and plays only while BubbleShooterActivity reports sound on.
 * cleanUp releases the pool and nulls the fields, so playSound must not be called after it.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zalbeto.birdsbubbleshooter.R;

public class SoundManager {

    private SoundPool soundPool;
    private int[] soundIds;
    Context context;

    public SoundManager(Context context) {

        this.context = context;
        // Allows at most four sounds at once on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        // The array index is the value playSound takes, from 0 (applause) to 8; any other index
        // throws ArrayIndexOutOfBoundsException.
        soundIds = new int[9];
        soundIds[0] = soundPool.load(context, R.raw.applause, 1);
        soundIds[1] = soundPool.load(context, R.raw.lose, 1);
        soundIds[2] = soundPool.load(context, R.raw.launch, 1);
        soundIds[3] = soundPool.load(context, R.raw.destroy_group, 1);
        soundIds[4] = soundPool.load(context, R.raw.rebound, 1);
        soundIds[5] = soundPool.load(context, R.raw.stick, 1);
        soundIds[6] = soundPool.load(context, R.raw.hurry, 1);
        soundIds[7] = soundPool.load(context, R.raw.newroot_solo, 1);
        soundIds[8] = soundPool.load(context, R.raw.noh, 1);
    }

    public final void playSound(int sound) {
        if (BubbleShooterActivity.getSoundOn()) {
            AudioManager mgr = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Current over maximum volume; for example, 6 of 15 gives 0.4, used for both left and
            // right.
            float volume = streamVolumeCurrent / streamVolumeMax;
            // Priority 1, no loop, and normal playback rate.
            soundPool.play(soundIds[sound], volume, volume, 1, 0, 1);
        }
    }

    public final void cleanUp() {
        soundIds = null;
        context = null;
        soundPool.release();
        soundPool = null;
    }
}
