package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.RegCompleteLowTsFragment;

/**
 * Fragments of ActivityRegistrationComplete: the registration-completed tab it opens by default,
 * and the full-screen progress.
 */
public class RegistrationNavigator extends BaseFragmentNavigator {
    public RegistrationNavigator(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (key) {
            case "tabFragmentRegistrationCompleted":
                fragment = new RegCompleteLowTsFragment();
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
