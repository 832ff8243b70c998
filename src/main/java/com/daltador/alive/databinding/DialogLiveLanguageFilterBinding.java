/*
 * Binds the dialog_live_language_filter layout, exposing a RecyclerView for the filter list, two
 * ControlTextView controls and a TagFlowLayout for tags, all under a FrameLayout root. Either
 * inflate overload inflates the layout detached, attaches it to parent only on request, and calls
 * bind. bind resolves every child once by ID and either returns a complete instance or throws
 * naming the first ID it could not find.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogLiveLanguageFilterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewFilter;

    @NonNull
    public final ControlTextView tvAction;

    @NonNull
    public final ControlTextView tvChoose;

    @NonNull
    public final TagFlowLayout viewTag;

    private DialogLiveLanguageFilterBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewFilter, @NonNull ControlTextView tvAction,
            @NonNull ControlTextView tvChoose, @NonNull TagFlowLayout viewTag) {
        this.rootView = rootView;
        this.recyclerViewFilter = recyclerViewFilter;
        this.tvAction = tvAction;
        this.tvChoose = tvChoose;
        this.viewTag = viewTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveLanguageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveLanguageFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the root's layout params computed from parent while deferring the
        // add; parent.addView then attaches it, so a caller passing attachToParent true must also
        // supply a parent.
        View root = inflater.inflate(R.layout.dialog_live_language_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveLanguageFilterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null: with recyclerViewFilter present and tvAction missing, id
        // holds R.id.tvAction when the block breaks, and tvChoose and viewTag are not searched.
        missingId: {
            id = R.id.recyclerViewFilter;
            RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFilter == null) {
                break missingId;
            }

            id = R.id.tvAction;
            ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvChoose;
            ControlTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.viewTag;
            TagFlowLayout viewTag = ViewBindings.findChildViewById(rootView, id);
            if (viewTag == null) {
                break missingId;
            }

            // No check comes before the FrameLayout cast, so a root of another type throws
            // ClassCastException here rather than the missing-view exception.
            return new DialogLiveLanguageFilterBinding((FrameLayout) rootView, recyclerViewFilter, tvAction, tvChoose,
                    viewTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
