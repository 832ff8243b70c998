/*
 * Binds the swipe layout, a FrameLayout root with one RecyclerViewPager child. It differs from the
 * swipe-room holder only in the layout resource it inflates, and uses the same recycler_viewpager
 * id. bind either returns the holder or throws naming that id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewPager;

public final class LayoutSwipeViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Resolved through R.id.recycler_viewpager, the same id the swipe-room holder uses, but in a
     * different layout.
     */
    @NonNull
    public final RecyclerViewPager recyclerViewpager;

    private LayoutSwipeViewBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerViewPager recyclerViewpager) {
        this.rootView = rootView;
        this.recyclerViewpager = recyclerViewpager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation makes inflate return the layout root, which bind needs, rather than
        // the parent.
        View root = inflater.inflate(R.layout.layout_swipe_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeViewBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.recycler_viewpager;
            // Only one required child, so a missing pager is the only case that reaches the throw.
            RecyclerViewPager recyclerViewpager = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewpager == null) {
                break missingId;
            }

            // Assumes a FrameLayout root; any other root fails this cast.
            return new LayoutSwipeViewBinding((FrameLayout) rootView, recyclerViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
