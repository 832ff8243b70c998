/*
 * Builds the nested fragments of a camera screen by tag for the navigator base class: one tag
 * gives the capture fragment and the other gives the photo/video preview. Each fragment gets the
 * caller's bundle as its arguments.
 */
package app.camera2;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.fragment.factory.BaseFragmentNavigator;

import com.daltador.alive.help_classes.camera.v2.chat_camera.ChatCameraFragment;
import com.daltador.alive.help_classes.camera.v2.chat_camera.PhotoVideoPreviewFragment;
import com.daltador.alive.ui.fragments.BaseNestedFragment;

public class CameraPagerAdapter extends BaseFragmentNavigator {

    public CameraPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle bundle) {

        BaseNestedFragment fragment = null;
        // An unknown tag leaves fragment null, and the method returns null. A null tag throws
        // NullPointerException here, because that is what a switch on a String does.
        switch (tag) {

            case "tab_fragment_capture":

                fragment = new ChatCameraFragment();
                break;

            case "tab_fragment_preview":

                fragment = new PhotoVideoPreviewFragment();

                break;

        }

        if (fragment != null) {
            fragment.setArguments(bundle);
            fragment.setRetainInstance(true);
        }

        return fragment;
    }
}
