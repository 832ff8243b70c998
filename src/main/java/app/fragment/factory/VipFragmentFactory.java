/*
 * Builds the VIP center page, or a full-screen progress page, from navigation tags for
 * BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.FullScreenProgressFragment;
import com.daltador.alive.ui.fragments.VipCenterFragment;

public class VipFragmentFactory extends BaseFragmentNavigator {
	public VipFragmentFactory(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	protected BaseNestedFragment createFragment(String tag, Bundle args) {
		BaseFragment fragment = null;
		// "full_screen_fragment" is shared with the room edit, user find and team chat factories;
		// other tags yield null.
		switch (tag) {
			case "vip_center_fragment": {
				fragment = VipCenterFragment.newInstance();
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
