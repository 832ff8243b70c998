/*
 * Binds the views of the fragment_top_up_no_vip layout into one object, so callers reach them
 * through typed public fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up sixteen child ids in a fixed order and builds the object only when every one is
 * found; otherwise it throws, naming the first id it could not find. The object holds nothing
 * beyond the root and the view references it was built with, and getRoot returns the same
 * FrameLayout that was bound.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class FragmentTopUpNoVipBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; bind casts the inflated root to FrameLayout, so
     * the layout's top element must be one.
     */
    private final FrameLayout rootView;

    /**
     * Each public field below is the view object found in the inflated tree, so changes made
     * through it show on screen.
     */
    public final CircleImageView ivAvatar;

    public final ImageView ivBack;

    public final ImageView ivExpandCollapse;

    public final ImageView ivLabel;

    public final RecyclerView recyclerViewPower;

    public final RecyclerView recyclerViewTopUp;

    public final RecyclerView recyclerViewVipActive;

    public final ControlTextView tvActivate;

    public final ControlTextView tvActivateReward;

    public final ControlTextView tvActivateTip;

    public final ControlTextView tvExpandCollapse;

    public final ControlTextView tvHistory;

    public final ControlTextView tvName;

    public final ControlTextView tvStatus;

    public final ControlTextView viewBarTip;

    public final LinearLayout viewExpandCollapse;

    /**
     * Stores the references in the order bind passes them. Parameters of the same type sit side by
     * side, so swapping two of them would still compile but would wire the wrong view to a field.
     */
    private FragmentTopUpNoVipBinding(FrameLayout rootView, CircleImageView ivAvatar,
            ImageView ivBack, ImageView ivExpandCollapse, ImageView ivLabel,
            RecyclerView recyclerViewPower, RecyclerView recyclerViewTopUp,
            RecyclerView recyclerViewVipActive, ControlTextView tvActivate,
            ControlTextView tvActivateReward, ControlTextView tvActivateTip,
            ControlTextView tvExpandCollapse, ControlTextView tvHistory, ControlTextView tvName,
            ControlTextView tvStatus, ControlTextView viewBarTip,
            LinearLayout viewExpandCollapse) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivExpandCollapse = ivExpandCollapse;
        this.ivLabel = ivLabel;
        this.recyclerViewPower = recyclerViewPower;
        this.recyclerViewTopUp = recyclerViewTopUp;
        this.recyclerViewVipActive = recyclerViewVipActive;
        this.tvActivate = tvActivate;
        this.tvActivateReward = tvActivateReward;
        this.tvActivateTip = tvActivateTip;
        this.tvExpandCollapse = tvExpandCollapse;
        this.tvHistory = tvHistory;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.viewBarTip = viewBarTip;
        this.viewExpandCollapse = viewExpandCollapse;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent: the root gets no layout params from a container and is not attached, so the
     * caller must add it where it is needed.
     */
    public static FragmentTopUpNoVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopUpNoVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent goes in with attach set to false so the inflater can still build layout
        // params from it, while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.fragment_top_up_no_vip, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as that view holds every id below with a
     * matching type.
     */
    public static FragmentTopUpNoVipBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id names the view
        // that was not found. For example, if ivAvatar and ivBack exist but ivExpandCollapse does
        // not, the third break fires with id equal to R.id.ivExpandCollapse, and the later ids are
        // never checked.
        missingId: {
            id = R.id.ivAvatar;
            // findChildViewById is generic, so its result is cast to the declared type; a view
            // with this id but a different class causes a ClassCastException instead of a null.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivExpandCollapse;
            ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandCollapse == null) {
                break missingId;
            }

            id = R.id.ivLabel;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.recyclerViewPower;
            RecyclerView recyclerViewPower = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPower == null) {
                break missingId;
            }

            id = R.id.recyclerViewTopUp;
            RecyclerView recyclerViewTopUp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTopUp == null) {
                break missingId;
            }

            id = R.id.recyclerViewVipActive;
            RecyclerView recyclerViewVipActive = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVipActive == null) {
                break missingId;
            }

            id = R.id.tvActivate;
            ControlTextView tvActivate = ViewBindings.findChildViewById(rootView, id);
            if (tvActivate == null) {
                break missingId;
            }

            id = R.id.tvActivateReward;
            ControlTextView tvActivateReward = ViewBindings.findChildViewById(rootView, id);
            if (tvActivateReward == null) {
                break missingId;
            }

            id = R.id.tvActivateTip;
            ControlTextView tvActivateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvActivateTip == null) {
                break missingId;
            }

            id = R.id.tvExpandCollapse;
            ControlTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandCollapse == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            ControlTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvName;
            ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.viewBarTip;
            ControlTextView viewBarTip = ViewBindings.findChildViewById(rootView, id);
            if (viewBarTip == null) {
                break missingId;
            }

            id = R.id.viewExpandCollapse;
            LinearLayout viewExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (viewExpandCollapse == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast throws if the root is not a
            // FrameLayout.
            return new FragmentTopUpNoVipBinding((FrameLayout) rootView, ivAvatar, ivBack,
                    ivExpandCollapse, ivLabel, recyclerViewPower, recyclerViewTopUp,
                    recyclerViewVipActive, tvActivate, tvActivateReward, tvActivateTip,
                    tvExpandCollapse, tvHistory, tvName, tvStatus, viewBarTip, viewExpandCollapse);
        }
        // getResourceName returns the package:type/entry form, such as package:id/ivBack when
        // ivBack is the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Every absent view ends in this same exception type; only the name in the message
        // changes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
