/*
 * Two failure reasons: a timeout or a failure to load.
 */
package com.zalbeto.birdsbubbleshooter.game.enums;

public enum OnFail {
    TIMEOUT, FAIL_TO_LOAD
}
