/*
 * Builds the user search page, its result page and a full-screen progress page from navigation
 * tags for BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.live.UserFindFragment;
import com.daltador.alive.ui.fragments.live.UserFindResultFragment;

public class UserFindFragmentFactory extends BaseFragmentNavigator {
    public UserFindFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // Unknown tags yield null; a null tag throws NullPointerException from the switch.
        switch (tag) {
            case "user_find_fragment": {
                fragment = UserFindFragment.newInstance();
                break;
            }
            case "user_find_result_fragment": {
                // Only the result page takes args in newInstance; setArguments below then sets
                // args as its arguments bundle, as it does for the other pages.
                fragment = UserFindResultFragment.newInstance(args);
                break;
            }
            case "full_screen_fragment": {
                fragment = new FullScreenProgressFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
