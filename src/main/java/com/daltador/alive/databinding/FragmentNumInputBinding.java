/*
 * Binds the fragment_num_input layout: a RecyclerView, a ControlTextView and a send ImageView
 * inside a LinearLayout root. Inflating goes through bind, which resolves the three children in
 * order and either builds the binding or throws a NullPointerException carrying the resource name
 * of the first child not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentNumInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as the app's own ControlTextView, so the layout element for tvNum must be that class
     * or a subclass of it.
     */
    @NonNull
    public final ControlTextView tvNum;

    @NonNull
    public final ImageView viewSend;

    private FragmentNumInputBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ControlTextView tvNum, @NonNull ImageView viewSend) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvNum = tvNum;
        this.viewSend = viewSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNumInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNumInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the view is added afterwards,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_num_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumInputBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvNum;
            // The lookup result is cast to ControlTextView on assignment, so a plain TextView
            // under this id would fail with ClassCastException instead of the missing-view error.
            ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.viewSend;
            ImageView viewSend = ViewBindings.findChildViewById(rootView, id);
            if (viewSend == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a LinearLayout for
            // the cast to hold.
            return new FragmentNumInputBinding((LinearLayout) rootView, recyclerView, tvNum, viewSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With tvNum and viewSend both absent, the message names tvNum, the earlier of the two
        // lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
