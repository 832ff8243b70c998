package com.daltador.alive.common.help_classes.animation;

import android.view.animation.Interpolator;

/**
 * Identity mapping: output equals input, so motion is linear.
 */
class AnimationHelper$3 implements Interpolator {
    AnimationHelper$3() {
    }

    public float getInterpolation(float f) {
        return f;
    }
}
