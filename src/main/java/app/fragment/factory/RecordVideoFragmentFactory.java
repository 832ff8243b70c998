/*
 * Builds the video recording page and its preview page from their navigation tags for
 * BaseFragmentNavigator.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.RecordVideoFragment;
import com.daltador.alive.ui.fragments.RecordVideoPreviewFragment;

public class RecordVideoFragmentFactory extends BaseFragmentNavigator {
    public RecordVideoFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        ViewFragmentBase fragment = null;
        // Both pages take args in newInstance, and setArguments below then sets the same args as
        // the arguments bundle. Unknown tags yield null; a null tag throws NullPointerException.
        switch (tag) {
            case "record_video_fragment": {
                fragment = RecordVideoFragment.newInstance(args);
                break;
            }
            case "record_video_preview_fragment": {
                fragment = RecordVideoPreviewFragment.newInstance(args);
                break;
            }
        }
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
