/*
 * Binds the fragment_tpcountry layout, which exposes only a sectional list, a header panel and a
 * search view stub, with no back button or selector. inflate creates the tree and passes it to
 * bind, which checks the three ids in order and either builds the binding or throws, naming the
 * first one it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.SectionalListView;

/**
 * Created only through bind, so each of the three view fields is non-null.
 */
public final class FragmentTpcountryBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be of that class.
     */
    private final LinearLayout rootView;

    public final SectionalListView lvItems;

    public final RelativeLayout pnlHeader;

    /**
     * Refers to the stub itself, which leaves the hierarchy once inflated.
     */
    public final ViewStub viewStubListSearch;

    private FragmentTpcountryBinding(LinearLayout rootView, SectionalListView lvItems,
            RelativeLayout pnlHeader, ViewStub viewStubListSearch) {
        this.rootView = rootView;
        this.lvItems = lvItems;
        this.pnlHeader = pnlHeader;
        this.viewStubListSearch = viewStubListSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTpcountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTpcountryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Uses the parent only for layout params; attaching happens below, and a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_tpcountry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTpcountryBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // if lvItems exists but pnlHeader does not, the message names pnlHeader and
        // viewStubListSearch is never checked.
        missingId: {
            id = R.id.lvItems;
            SectionalListView lvItems = ViewBindings.findChildViewById(rootView, id);
            if (lvItems == null) {
                break missingId;
            }

            id = R.id.pnlHeader;
            RelativeLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
            if (pnlHeader == null) {
                break missingId;
            }

            id = R.id.viewStubListSearch;
            ViewStub viewStubListSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewStubListSearch == null) {
                break missingId;
            }

            // Reached only after all three lookups pass; the cast fails if the root is not a
            // LinearLayout.
            return new FragmentTpcountryBinding((LinearLayout) rootView, lvItems, pnlHeader,
                    viewStubListSearch);
        }
        // Resolves the failing id to its package:id/entry name for the exception message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
