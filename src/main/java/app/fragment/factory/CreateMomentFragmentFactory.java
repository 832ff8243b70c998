/*
 * Maps two navigation tags to their pages for BaseFragmentNavigator and marks every fragment it
 * builds as retained.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.MomentCreateFragment2;
import com.daltador.alive.ui.fragments.DorbenoFragment;

/**
 * Builds the moment editor and the dorbeno page.
 */
public class CreateMomentFragmentFactory extends BaseFragmentNavigator {
    public CreateMomentFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // Unknown tags return null; a null tag throws NullPointerException from the switch.
        switch (tag) {
            case "tabFragmentCreateMoment": {
                fragment = new MomentCreateFragment2();
                break;
            }
            case "tabFragmentPhrasebooks": {
                fragment = new DorbenoFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
            // setRetainInstance(true) keeps the same fragment object across activity recreation on
            // a configuration change, so its fields survive rotation and onDestroy and onCreate
            // are skipped for it.
            fragment.setRetainInstance(true);
        }
        return fragment;
    }
}
