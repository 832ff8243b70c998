// Stand-in for Transitions Everywhere's Recolor (com.transitionseverywhere.Recolor): the served
// 1.x build needs the old support library and 2.x bundles copies of framework classes. An androidx
// Transition that animates a TextView's text colour and a view's plain colour background.
package com.transitionseverywhere;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.ArrayList;
import java.util.List;

public class Recolor extends Transition {
    private static final String BACKGROUND = "com.transitionseverywhere:Recolor:background";
    private static final String TEXT_COLOR = "com.transitionseverywhere:Recolor:textColor";

    private static void capture(TransitionValues values) {
        Drawable background = values.view.getBackground();
        if (background instanceof ColorDrawable) {
            values.values.put(BACKGROUND, ((ColorDrawable) background).getColor());
        }
        if (values.view instanceof TextView) {
            values.values.put(TEXT_COLOR, ((TextView) values.view).getCurrentTextColor());
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        final View view = endValues.view;
        List<Animator> animators = new ArrayList<>();
        Integer startBackground = (Integer) startValues.values.get(BACKGROUND);
        Integer endBackground = (Integer) endValues.values.get(BACKGROUND);
        if (startBackground != null && endBackground != null && !startBackground.equals(endBackground)
                && view.getBackground() instanceof ColorDrawable) {
            ColorDrawable drawable = (ColorDrawable) view.getBackground();
            drawable.setColor(startBackground);
            ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "color", startBackground, endBackground);
            animator.setEvaluator(new ArgbEvaluator());
            animators.add(animator);
        }
        Integer startText = (Integer) startValues.values.get(TEXT_COLOR);
        Integer endText = (Integer) endValues.values.get(TEXT_COLOR);
        if (startText != null && endText != null && !startText.equals(endText) && view instanceof TextView) {
            final TextView textView = (TextView) view;
            textView.setTextColor(startText);
            ObjectAnimator animator = ObjectAnimator.ofInt(textView, "textColor", startText, endText);
            animator.setEvaluator(new ArgbEvaluator());
            animators.add(animator);
        }
        if (animators.isEmpty()) {
            return null;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }
}
