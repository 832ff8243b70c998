/*
 * Creates a fresh PostDetailsFragment for the key "postDetails" and attaches the supplied
 * arguments; the navigator gets null for any other key.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.post.details.PostDetailsFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

public class PostDetailsFactory extends BaseFragmentNavigator {
    public PostDetailsFactory(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected BaseNestedFragment createFragment(String key, Bundle args) {
        // Declared as the concrete fragment type; it is widened to BaseNestedFragment on return.
        PostDetailsFragment fragment = null;
        switch (key) {
            case "postDetails":
                fragment = new PostDetailsFragment();
                break;
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
