/*
 * Builds the country, birthday and gender choice steps from their navigation tags for
 * BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.live.ChooseBirthdayFragment;
import com.daltador.alive.ui.fragments.live.ChooseCountryFragment;
import com.daltador.alive.ui.fragments.live.ChooseGenderFragment;

public class ChooseProfileFragmentFactory extends BaseFragmentNavigator {
    public ChooseProfileFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        ViewFragmentBase fragment = null;
        // Each tag maps to that fragment's newInstance factory; an unknown tag leaves fragment
        // null, and a null tag throws NullPointerException from the switch.
        switch (tag) {
            case "choose_national_fragment": {
                fragment = ChooseCountryFragment.newInstance();
                break;
            }
            case "choose_birthday_fragment": {
                fragment = ChooseBirthdayFragment.newInstance();
                break;
            }
            case "choose_gender_fragment": {
                fragment = ChooseGenderFragment.newInstance();
                break;
            }
        }
        // Arguments are set after newInstance returns, so args replaces any arguments that
        // newInstance may have attached.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
