/*
 * Binds the layout_attention_task_view layout, a FrameLayout root holding a reward text and a
 * CountDownView found by ID; inflate builds the tree and bind wraps the root with both views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.CountDownView;

public final class LayoutAttentionTaskViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ControlTextView tvReward;

    public final CountDownView viewCountDown;

    private LayoutAttentionTaskViewBinding(FrameLayout rootView2, ControlTextView tvReward2, CountDownView viewCountDown2) {
        this.rootView = rootView2;
        this.tvReward = tvReward2;
        this.viewCountDown = viewCountDown2;
    }

    /**
     * tvReward is looked up before viewCountDown, so when both are missing the exception names the
     * tvReward resource; the root must be a FrameLayout for the cast to succeed.
     */
    public static LayoutAttentionTaskViewBinding bind(View rootView2) {
        int id = R.id.tvReward;
        ControlTextView tvReward2 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
        if (tvReward2 != null) {
            id = R.id.viewCountDown;
            // The view with ID viewCountDown must be a CountDownView, or the cast throws
            // ClassCastException.
            CountDownView viewCountDown2 = (CountDownView) ViewBindings.findChildViewById(rootView2, id);
            if (viewCountDown2 != null) {
                return new LayoutAttentionTaskViewBinding((FrameLayout) rootView2, tvReward2, viewCountDown2);
            }
        }
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAttentionTaskViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAttentionTaskViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is this layout's FrameLayout;
        // addView below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_attention_task_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
