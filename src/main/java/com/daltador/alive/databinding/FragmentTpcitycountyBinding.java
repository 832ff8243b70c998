/*
 * Binds the fragment_tpcitycounty layout into typed fields: a back button, a sectional list, a
 * header panel, a nested selector binding and a search view stub. Both inflate overloads pass the
 * new tree to bind. bind checks the ids one by one, builds the nested ControlIcontextButtonBinding
 * from the selector view, and throws with the name of the first missing id if any lookup returns
 * null.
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
 * Only bind can create an instance, and only after every lookup has succeeded, so no field is ever
 * null.
 */
public final class FragmentTpcitycountyBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, because bind casts the root view to that class before building the
     * instance.
     */
    private final LinearLayout rootView;

    public final ImageView btnBack;

    public final SectionalListView lvItems;

    public final RelativeLayout pnlHeader;

    /**
     * A child binding built from the selector view; the raw View is not kept as a field of its
     * own.
     */
    public final ControlIcontextButtonBinding viewCurrentSelector;

    /**
     * Stays the stub object; once inflated, a ViewStub leaves the hierarchy, so the inflated view
     * has to be obtained another way.
     */
    public final ViewStub viewStubListSearch;

    private FragmentTpcitycountyBinding(LinearLayout rootView, ImageView btnBack,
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

    /**
     * Detached variant: with no parent, the root keeps default layout params and is not added to
     * any container.
     */
    public static FragmentTpcitycountyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTpcitycountyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params, and attaching follows the flag below, where
        // a null parent with true throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tpcitycounty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTpcitycountyBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id being looked up, so a break reports that view. With pnlHeader
        // absent, for instance, btnBack and lvItems pass, the third break fires, and the message
        // names pnlHeader.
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
            // Needs the non-null selector view found just above; the resulting binding takes that
            // view as its root.
            ControlIcontextButtonBinding binding_viewCurrentSelector = ControlIcontextButtonBinding.bind(viewCurrentSelector);

            id = R.id.viewStubListSearch;
            ViewStub viewStubListSearch = ViewBindings.findChildViewById(rootView, id);
            if (viewStubListSearch == null) {
                break missingId;
            }

            // Only reached when all lookups pass; the cast throws a ClassCastException if the root
            // is not a LinearLayout.
            return new FragmentTpcitycountyBinding((LinearLayout) rootView, btnBack, lvItems,
                    pnlHeader, binding_viewCurrentSelector, viewStubListSearch);
        }
        // Converts the failing numeric id into its package:id/entry name, which makes up the
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
