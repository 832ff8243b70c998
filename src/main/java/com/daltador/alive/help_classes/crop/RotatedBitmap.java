/*
 * Pairs a bitmap with a rotation in degrees and derives the size and transform needed to draw it
 * upright. Width and height swap when the rotation is an odd multiple of 90. The matrix turns the
 * bitmap about its centre and recentres it in that swapped box. recycle frees the bitmap, after
 * which the size getters return 0.
 */
package com.daltador.alive.help_classes.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class RotatedBitmap
{
    private Bitmap bitmap;

    private int rotation;

    public RotatedBitmap(Bitmap bitmap, int rotation)
    {
        this.bitmap = bitmap;
        // Only the constructor reduces modulo 360: 450 becomes 90, and -90 stays -90 because
        // Java's % keeps the sign. setRotation stores its value unreduced.
        this.rotation = (rotation % 360);
    }

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }

    public int getDisplayHeight()
    {
        if (this.bitmap == null) {
            return 0;
        }
        if (isSidewaysRotation()) {
            return this.bitmap.getWidth();
        }
        return this.bitmap.getHeight();
    }

    public Matrix getTransformMatrix()
    {
        Matrix matrix = new Matrix();
        if ((this.bitmap != null) && (this.rotation != 0))
        {
            // For a 200x100 bitmap at 90 degrees, the centre moves to the origin (-100,-50), the
            // rotation spans x -50..50 and y -100..100, and the shift by (50,100) places it at
            // 0..100 by 0..200.
            matrix.preTranslate(-(this.bitmap.getWidth() / 2), -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }
        return matrix;
    }

    public int getRotation()
    {
        return this.rotation;
    }

    public int getDisplayWidth()
    {
        if (this.bitmap == null) {
            return 0;
        }
        if (isSidewaysRotation()) {
            return this.bitmap.getHeight();
        }
        return this.bitmap.getWidth();
    }

    public boolean isSidewaysRotation()
    {
        // Uses integer division: 90 and 270 give 1 and 3 (sideways), 180 gives 2, -90 gives -1
        // (sideways), and 45 gives 0, so it counts as not sideways.
        return this.rotation / 90 % 2 != 0;
    }

    public void recycle()
    {
        if (this.bitmap != null)
        {
            this.bitmap.recycle();
            // Nulling the bitmap makes a second recycle do nothing and makes the size getters
            // return 0.
            this.bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }
}
