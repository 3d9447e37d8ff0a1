/*
 * Pairs a resource id with its bitmap, which stays null until assigned.
 */
package com.zalbeto.birdsbubbleshooter.game.shooter;

import android.graphics.Bitmap;

public class BmpWrap {
    public int id;
    public Bitmap bmp = null;

    public BmpWrap(int id){
        this.id = id;
    }
}
