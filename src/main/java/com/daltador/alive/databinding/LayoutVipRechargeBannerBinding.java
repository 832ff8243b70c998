/*
 * Wraps the layout_vip_recharge_banner layout, a ConstraintLayout holding one ConvenientBanner, in
 * a holder with a typed reference to it. inflate builds the tree detached, attaches it only when
 * asked, and passes the root to bind. bind finds the banner among the root's children, or throws a
 * NullPointerException with the id's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.daltador.alive.R;

public final class LayoutVipRechargeBannerBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final ConvenientBanner convenientBanner;

    private LayoutVipRechargeBannerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                           @NonNull ConvenientBanner convenientBanner) {
        this.rootView = rootView;
        this.convenientBanner = convenientBanner;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipRechargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipRechargeBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root; the parent, when present, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.layout_vip_recharge_banner, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipRechargeBannerBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.convenientBanner;
            ConvenientBanner convenientBanner = ViewBindings.findChildViewById(rootView, id);
            if (convenientBanner == null) {
                break missingId;
            }

            // The root itself is cast, not looked up; a root of another class throws
            // ClassCastException.
            return new LayoutVipRechargeBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    convenientBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
