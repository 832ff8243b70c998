/*
 * Builds the location page for its single navigation tag and hands args to it.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.LocationFragment;

public class LocationFragmentFactory extends BaseFragmentNavigator {
	public LocationFragmentFactory(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	protected BaseNestedFragment createFragment(String tag, Bundle args) {
		LocationFragment fragment = null;
		// Any tag other than "tab_fragment_location" yields null; a null tag throws
		// NullPointerException from the switch.
		switch (tag) {
			case "tab_fragment_location": {
				fragment = new LocationFragment();
				break;
			}
		}
		if (fragment != null) {
			fragment.setArguments(args);
		}
		return fragment;
	}
}
