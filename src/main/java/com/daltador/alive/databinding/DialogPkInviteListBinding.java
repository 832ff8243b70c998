/*
 * Binds the views of the dialog_pk_invite_list layout to final fields: the edWord EditText, two
 * RecyclerViews, the refreshView SwipeRefreshLayout and the tvCancel ControlTextView, all under a
 * LinearLayout root. bind finds all five by id in turn. The two inflate overloads inflate the
 * layout and hand its root to bind, so getRoot returns that same LinearLayout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkInviteListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edWord;

    /**
     * recyclerView and recyclerViewSearch are two separate RecyclerView instances found by
     * different ids; each needs its own adapter and layout manager before it shows items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewSearch;

    @NonNull
    public final SwipeRefreshLayout refreshView;

    @NonNull
    public final ControlTextView tvCancel;

    private DialogPkInviteListBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText edWord,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull RecyclerView recyclerViewSearch,
                                      @NonNull SwipeRefreshLayout refreshView,
                                      @NonNull ControlTextView tvCancel) {
        this.rootView = rootView;
        this.edWord = edWord;
        this.recyclerView = recyclerView;
        this.recyclerViewSearch = recyclerViewSearch;
        this.refreshView = refreshView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteListBinding bind(@NonNull View view) {
        int id;
        // Checks run in the order edWord, recyclerView, recyclerViewSearch, refreshView, tvCancel;
        // the first null ends the chain.
        id = R.id.edWord;
        EditText edWord = ViewBindings.findChildViewById(view, id);
        if (edWord != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.recyclerViewSearch;
                RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(view, id);
                if (recyclerViewSearch != null) {
                    id = R.id.refreshView;
                    SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(view, id);
                    if (refreshView != null) {
                        id = R.id.tvCancel;
                        ControlTextView tvCancel = ViewBindings.findChildViewById(view, id);
                        if (tvCancel != null) {
                            // The cast is to LinearLayout, matching the root type that getRoot
                            // returns, so callers need no cast of their own.
                            return new DialogPkInviteListBinding((LinearLayout) view, edWord,
                                    recyclerView, recyclerViewSearch, refreshView, tvCancel);
                        }
                    }
                }
            }
        }

        // Example: a layout with everything but tvCancel passes four checks, leaves id at
        // R.id.tvCancel and throws with that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching; when attachToParent is true, the
        // manual addView attaches the root, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pk_invite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
