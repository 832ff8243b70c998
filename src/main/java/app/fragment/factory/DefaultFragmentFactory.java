/*
 * Builds an ImageGalleryFragment for any tag and passes args through as its arguments.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.BaseNestedFragment;
import gallery.ImageGalleryFragment;

public class DefaultFragmentFactory extends BaseFragmentNavigator {

    public DefaultFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
