/*
 * Maps twenty navigation tags to the settings, personal center, help and purchase pages for
 * BaseFragmentNavigator. Each page is built with its no-argument constructor and then given args
 * as its arguments. Because the local is typed BaseNestedFragment, any nested fragment type can be
 * added here without a cast.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.BlockListFragment;
import com.daltador.alive.ui.fragments.CallSettingsFragment;
import com.daltador.alive.ui.fragments.ContentFragment;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.alive.ui.fragments.LanguageSettingsFragment;
import com.daltador.alive.ui.fragments.LicenseAgreementFragment;
import com.daltador.alive.ui.fragments.MessagesFragment;
import com.daltador.alive.ui.fragments.NotificationSettingsFragment;
import com.daltador.alive.ui.fragments.ProfileContainerFragment;
import com.daltador.alive.ui.fragments.ReportAddFragment;
import com.daltador.alive.ui.fragments.TrustAndConfirmationFragment;
import com.daltador.alive.ui.fragments.TutorialsFragment;
import com.daltador.alive.ui.fragments.AboutHostFragment;
import com.daltador.alive.ui.fragments.PhrasebooksAudioFragment;
import com.daltador.alive.ui.fragments.ChangePasswordFragment;
import com.daltador.alive.ui.fragments.live.RechargeFragment;
import com.daltador.alive.ui.personal_center.ui.FragmentPersonalProfile;
import com.daltador.alive.ui.personal_center.ui.PersonalEditFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalMainFragment;
import com.daltador.alive.ui.personal_center.ui.PersonalSettingFragment;

public class SettingsFragmentFactory extends BaseFragmentNavigator {

    public SettingsFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        // Several tags do not name their class: "settings" builds PersonalSettingFragment,
        // "profile" builds ProfileContainerFragment, "chatSettings" builds MessagesFragment,
        // "accountManagement" builds ReportAddFragment, "about" builds AboutHostFragment, "others"
        // builds ContentFragment and "transaction" builds RechargeFragment.
        switch (tag) {
            case "settings": {
                fragment = new PersonalSettingFragment();
                break;
            }
            case "fragment_trust_and_confirmation": {
                fragment = new TrustAndConfirmationFragment();
                break;
            }
            case "fragment_change_password": {
                fragment = new ChangePasswordFragment();
                break;
            }
            case "profile": {
                fragment = new ProfileContainerFragment();
                break;
            }
            // "editProfile" builds the same FragmentSettingsEditProfile class as
            // "tab_fragment_edit_profile" in the edit profile factory.
            case "editProfile": {
                fragment = new FragmentSettingsEditProfile();
                break;
            }
            case "notifications": {
                fragment = new NotificationSettingsFragment();
                break;
            }
            case "block": {
                fragment = new BlockListFragment();
                break;
            }
            case "voip": {
                fragment = new CallSettingsFragment();
                break;
            }
            case "languages": {
                fragment = new LanguageSettingsFragment();
                break;
            }
            case "personal_data_edit": {
                fragment = new PersonalEditFragment();
                break;
            }
            case "chatSettings": {
                fragment = new MessagesFragment();
                break;
            }
            // "personal_profile" builds FragmentPersonalProfile and "personal_data_edit" builds
            // PersonalEditFragment, both from the personal center package rather than the general
            // fragments package.
            case "personal_profile": {
                fragment = new FragmentPersonalProfile();
                break;
            }
            case "accountManagement": {
                fragment = new ReportAddFragment();
                break;
            }
            case "about": {
                fragment = new AboutHostFragment();
                break;
            }
            case "others": {
                fragment = new ContentFragment();
                break;
            }
            case "tutorials": {
                fragment = new TutorialsFragment();
                break;
            }
            case "license_agreement": {
                fragment = new LicenseAgreementFragment();
                break;
            }
            // "mainSettings" builds PersonalMainFragment, the class the main tab factory builds
            // for "tabMainSettings", so either navigator can build that page.
            case "mainSettings": {
                fragment = new PersonalMainFragment();
                break;
            }
            case "transaction": {
                fragment = new RechargeFragment();
                break;
            }
            case "phrasebooks_audio_packs": {
                fragment = new PhrasebooksAudioFragment();
                break;
            }
        }
        // An unmatched tag skips setArguments and returns null. Matching is exact and
        // case-sensitive, so "EditProfile" would not match "editProfile".
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
