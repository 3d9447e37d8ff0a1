/*
 * Callback for bitmap loading: onFinish on success, onFail with failure kind and detail.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter.interfaces;

import com.zalbeto.birdsbubbleshooter.game.enums.OnFail;

public interface IBitmapsLoader {
    public void onFinish();
    public void onFail(OnFail failObj, String data);
}
