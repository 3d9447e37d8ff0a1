/*
 * Callbacks for game start, game end, level completed and level failed.
 */
package com.zalbeto.birdsbubbleshooter.game;

public interface IGameListener {
    public void onGameStart();
    public void onGameEnd();
    public void onLevelUp();
    public void onLevelFailed();
}
