/*
 * Shrinks and fades ViewPager2 pages with their distance from the centre page, pivoting each side
 * page on the edge facing the centre.
 */
package com.daltador.alive.ui.custom;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    final float minScale = 0.8f;
    final float minAlpha = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        // Position -1 or 1 gives scale 0.8 and alpha 0.5; position 0 gives 1 for both.
        float scaleFactor = 1f + (position < 0f ? 0.19999999f : -0.19999999f) * position;
        float alphaFactor = 1f + (position < 0f ? 0.5f : -0.5f) * position;

        if (position < 0f) {
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight() / 2f);
        } else {
            view.setPivotX(0f);
            view.setPivotY(view.getHeight() / 2f);
        }

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setAlpha(Math.abs(alphaFactor));
    }
}
