package com.daltador.alive.common.help_classes.animation;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Removes every view in views from container on the container's thread.
 */
class AnimationHelper$8 implements AnimationHelper.IAnimationListener {

    ViewGroup container;
    ArrayList views;
    AnimationHelper.IAnimationListener listener;

    @Override
    public void onComplete() {
        this.container.post(new Runnable() {
            public void run() {
                Iterator it = AnimationHelper$8.this.views.iterator();
                while (it.hasNext()) {
                    View view = (View) it.next();
                    AnimationHelper$8.this.container.removeView(view);
                    // The listener fires once per removed view, not once overall. An empty list
                    // never calls it.
                    if (AnimationHelper$8.this.listener != null) {
                        AnimationHelper$8.this.listener.onComplete();
                    }
                }
            }
        });
    }
}
