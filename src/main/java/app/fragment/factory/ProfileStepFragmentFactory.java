/*
 * Builds the registration profile steps, languages, avatar, full-profile choice and nationality,
 * from their navigation tags. Every page is a ProfileSettingsFragmentBase and receives args as its
 * arguments.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.LanguageSelectionFragment;
import com.daltador.alive.ui.fragments.ProfileSettingsFragmentBase;
import com.daltador.alive.ui.fragments.ProvideChoiceFragment;
import com.daltador.alive.ui.fragments.RegistrationAvatarFragment;
import com.daltador.alive.ui.fragments.RegistrationNationalityFragment;

public class ProfileStepFragmentFactory extends BaseFragmentNavigator {

    public ProfileStepFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        ProfileSettingsFragmentBase fragment = null;
        // "tabFragmentGenderStep" builds RegistrationAvatarFragment and
        // "tabFragmentCompleteFullProfile" builds ProvideChoiceFragment, so tag names do not name
        // the class. Unknown tags yield null; a null tag throws NullPointerException.
        switch (tag) {
            case "tabFragmentAddLanguages": {
                fragment = new LanguageSelectionFragment();
                break;
            }
            case "tabFragmentGenderStep": {
                fragment = new RegistrationAvatarFragment();
                break;
            }
            case "tabFragmentCompleteFullProfile": {
                fragment = new ProvideChoiceFragment();
                break;
            }
            case "tabFragmentNationalityStep": {
                fragment = new RegistrationNationalityFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
