/*
 * Holds typed references to the layout_vip_subscription_item layout: a LinearLayout root with a
 * check box, seven text views and a nested LinearLayout named viewDetail. inflate builds the tree
 * detached, attaches it to parent only when asked, and passes the root to bind. bind resolves the
 * nine child views by id in field order and returns one holder, or throws a NullPointerException
 * naming the first id it could not find. Each field is final and non-null once built, so callers
 * can use them without checks.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutVipSubscriptionItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPrizeVibration;
    @NonNull
    public final ControlTextView tvDateline;
    @NonNull
    public final ControlTextView tvExpand;
    @NonNull
    public final ControlTextView tvNextDateline;
    @NonNull
    public final ControlTextView tvNextPrice;
    @NonNull
    public final ControlTextView tvPayStatus;
    @NonNull
    public final ControlTextView tvPayWhere;
    @NonNull
    public final ControlTextView tvPrice;
    /**
     * A LinearLayout found among the root's children, so it is a separate view from rootView even
     * though both share a class.
     */
    @NonNull
    public final LinearLayout viewDetail;

    private LayoutVipSubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrizeVibration,
                                             @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvExpand,
                                             @NonNull ControlTextView tvNextDateline,
                                             @NonNull ControlTextView tvNextPrice,
                                             @NonNull ControlTextView tvPayStatus,
                                             @NonNull ControlTextView tvPayWhere,
                                             @NonNull ControlTextView tvPrice,
                                             @NonNull LinearLayout viewDetail) {
        this.rootView = rootView;
        this.cbPrizeVibration = cbPrizeVibration;
        this.tvDateline = tvDateline;
        this.tvExpand = tvExpand;
        this.tvNextDateline = tvNextDateline;
        this.tvNextPrice = tvNextPrice;
        this.tvPayStatus = tvPayStatus;
        this.tvPayWhere = tvPayWhere;
        this.tvPrice = tvPrice;
        this.viewDetail = viewDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not turned into layout params during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The inflater never attaches, since with attach true it would return the parent and bind
        // would then look for these ids in the wrong view.
        View root = inflater.inflate(R.layout.layout_vip_subscription_item, parent, false);
        // A true attachToParent requires a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipSubscriptionItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Lookups stop at the first missing view. For instance, if everything through tvNextPrice
        // is found but tvPayStatus is not, id is left at R.id.tvPayStatus and tvPayWhere, tvPrice
        // and viewDetail are never searched.
        missingId: {
            id = R.id.cbPrizeVibration;
            // findChildViewById searches only the root's descendants and returns the type the
            // assignment asks for, so a view with this id that is not a CheckBox throws
            // ClassCastException here.
            CheckBox cbPrizeVibration = ViewBindings.findChildViewById(rootView, id);
            if (cbPrizeVibration == null) {
                break missingId;
            }

            id = R.id.tvDateline;
            ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }

            id = R.id.tvExpand;
            ControlTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpand == null) {
                break missingId;
            }

            id = R.id.tvNextDateline;
            ControlTextView tvNextDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvNextDateline == null) {
                break missingId;
            }

            id = R.id.tvNextPrice;
            ControlTextView tvNextPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNextPrice == null) {
                break missingId;
            }

            id = R.id.tvPayStatus;
            ControlTextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStatus == null) {
                break missingId;
            }

            id = R.id.tvPayWhere;
            ControlTextView tvPayWhere = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWhere == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.viewDetail;
            // The nested viewDetail is found the same way as the text views; it is not the root,
            // which becomes this class's rootView only through the cast below.
            LinearLayout viewDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewDetail == null) {
                break missingId;
            }

            return new LayoutVipSubscriptionItemBinding((LinearLayout) rootView, cbPrizeVibration, tvDateline,
                    tvExpand, tvNextDateline, tvNextPrice, tvPayStatus, tvPayWhere, tvPrice, viewDetail);
        }
        // Reached only through a break; getResourceName turns id into its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
