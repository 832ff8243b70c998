/*
 * Builds the profile view page and the profile edit page from their navigation tags for
 * BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.FragmentSettingsProfile;

public class EditProfileFragmentFactory extends BaseFragmentNavigator {
    public EditProfileFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // "tab_fragment_edit_profile" builds the same FragmentSettingsEditProfile class that the
        // settings factory builds for "editProfile". Other tags yield null; a null tag throws
        // NullPointerException.
        switch (tag) {
            case "tab_fragment_edit_profile": {
                fragment = new FragmentSettingsEditProfile();
                break;
            }
            case "tab_fragment_profile": {
                fragment = new FragmentSettingsProfile();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
