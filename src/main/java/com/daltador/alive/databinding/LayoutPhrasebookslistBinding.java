/*
 * Wraps the inflated phrasebooks-list layout so callers reach its root LinearLayout and five child
 * views through typed fields rather than repeated id lookups. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order. It either returns a fully populated instance
 * or throws, naming the first id it could not find. The private constructor is called only from
 * bind, so every field is set once and is non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutPhrasebookslistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlTextView btnDownloadMore;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final RecyclerView lvItems;

    @NonNull
    public final ControlTextView txtHeader;

    @NonNull
    public final ControlTextView txtPbLanguage;

    private LayoutPhrasebookslistBinding(@NonNull LinearLayout rootView,
                                         @NonNull ControlTextView btnDownloadMore,
                                         @NonNull ImageView imageView14,
                                         @NonNull RecyclerView lvItems,
                                         @NonNull ControlTextView txtHeader,
                                         @NonNull ControlTextView txtPbLanguage) {
        this.rootView = rootView;
        this.btnDownloadMore = btnDownloadMore;
        this.imageView14 = imageView14;
        this.lvItems = lvItems;
        this.txtHeader = txtHeader;
        this.txtPbLanguage = txtPbLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhrasebookslistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root receives no layout params from a container; use the
        // three-argument overload when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhrasebookslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, which would then return the parent instead
        // of this layout's root; the parent only supplies layout params, and addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.layout_phrasebookslist, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhrasebookslistBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view, whose id is then reported.
        int id;
        // id is declared outside the labelled block so its last value survives the break: if
        // txtHeader and txtPbLanguage were both absent, the search stops at txtHeader and only
        // that name is reported.
        missingId: {
            id = R.id.btnDownloadMore;
            ControlTextView btnDownloadMore = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadMore == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.lvItems;
            RecyclerView lvItems = ViewBindings.findChildViewById(rootView, id);
            if (lvItems == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtPbLanguage;
            ControlTextView txtPbLanguage = ViewBindings.findChildViewById(rootView, id);
            if (txtPbLanguage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise a
            // ClassCastException replaces the missing-view error.
            return new LayoutPhrasebookslistBinding((LinearLayout) rootView, btnDownloadMore,
                    imageView14, lvItems, txtHeader, txtPbLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
