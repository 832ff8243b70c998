/*
 * Binds the inflated layout_team_live_recommend_item tree, whose root is a FrameLayout, to one
 * object holding its seven required children: two LinearLayouts, a RecyclerView, a
 * SwipeRefreshLayout, a text view, an ImageView and a FrameLayout. It has no nested bindings, so
 * bind performs only direct id lookups before building the instance. Any missing id aborts with a
 * NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTeamLiveRecommendItemBinding implements ViewBinding {

    /**
     * The FrameLayout given to bind, returned by getRoot. It is distinct from viewRecommend, which
     * is searched for below it.
     */
    private final FrameLayout rootView;

    public final LinearLayout containerList;

    public final LinearLayout containerRecommend;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshView;

    public final ControlTextView tvRecommend;

    public final ImageView viewCollapse;

    public final FrameLayout viewRecommend;

    /**
     * Private, so every instance comes from bind with all seven children already found.
     */
    private LayoutTeamLiveRecommendItemBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ControlTextView controlTextView, ImageView imageView, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.containerList = linearLayout;
        this.containerRecommend = linearLayout2;
        this.recyclerView = recyclerView;
        this.refreshView = swipeRefreshLayout;
        this.tvRecommend = controlTextView;
        this.viewCollapse = imageView;
        this.viewRecommend = frameLayout2;
    }

    /**
     * Each findChildViewById call searches below view only and yields null for an absent id. id is
     * reassigned before every call so the throw can report the failing one. Example: if
     * refreshView is missing, containerList, containerRecommend and recyclerView were found, and
     * the message names refreshView.
     */
    public static LayoutTeamLiveRecommendItemBinding bind(View view) {
        int id = R.id.containerList;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.containerRecommend;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.refreshView;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.tvRecommend;
                        ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, id);
                        if (controlTextView != null) {
                            id = R.id.viewCollapse;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.viewRecommend;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    // The root is cast to FrameLayout, so a root of any other type
                                    // throws ClassCastException here.
                                    return new LayoutTeamLiveRecommendItemBinding((FrameLayout) view, linearLayout, linearLayout2, recyclerView, swipeRefreshLayout, controlTextView, imageView, frameLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName gives the readable id for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutTeamLiveRecommendItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so viewGroup only provides layout params. When attachToParent is true,
     * viewGroup must be non-null for the manual addView, and the view is attached before bind
     * checks the ids.
     */
    public static LayoutTeamLiveRecommendItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_team_live_recommend_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
