/*
 * Holds three views: the first is shown or hidden on its own, while the second and third always
 * have opposite visibility, with exactly one of them showing after a toggle.
 */
package com.daltador.alive.help_classes;

import android.view.View;

public class ViewTriple {
    private final View firstView,
            secondView,
            thirdView;

    public ViewTriple(View firstView, View secondView, View thirdView) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public void setFirstVisible(boolean visible) {
        firstView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * GONE is used for hiding, so the hidden view takes no layout space.
     */
    public void toggleSecondAndThird(boolean visible) {
        secondView.setVisibility(visible ? View.VISIBLE : View.GONE);
        thirdView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public View getThirdView() {
        return thirdView;
    }
}
