/*
 * Binds a layout whose LinearLayout root, also exposed as pnlSuggestions, contains a RecyclerView
 * with id listSuggestions. inflate inflates the layout and passes its root to bind. bind finds the
 * list by id, then casts the root; a missing list raises a NullPointerException naming the id.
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

public final class LayoutMomentsuggestionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listSuggestions;

    @NonNull
    public final LinearLayout pnlSuggestions;

    private LayoutMomentsuggestionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listSuggestions,
                                           @NonNull LinearLayout pnlSuggestions) {
        this.rootView = rootView;
        this.listSuggestions = listSuggestions;
        this.pnlSuggestions = pnlSuggestions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_momentsuggestions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsuggestionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        missingId: {
            // The list is looked up before the root cast, so a missing list is reported even if
            // the root is also of the wrong class.
            id = R.id.listSuggestions;
            // A view with this id that is not a RecyclerView throws a ClassCastException at this
            // assignment; no adapter or layout manager is set here.
            RecyclerView listSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (listSuggestions == null) {
                break missingId;
            }

            // pnlSuggestions is the root itself, the same object getRoot returns; no id is
            // involved, so this step cannot break out of the block.
            LinearLayout pnlSuggestions = (LinearLayout) rootView;

            // Reached only after the list was found; the root is passed twice, as rootView and as
            // pnlSuggestions.
            return new LayoutMomentsuggestionsBinding((LinearLayout) rootView, listSuggestions, pnlSuggestions);
        }
        // Runs only after the break; it turns the numeric id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
