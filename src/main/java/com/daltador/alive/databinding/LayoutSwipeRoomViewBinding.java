/*
 * Binds the swipe-room layout, a FrameLayout root with one RecyclerViewPager child. The inflate
 * overloads create and optionally attach the tree. bind then resolves the pager by id and either
 * returns the holder or throws naming recycler_viewpager.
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

public final class LayoutSwipeRoomViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up through the resource id recycler_viewpager.
     */
    @NonNull
    public final RecyclerViewPager recyclerViewpager;

    private LayoutSwipeRoomViewBinding(@NonNull FrameLayout rootView,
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
    public static LayoutSwipeRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwipeRoomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so inflate returns the layout root rather than the parent;
        // attachment, if requested, happens just after.
        View root = inflater.inflate(R.layout.layout_swipe_room_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwipeRoomViewBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.recycler_viewpager;
            // The result is cast to RecyclerViewPager; a child with this id of another class
            // throws ClassCastException rather than reaching the null check.
            RecyclerViewPager recyclerViewpager = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewpager == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a FrameLayout.
            return new LayoutSwipeRoomViewBinding((FrameLayout) rootView, recyclerViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
