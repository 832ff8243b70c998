/*
 * Wraps the dialog_live_date_choose layout so callers reach its cancel and confirm text controls
 * and its wheel picker through typed fields instead of repeated lookups. Either inflate overload
 * creates the layout and hands the new root to bind. bind resolves each child by ID once and
 * throws if any is absent, and the resulting object keeps those final references for callers.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.WheelView;

public final class DialogLiveDateChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlTextView tvCancel;

    @NonNull
    public final ControlTextView tvSure;

    @NonNull
    public final WheelView wheelView;

    private DialogLiveDateChooseBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView tvCancel,
            @NonNull ControlTextView tvSure, @NonNull WheelView wheelView) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wheelView = wheelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveDateChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching, so its layout params are still computed from
        // parent, and it is added below only when asked; with the single-argument overload parent
        // is null and nothing is attached.
        View root = inflater.inflate(R.layout.dialog_live_date_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveDateChooseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // naming the first view not found, checked in the order tvCancel, tvSure, wheelView.
        missingId: {
            id = R.id.tvCancel;
            ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvSure;
            ControlTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }
            id = R.id.wheelView;
            WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so bind expects a view whose root has that type.
            return new DialogLiveDateChooseBinding((LinearLayout) rootView, tvCancel, tvSure, wheelView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
