/*
 * Binds the phrases-list layout: a LinearLayout root and seven child ids, two of which are
 * included sub-layouts wrapped in their own binding classes. bind resolves everything in field
 * order and throws a NullPointerException naming the first missing id. The included layouts are
 * found as plain views and then handed to their own bind methods. The root doubles as
 * pnlPhrasesList, so that field and getRoot return the same LinearLayout.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutPhraseslistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutFavoritephraseBinding favoriteView;

    @NonNull
    public final ListView lvCategorySubItems;

    @NonNull
    public final RelativeLayout placeHolder;

    @NonNull
    public final FrameLayout pnlActionHeader;

    @NonNull
    public final LinearLayout pnlPhrasesList;

    @NonNull
    public final HPControlSpriteAnimator prgrsLvCategorySubItems;

    @NonNull
    public final LayoutSearchphraseBinding searchView;

    @NonNull
    public final TextView txtListInfo;

    private LayoutPhraseslistBinding(@NonNull LinearLayout rootView,
                                     @NonNull LayoutFavoritephraseBinding favoriteView,
                                     @NonNull ListView lvCategorySubItems,
                                     @NonNull RelativeLayout placeHolder,
                                     @NonNull FrameLayout pnlActionHeader,
                                     @NonNull LinearLayout pnlPhrasesList,
                                     @NonNull HPControlSpriteAnimator prgrsLvCategorySubItems,
                                     @NonNull LayoutSearchphraseBinding searchView,
                                     @NonNull TextView txtListInfo) {
        this.rootView = rootView;
        this.favoriteView = favoriteView;
        this.lvCategorySubItems = lvCategorySubItems;
        this.placeHolder = placeHolder;
        this.pnlActionHeader = pnlActionHeader;
        this.pnlPhrasesList = pnlPhrasesList;
        this.prgrsLvCategorySubItems = prgrsLvCategorySubItems;
        this.searchView = searchView;
        this.txtListInfo = txtListInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhraseslistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhraseslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, which would return the parent in place of this
        // layout's root; addView below attaches when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_phraseslist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhraseslistBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view, whose id is then reported.
        int id;
        missingId: {
            id = R.id.favoriteView;
            // Fetched as a plain View because its children are resolved by the nested binding's
            // bind just below, not here.
            View favoriteView = ViewBindings.findChildViewById(rootView, id);
            if (favoriteView == null) {
                break missingId;
            }
            // Runs before the later lookups in this method, and nothing here catches what it
            // throws, so a fault inside the included layout surfaces before any missing view of
            // this layout that comes after it.
            LayoutFavoritephraseBinding binding_favoriteView = LayoutFavoritephraseBinding.bind(favoriteView);

            id = R.id.lvCategorySubItems;
            ListView lvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
            if (lvCategorySubItems == null) {
                break missingId;
            }

            id = R.id.placeHolder;
            RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.pnlActionHeader;
            FrameLayout pnlActionHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlActionHeader == null) {
                break missingId;
            }

            // The root is this list panel; it is cast rather than searched for, because
            // findChildViewById only looks among the root's children, and a root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout pnlPhrasesList = (LinearLayout) rootView;

            id = R.id.prgrsLvCategorySubItems;
            HPControlSpriteAnimator prgrsLvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
            if (prgrsLvCategorySubItems == null) {
                break missingId;
            }

            id = R.id.searchView;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            // Same two-step handling as favoriteView: locate the included layout's root by id,
            // then bind its contents.
            LayoutSearchphraseBinding binding_searchView = LayoutSearchphraseBinding.bind(searchView);

            id = R.id.txtListInfo;
            TextView txtListInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtListInfo == null) {
                break missingId;
            }

            // Both nested bindings, not their views, go into the constructor; rootView and
            // pnlPhrasesList are the same object.
            return new LayoutPhraseslistBinding((LinearLayout) rootView, binding_favoriteView,
                    lvCategorySubItems, placeHolder, pnlActionHeader, pnlPhrasesList,
                    prgrsLvCategorySubItems, binding_searchView, txtListInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
