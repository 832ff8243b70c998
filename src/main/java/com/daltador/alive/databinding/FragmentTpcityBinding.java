/*
 * Binds the fragment_tpcity layout: a back button, a sectional list, a header panel, a nested
 * icon-and-text control and a stub for a list search view. inflate builds the tree and calls bind.
 * bind finds each id in order, wraps the selector view in its own ControlIcontextButtonBinding,
 * and throws with the first absent id's name if a lookup fails.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.SectionalListView;

/**
 * Made only by bind through the private constructor, so all five fields are set on every instance.
 */
public final class FragmentTpcityBinding implements ViewBinding {
    /**
     * The layout's top element must be a LinearLayout, because bind casts the root to that class.
     */
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final SectionalListView lvItems;

    public final RelativeLayout pnlHeader;

    /**
     * Holds a nested binding rather than a View, so the selector's inner views are reached through
     * this field's own members.
     */
    public final ControlIcontextButtonBinding viewCurrentSelector;

    /**
     * Holds the stub as found; since an inflated ViewStub removes itself from the hierarchy, this
     * field keeps pointing at the stub, not at the view it becomes.
     */
    public final ViewStub viewStubListSearch;

    private FragmentTpcityBinding(LinearLayout rootView, ImageView btnBack,
            SectionalListView lvItems, RelativeLayout pnlHeader,
            ControlIcontextButtonBinding viewCurrentSelector, ViewStub viewStubListSearch) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.lvItems = lvItems;
        this.pnlHeader = pnlHeader;
        this.viewCurrentSelector = viewCurrentSelector;
        this.viewStubListSearch = viewStubListSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTpcityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTpcityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attaching is left to the flag below; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_tpcity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTpcityBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id first, so after a break id names the view that was not found; for
        // example, if btnBack exists but lvItems does not, the message names lvItems.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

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

            id = R.id.viewCurrentSelector;
            View viewCurrentSelector = ViewBindings.findChildViewById(rootView, id);
            if (viewCurrentSelector == null) {
                break missingId;
            }
            // Runs only after the raw selector view is confirmed non-null; the nested bind
            // receives that view as its root.
            ControlIcontextButtonBinding binding_viewCurrentSelector = ControlIcontextButtonBinding.bind(viewCurrentSelector);

            id = R.id.viewStubListSearch;
            ViewStub viewStubListSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewStubListSearch == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the LinearLayout cast throws if the root
            // is another class.
            return new FragmentTpcityBinding((LinearLayout) rootView, btnBack, lvItems, pnlHeader,
                    binding_viewCurrentSelector, viewStubListSearch);
        }
        // getResourceName yields the package:id/entry name of the id left by the break, and that
        // name goes into the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
