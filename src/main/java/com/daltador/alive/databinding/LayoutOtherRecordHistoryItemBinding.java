/*
 * Gives typed access to the four ControlTextViews of the layout_other_record_history_item layout
 * under a LinearLayout root. Callers inflate it through either inflate overload, or pass an
 * existing root to bind. bind finds the four children in the fixed order tvDateline, tvRecharge,
 * tvValue, tvWay. Any absent child stops construction with an error that names it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Objects are only created by bind after every lookup succeeds, so no field is ever null.
 */
public final class LayoutOtherRecordHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlTextView tvDateline;

    @NonNull
    public final ControlTextView tvRecharge;

    @NonNull
    public final ControlTextView tvValue;

    @NonNull
    public final ControlTextView tvWay;

    private LayoutOtherRecordHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvRecharge,
            @NonNull ControlTextView tvValue, @NonNull ControlTextView tvWay) {
        this.rootView = rootView;
        this.tvDateline = tvDateline;
        this.tvRecharge = tvRecharge;
        this.tvValue = tvValue;
        this.tvWay = tvWay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOtherRecordHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOtherRecordHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached by the inflater. When attachToParent is true it is added to
        // parent explicitly, which throws if parent is null.
        View root = inflater.inflate(R.layout.layout_other_record_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup failures throw a NullPointerException naming the view, while a root that is not a
     * LinearLayout throws a ClassCastException at the final cast.
     */
    @NonNull
    public static LayoutOtherRecordHistoryItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // A break from any check skips the return, leaving id as the failed child. For example, if
        // tvValue and tvWay are both missing, only tvValue is reported.
        missingId: {
            id = R.id.tvDateline;
            ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }

            id = R.id.tvRecharge;
            ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (tvRecharge == null) {
                break missingId;
            }

            id = R.id.tvValue;
            ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvWay;
            ControlTextView tvWay = ViewBindings.findChildViewById(rootView, id);
            if (tvWay == null) {
                break missingId;
            }

            // The root is cast only after all four lookups have passed.
            return new LayoutOtherRecordHistoryItemBinding((LinearLayout) rootView, tvDateline,
                    tvRecharge, tvValue, tvWay);
        }
        // The failing id is shown by its resource name so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
