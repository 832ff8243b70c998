/*
 * Binds the moments settings layout: a content panel plus three rows, each wrapped in its own
 * LayoutSettingsMomentsItemBinding, so the followers, following and moments rows share one child
 * structure. The inflate overloads build the view tree and pass it to bind. bind resolves the four
 * ids in a fixed order and throws on the first that is missing. For each row it first checks that
 * the row view exists, then binds that view as an item.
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

import com.daltador.alive.R;

public final class LayoutSettingsMomentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pnlContent;

    /**
     * The three row fields share one binding type, so the rows differ only in the view each one
     * was bound to; a change to the item layout affects all three at once.
     */
    @NonNull
    public final LayoutSettingsMomentsItemBinding pnlFollowers;

    @NonNull
    public final LayoutSettingsMomentsItemBinding pnlFollowing;

    @NonNull
    public final LayoutSettingsMomentsItemBinding pnlMoments;

    private LayoutSettingsMomentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pnlContent, @NonNull LayoutSettingsMomentsItemBinding pnlFollowers, @NonNull LayoutSettingsMomentsItemBinding pnlFollowing, @NonNull LayoutSettingsMomentsItemBinding pnlMoments) {
        this.rootView = rootView;
        this.pnlContent = pnlContent;
        this.pnlFollowers = pnlFollowers;
        this.pnlFollowing = pnlFollowing;
        this.pnlMoments = pnlMoments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsMomentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here, since attach is false; adding to parent is done
        // below, so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.layout_settings_moments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsMomentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pnlContent;
            LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
            if (pnlContent == null) {
                break missingId;
            }

            id = R.id.pnlFollowers;
            // Found as a plain View because only its presence is checked here; the row's progress
            // bar and texts are resolved by the item bind on the following step.
            View pnlFollowers = ViewBindings.findChildViewById(rootView, id);
            if (pnlFollowers == null) {
                break missingId;
            }
            // The item is bound right after its view is found and before the next lookup, so rows
            // are processed strictly in the order followers, following, moments.
            LayoutSettingsMomentsItemBinding binding_pnlFollowers = LayoutSettingsMomentsItemBinding.bind(pnlFollowers);

            id = R.id.pnlFollowing;
            View pnlFollowing = ViewBindings.findChildViewById(rootView, id);
            if (pnlFollowing == null) {
                break missingId;
            }
            LayoutSettingsMomentsItemBinding binding_pnlFollowing = LayoutSettingsMomentsItemBinding.bind(pnlFollowing);

            id = R.id.pnlMoments;
            View pnlMoments = ViewBindings.findChildViewById(rootView, id);
            if (pnlMoments == null) {
                break missingId;
            }
            LayoutSettingsMomentsItemBinding binding_pnlMoments = LayoutSettingsMomentsItemBinding.bind(pnlMoments);

            return new LayoutSettingsMomentsBinding((LinearLayout) rootView, pnlContent,
                    binding_pnlFollowers, binding_pnlFollowing, binding_pnlMoments);
        }
        // id holds whichever lookup failed first; for example, if pnlFollowing is absent, id is
        // R.id.pnlFollowing and pnlMoments is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
