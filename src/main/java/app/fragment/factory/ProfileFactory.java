/*
 * Hands the base navigator a profile screen for "profile_fragment" or a new full-screen progress
 * fragment for "full_screen_fragment", attaching the caller's arguments to the result. Any other
 * key gives null and sets no arguments.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.ProfileFragment;

public class ProfileFactory extends BaseFragmentNavigator {
    public ProfileFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment
    createFragment(String key, Bundle args) {
        // One BaseAccountFragment variable covers both cases; it is returned as the wider
        // BaseNestedFragment.
        BaseAccountFragment fragment = null;
        switch (key) {
            case "profile_fragment":
                fragment = ProfileFragment.newInstance();
                break;
            case "full_screen_fragment":
                fragment = new FullScreenProgressFragment();
                break;
        }

        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
