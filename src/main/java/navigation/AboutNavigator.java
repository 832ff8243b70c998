package navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.ui.fragments.AboutFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.LicenseAgreementFragment;

/**
 * Builds the pages of the about screen: "about" is its root page, the settings list, and
 * "license_agreement" the licence that ActivitySettings.licenseAgreementIntent opens over it.
 */
public class AboutNavigator extends BaseFragmentNavigator {

    public AboutNavigator(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        BaseNestedFragment fragment = null;
        if ("about".equals(tag)) {
            fragment = new AboutFragment();
        } else if ("license_agreement".equals(tag)) {
            fragment = new LicenseAgreementFragment();
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
