/*
 * Hosts the profile area as a container of nested child fragments, which an
 * EditProfileFragmentFactory creates on the child fragment manager. On first creation it restores
 * the child named in its arguments or falls back to the profile tab. Back presses are routed so
 * the user returns to the profile tab before leaving. Child navigation callbacks are passed on to
 * this fragment's callback target.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.factory.EditProfileFragmentFactory;
import app.fragment.factory.NavigatorListener;

import com.daltador.alive.R;

public class ProfileContainerFragment extends BaseAccountFragment implements NavigatorListener{

    @Override
    public boolean onLocalBack() {
        BaseNestedFragment fragment = getNestedParent();
        if (fragment != null) {
            // Go back to the profile tab before leaving this container
            if (!fragment.onLocalBack()) {
                // When the child did not consume back, any child other than the profile tab
                // switches to the profile tab and consumes the press; on the profile tab it
                // returns false so the press is not handled here.
                if (!"tab_fragment_profile".equals(fragment.getTag())) {
                    navigateTo("tab_fragment_profile");
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }
        // With no nested child, the base class decides.
        return super.onLocalBack();
    }

    @Override
    protected EditProfileFragmentFactory createNestedManager() {
        return new EditProfileFragmentFactory(getChildFragmentManager());
    }

    @Override
    public void onBack(BaseNestedFragment fragment) {
        // The callback target is cast to NavigatorListener, so it must implement it; a null target
        // drops the callback.
        NavigatorListener listener = (NavigatorListener) getCallbackTarget();
        if (listener != null){
            listener.onBack(fragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the child named in the arguments is shown, or the profile tab when that
        // restore fails. On recreation the restored child stays.
        if (savedInstanceState == null && !restoreFragmentFromState(getArguments())) {
            navigateTo("tab_fragment_profile");
        }
    }
}
