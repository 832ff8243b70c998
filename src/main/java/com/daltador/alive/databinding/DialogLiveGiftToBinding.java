/*
 * Binds the dialog_live_gift_to layout, exposing its RecyclerView and its LinearLayout root.
 * inflate builds the tree detached, adds it to parent only when attachToParent is true, and passes
 * the root to bind, which resolves the list once and keeps it for callers.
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

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class DialogLiveGiftToBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refers to the same LinearLayout as rootView; bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout viewRoot;

    private DialogLiveGiftToBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout viewRoot) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveGiftToBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveGiftToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_gift_to, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveGiftToBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break straight to the error path with id still
        // holding the ID searched for, which getResourceName turns into a readable name for the
        // exception message.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Only the list is looked up; the root itself serves as viewRoot, so no second search
            // can fail.
            LinearLayout viewRoot = (LinearLayout) rootView;

            return new DialogLiveGiftToBinding((LinearLayout) rootView, recyclerView, viewRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
