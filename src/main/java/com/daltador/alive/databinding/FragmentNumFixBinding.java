/*
 * Binds the fragment_num_fix layout, exposing its RecyclerView and a cancel TextView under a
 * LinearLayout root. The inflate methods create the tree and pass it to bind, which looks up both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentNumFixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView viewCancel;

    private FragmentNumFixBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView viewCancel) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewCancel = viewCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNumFixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNumFixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the code below so that the inflater returns the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_num_fix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumFixBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The layout id is recycler_view while the field is named recyclerView, so renaming
            // the id in the layout needs this line changed to match.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.viewCancel;
            TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            // Both lookups passed at this point; the cast fails with ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentNumFixBinding((LinearLayout) rootView, recyclerView, viewCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only one of two ids can be named here, and if both are missing it is recycler_view,
        // since it is looked up first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
