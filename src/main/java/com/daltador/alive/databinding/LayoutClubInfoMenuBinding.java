/*
 * Binds the club info menu to typed fields: a LinearLayout root, a header TextView and three
 * included bottom-sheet rows, each held as a nested binding. Both inflate overloads end in bind.
 * bind resolves item1, item2, item3 and then txtHeader, binding each row as soon as it is found.
 * It returns the finished binding or throws a NullPointerException naming the first id that was
 * absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutClubInfoMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutBottomSheetItemBinding item1;

    @NonNull
    public final LayoutBottomSheetItemBinding item2;

    @NonNull
    public final LayoutBottomSheetItemBinding item3;

    @NonNull
    public final TextView txtHeader;

    /**
     * Only bind calls this, with every row binding and view already resolved.
     */
    private LayoutClubInfoMenuBinding(@NonNull LinearLayout rootView, @NonNull LayoutBottomSheetItemBinding item1,
            @NonNull LayoutBottomSheetItemBinding item2, @NonNull LayoutBottomSheetItemBinding item3,
            @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutClubInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubInfoMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the menu root itself. When attachToParent
        // is true, addView adds that root to parent afterwards.
        View root = inflater.inflate(R.layout.layout_club_info_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubInfoMenuBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // id tracks the lookup in progress. If item2 is missing, the break leaves id at
        // R.id.item2, and item3 and txtHeader are never looked up.
        missingId: {
            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // Nested binding happens before the next lookup, so an exception from
            // LayoutBottomSheetItemBinding.bind for item1 propagates before item2 is checked.
            LayoutBottomSheetItemBinding binding_item1 = LayoutBottomSheetItemBinding.bind(item1);

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            // Same pattern as item1: found view, then its own binding, then the next id.
            LayoutBottomSheetItemBinding binding_item2 = LayoutBottomSheetItemBinding.bind(item2);

            id = R.id.item3;
            View item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            LayoutBottomSheetItemBinding binding_item3 = LayoutBottomSheetItemBinding.bind(item3);

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type raises ClassCastException.
            return new LayoutClubInfoMenuBinding((LinearLayout) rootView, binding_item1, binding_item2, binding_item3,
                    txtHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
