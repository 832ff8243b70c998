/*
 * Builds the personal center settings pages and the password recovery steps from their navigation
 * tags for BaseFragmentNavigator. It also overrides getEnterTransition so that only a move to
 * "tabFragmentDetails", made while another fragment is already shown, gets the createRightSlide
 * transition.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.LoginEmailVerifyFragment;
import com.daltador.alive.ui.fragments.PasswordForgetEmailFragment;
import com.daltador.alive.ui.fragments.PasswordForgetFragment;
import com.daltador.alive.ui.personal_center.ui.ForgetPasswordFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalSafeVerifyFragment;
import com.daltador.alive.ui.personal_center.ui.PasswordSettingFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.FragmentSettingsNotification;
import com.daltador.alive.ui.personal_center.ui.fragments.PrivacyFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.SettingsTrashFragment;

public class PersonalCenterFragmentFactory extends BaseFragmentNavigator {
    public PersonalCenterFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected Transition getEnterTransition(Fragment current, Fragment next, String nextTag) {
        // current is null when nothing is shown yet, so the first fragment never gets this slide;
        // every other case returns null.
        if (current != null && "tabFragmentDetails".equals(nextTag)) {
            return createRightSlide();
        }
        return null;
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseFragment fragment = null;
        // Recovery tags do not follow the class names: "retrieve_password_email_verify" builds
        // LoginEmailVerifyFragment, "retrieve_password_email_set" builds
        // PasswordForgetEmailFragment and "retrieve_password_phone" builds PasswordForgetFragment,
        // while "forget_password" builds ForgetPasswordFragment.
        switch (tag) {
            // "password" builds PasswordSettingFragment, which is a separate class from the
            // recovery pages below.
            case "password": {
                fragment = new PasswordSettingFragment();
                break;
            }
            case "privacy": {
                fragment = new PrivacyFragment();
                break;
            }
            case "notification": {
                fragment = new FragmentSettingsNotification();
                break;
            }
            case "trash": {
                fragment = new SettingsTrashFragment();
                break;
            }
            case "safe_verify": {
                fragment = new PersonalSafeVerifyFragment();
                break;
            }
            case "retrieve_password_email_verify": {
                fragment = new LoginEmailVerifyFragment();
                break;
            }
            case "retrieve_password_email_set": {
                fragment = new PasswordForgetEmailFragment();
                break;
            }
            case "retrieve_password_phone": {
                fragment = new PasswordForgetFragment();
                break;
            }
            case "forget_password": {
                fragment = new ForgetPasswordFragment();
                break;
            }
        }
        // Unknown tags return null without arguments set; a null tag throws NullPointerException
        // from the switch above.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
