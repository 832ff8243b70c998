/*
 * Serves a two-step flow for the base navigator: "tabFragmentProgress" builds a full-screen
 * progress fragment and "tabFragmentDetails" builds a profile details fragment, and both get the
 * caller's arguments. It also overrides getEnterTransition, so the step into the details fragment
 * is the only one that animates.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FragmentProfileDetails;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;

public class ProgressDetailsFactory extends BaseFragmentNavigator {
    public ProgressDetailsFactory(FragmentManager fm) {
        super(fm);
    }

    /**
     * Slides in from the right only when moving from an existing fragment to tabFragmentDetails.
     * The first fragment shown (current is null) and every other target get null.
     */
    @Override
    protected Transition getEnterTransition(Fragment current, Fragment next, String nextTag) {
        if (current != null && "tabFragmentDetails".equals(nextTag)) {
            return createRightSlide();
        }
        return null;
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        // Unknown keys leave this null, so no arguments are set and null goes back to the
        // navigator.
        BaseAccountFragment fragment = null;
        switch (key) {
            case "tabFragmentProgress":
                fragment = new FullScreenProgressFragment();
                break;
            case "tabFragmentDetails":
                fragment = new FragmentProfileDetails();
                break;
        }

        // setArguments is applied after construction, whichever case matched.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
