/*
 * Gives typed access to the seven required views of the need-help-with layout, including a custom
 * AttractionsRecyclerView list. inflate inflates the layout and passes its root to bind. bind
 * checks each id in turn through nested ifs and builds the binding only when all are found. id is
 * reassigned before each lookup, so the lookup that fails first leaves its id for the error
 * message.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class ControllerNeedHelpWithBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final Button btnCancel;
    /**
     * A custom list view type; bind's cast fails with ClassCastException if the view with this id
     * is of another class.
     */
    @NonNull
    public final AttractionsRecyclerView listData;
    @NonNull
    public final RelativeLayout pnlButton;
    @NonNull
    public final RelativeLayout pnlData;
    @NonNull
    public final RelativeLayout rlMargin;
    @NonNull
    public final TextView txtCategoriesTitle;

    private ControllerNeedHelpWithBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull Button btnCancel, @NonNull AttractionsRecyclerView listData, @NonNull RelativeLayout pnlButton, @NonNull RelativeLayout pnlData, @NonNull RelativeLayout rlMargin, @NonNull TextView txtCategoriesTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.listData = listData;
        this.pnlButton = pnlButton;
        this.pnlData = pnlData;
        this.rlMargin = rlMargin;
        this.txtCategoriesTitle = txtCategoriesTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ControllerNeedHelpWithBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ControllerNeedHelpWithBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root; a true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.controller_need_help_with, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ControllerNeedHelpWithBinding bind(@NonNull View rootView) {
        // Each nested if falls through to the throw below when its lookup is null. For example, if
        // btnBack and btnCancel are found but listData is not, id is R.id.listData at the throw.
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button)ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.listData;
                AttractionsRecyclerView listData = (AttractionsRecyclerView)ViewBindings.findChildViewById(rootView, id);
                if (listData != null) {
                    id = R.id.pnlButton;
                    RelativeLayout pnlButton = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                    if (pnlButton != null) {
                        id = R.id.pnlData;
                        RelativeLayout pnlData = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (pnlData != null) {
                            id = R.id.rlMargin;
                            RelativeLayout rlMargin = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                            if (rlMargin != null) {
                                id = R.id.txtCategoriesTitle;
                                TextView txtCategoriesTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (txtCategoriesTitle != null) {
                                    // The innermost level, reached only when all seven lookups
                                    // succeeded; a root that is not a LinearLayout throws
                                    // ClassCastException here.
                                    return new ControllerNeedHelpWithBinding((LinearLayout)rootView, btnBack, btnCancel, listData, pnlButton, pnlData, rlMargin, txtCategoriesTitle);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null, with id naming that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
