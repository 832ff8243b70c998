package com.daltador.alive.common.help_classes.animation.curl;

import android.graphics.Bitmap;

/**
 * One page of the curl view: the bitmap and the tint of its front and back sides.
 */
public class CurlPage {
    public static final int SIDE_FRONT = 1;
    public static final int SIDE_BACK = 2;
    public static final int SIDE_BOTH = 3;

    private Bitmap frontTexture;
    private Bitmap backTexture;
    private int frontColor;
    private int backColor;

    public void setTexture(Bitmap texture, int side) {
        if ((side & SIDE_FRONT) != 0) frontTexture = texture;
        if ((side & SIDE_BACK) != 0) backTexture = texture;
    }

    /** A colour drawn over the side (0 for none). */
    public void setColor(int color, int side) {
        if ((side & SIDE_FRONT) != 0) frontColor = color;
        if ((side & SIDE_BACK) != 0) backColor = color;
    }

    Bitmap getFrontTexture() {
        return frontTexture;
    }

    Bitmap getBackTexture() {
        return backTexture;
    }

    int getFrontColor() {
        return frontColor;
    }

    int getBackColor() {
        return backColor;
    }
}
