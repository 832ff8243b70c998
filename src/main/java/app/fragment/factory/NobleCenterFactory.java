/*
 * Builds the fragment the base navigator asks for by key. "noble_center_fragment" gives the noble
 * center screen from its newInstance factory, "full_screen_fragment" gives a new full-screen
 * progress fragment, and every other key gives null.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.NobleCenterFragment;

public class NobleCenterFactory extends BaseFragmentNavigator {
    public NobleCenterFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        // Typed as BaseAccountFragment so both cases share one variable; it is widened to
        // BaseNestedFragment on return.
        BaseAccountFragment fragment = null;
        switch (key) {
            case "noble_center_fragment":
                fragment = NobleCenterFragment.newInstance();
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
