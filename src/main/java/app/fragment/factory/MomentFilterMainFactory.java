/*
 * Maps the key "tabFragmentMomentFilterMain" to a new ContentTabsFragment for the base navigator
 * and passes the caller's arguments on to it; any other key yields null.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.ContentTabsFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

public class MomentFilterMainFactory extends BaseFragmentNavigator {
    public MomentFilterMainFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (key) {
            case "tabFragmentMomentFilterMain":
                fragment = new ContentTabsFragment();
                break;
        }

        // Arguments are attached only when the key matched, so an unknown key returns null
        // untouched.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
