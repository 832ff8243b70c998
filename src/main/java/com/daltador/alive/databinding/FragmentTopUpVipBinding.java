/*
 * Binds the fragment_top_up_vip layout, a VIP variant of the top-up screen, into an object that
 * exposes fifteen views as public final fields. The inflate overloads create the view tree and
 * hand it to bind. bind checks each required id in turn and either returns a fully filled binding
 * or throws, naming the first id it could not find. No other state is kept: getRoot returns the
 * FrameLayout root, and each field points to the view found under it.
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
 * Built only through bind, so a caller never sees an instance with a null view field.
 */
public final class FragmentTopUpVipBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the root to that class; changing the layout's top
     * element means changing this type and that cast together.
     */
    private final FrameLayout rootView;

    /**
     * The public fields are the view objects in the tree itself, so text, adapters or listeners
     * set through them change the live layout.
     */
    public final CircleImageView ivAvatar;

    public final ImageView ivBack;

    public final ImageView ivExpandCollapse;

    public final ImageView ivLabel;

    public final RecyclerView recyclerViewPower;

    public final RecyclerView recyclerViewTopUp;

    public final RecyclerView recyclerViewVipActive;

    public final ControlTextView tvExpandCollapse;

    public final ControlTextView tvExpire;

    public final ControlTextView tvHistory;

    public final ControlTextView tvName;

    public final ControlTextView tvRecharge;

    public final ControlTextView viewBarTip;

    public final LinearLayout viewBeanRewardTip;

    public final LinearLayout viewExpandCollapse;

    /**
     * The argument order must match the call in bind; several neighbours share a type, such as the
     * seven ControlTextView parameters, so a mix-up would not be caught at compile time.
     */
    private FragmentTopUpVipBinding(FrameLayout rootView, CircleImageView ivAvatar,
            ImageView ivBack, ImageView ivExpandCollapse, ImageView ivLabel,
            RecyclerView recyclerViewPower, RecyclerView recyclerViewTopUp,
            RecyclerView recyclerViewVipActive, ControlTextView tvExpandCollapse,
            ControlTextView tvExpire, ControlTextView tvHistory, ControlTextView tvName,
            ControlTextView tvRecharge, ControlTextView viewBarTip,
            LinearLayout viewBeanRewardTip, LinearLayout viewExpandCollapse) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivExpandCollapse = ivExpandCollapse;
        this.ivLabel = ivLabel;
        this.recyclerViewPower = recyclerViewPower;
        this.recyclerViewTopUp = recyclerViewTopUp;
        this.recyclerViewVipActive = recyclerViewVipActive;
        this.tvExpandCollapse = tvExpandCollapse;
        this.tvExpire = tvExpire;
        this.tvHistory = tvHistory;
        this.tvName = tvName;
        this.tvRecharge = tvRecharge;
        this.viewBarTip = viewBarTip;
        this.viewBeanRewardTip = viewBeanRewardTip;
        this.viewExpandCollapse = viewExpandCollapse;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is a detached tree with no parent-derived
     * layout params.
     */
    public static FragmentTopUpVipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTopUpVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; the attach step is done separately below.
        View root = inflater.inflate(R.layout.fragment_top_up_vip, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to contain all fifteen ids with matching classes; any view can be passed,
     * not only one produced by inflate.
     */
    public static FragmentTopUpVipBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is assigned before its lookup, so a break leaves the block with id still naming
        // the failed lookup. If only tvRecharge is absent, for instance, the eleven lookups before
        // it succeed, the twelfth breaks, and the message names tvRecharge.
        missingId: {
            id = R.id.ivAvatar;
            // The generic lookup's result is cast on assignment, so a view with this id but a
            // different class throws a ClassCastException here rather than yielding a null.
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

            id = R.id.tvExpandCollapse;
            ControlTextView tvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandCollapse == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvExpire == null) {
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

            id = R.id.tvRecharge;
            ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.viewBarTip;
            ControlTextView viewBarTip = ViewBindings.findChildViewById(rootView, id);
            if (viewBarTip == null) {
                break missingId;
            }

            id = R.id.viewBeanRewardTip;
            LinearLayout viewBeanRewardTip = ViewBindings.findChildViewById(rootView, id);
            if (viewBeanRewardTip == null) {
                break missingId;
            }

            id = R.id.viewExpandCollapse;
            LinearLayout viewExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (viewExpandCollapse == null) {
                break missingId;
            }

            // Runs only when no lookup broke out; the cast to FrameLayout fails if the layout's
            // root is a different class.
            return new FragmentTopUpVipBinding((FrameLayout) rootView, ivAvatar, ivBack,
                    ivExpandCollapse, ivLabel, recyclerViewPower, recyclerViewTopUp,
                    recyclerViewVipActive, tvExpandCollapse, tvExpire, tvHistory, tvName, tvRecharge,
                    viewBarTip, viewBeanRewardTip, viewExpandCollapse);
        }
        // Turns the numeric id into its package:id/entry name so the message shows which view was
        // not found, rather than only a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The same NullPointerException is thrown whichever view was not found; only the name
        // appended to the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
