/*
 * Builds the five main tab pages from their navigation tags: chat list, lives, moments, party and
 * personal center. It also adds state save and restore on top of BaseFragmentNavigator.
 * saveStateBundle wraps the base saveState in a new Bundle. restoreState reads back only the
 * primary fragment tag and asks the base class to restore that page.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalMainFragment;
import com.daltador.alive.ui.fragments.MessageListFragment;
import com.daltador.alive.ui.fragments.live.LiveCenterFragment;
import com.daltador.alive.ui.fragments.live.PartyCenterFragment;
import com.daltador.alive.ui.fragments.live.MomentListFragment;

public class MainTabFragmentFactory extends BaseFragmentNavigator {
    public MainTabFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // Unknown tags yield null; a null tag throws NullPointerException from the string switch.
        switch (tag) {
            case "tabMainChat": {
                fragment = MessageListFragment.newInstance();
                break;
            }
            case "tabMainLives": {
                fragment = LiveCenterFragment.newInstance();
                break;
            }
            case "tabMainMoments": {
                fragment = MomentListFragment.newInstance();
                break;
            }
            case "tabMainParty": {
                fragment = PartyCenterFragment.newInstance();
                break;
            }
            case "tabMainSettings": {
                // "tabMainSettings" builds the personal center.
                fragment = new PersonalMainFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void restoreState(Bundle fragmentsState) {
        // A null bundle, or one without a "primaryFragment" string, leaves the navigator as it is.
        if (fragmentsState != null) {
            String lastTag = fragmentsState.getString("primaryFragment", null);
            if (lastTag != null) {
                restorePrimary(lastTag);
            }
        }
    }

    @Override
    public Bundle saveStateBundle(ClassLoader loader) {
        // The given class loader is set on the bundle so that Parcelable and Serializable values
        // in it can be instantiated when read back.
        Bundle bundle = new Bundle(loader);
        saveState(bundle);
        return bundle;
    }
}
