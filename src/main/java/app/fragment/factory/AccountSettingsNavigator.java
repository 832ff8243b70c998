package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.AccountManagementFragment;
import com.daltador.alive.ui.fragments.ChangePasswordFragment;
import com.daltador.alive.ui.fragments.TrustAndConfirmationFragment;

/**
 * Builds the pages of account management: the overview, the password change and the trust page.
 */
public class AccountSettingsNavigator extends BaseFragmentNavigator {

    public AccountSettingsNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        switch (tag) {
            case "fragment_account_management": {
                fragment = new AccountManagementFragment();
                break;
            }
            case "fragment_change_password": {
                fragment = new ChangePasswordFragment();
                break;
            }
            case "fragment_trust_and_confirmation": {
                fragment = new TrustAndConfirmationFragment();
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
