package com.daltador.alive.common.help_classes.animation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.daltador.alive.common.help_classes.animation.curl.CurlPage;
import com.daltador.alive.common.help_classes.animation.curl.CurlView;

/**
 * Two-page provider for the curl: page 0 shows frontBitmap, page 1 shows backBitmap.
 */
class AnimationHelper$11 implements CurlView.PageProvider {
    
    Bitmap backBitmap = null;
    
    Bitmap frontBitmap = null;

    @Override
    public int getPageCount() {
        return 2;
    }

    @Override
    public void updatePage(CurlPage curlPage, int i, int i2, int i3) {
        if (i3 == 0) {
            curlPage.setTexture(this.frontBitmap, 3);
            // Semi-transparent white, with alpha 100 of 255.
            curlPage.setColor(Color.argb(100, 255, 255, 255), 2);
        } else if (i3 == 1) {
            curlPage.setTexture(this.backBitmap, 1);
        }
    }
}
