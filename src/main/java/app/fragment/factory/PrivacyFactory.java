/*
 * Resolves keys for the base navigator: "privacy_fragment" to a privacy screen from
 * PrivacyFragment.newInstance and "full_screen_fragment" to a new full-screen progress fragment.
 * Both get the passed arguments, and an unmatched key returns null.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.PrivacyFragment;

public class PrivacyFactory extends BaseFragmentNavigator {
    public PrivacyFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseAccountFragment fragment = null;
        switch (key) {
            case "privacy_fragment":
                fragment = PrivacyFragment.newInstance();
                break;
            case "full_screen_fragment":
                fragment = new FullScreenProgressFragment();
                break;
        }

        // Runs after creation, so any arguments newInstance may have set are replaced by args.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
