/*
 * Hosts a nested settings screen whose child fragments come from the navigator built in
 * createNestedManager, opening at "others_options" on first creation. Back presses go to the
 * current child first and otherwise return to that root page. Profile reads, commits and navigator
 * back events are handed to the callback target.
 */
package com.daltador.alive.ui.fragments;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.NavigatorListener;
import app.fragment.factory.OthersOptionsFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.ProfileUpdate;

public class ContentFragment extends BaseAccountFragment implements AdvancedOptionsFragment.Host, NavigatorListener {
    /**
     * Returns true when back was consumed here. A child that does not handle back is replaced by
     * the "others_options" root, and only at that root does it return false so the host can handle
     * back.
     */
    @Override
    public boolean onLocalBack() {
        BaseNestedFragment fragment = getNestedParent();
        if (fragment == null) {
            return super.onLocalBack();
        }

        if (fragment.onLocalBack()) {
            return true;
        } else if (!"others_options".equals(fragment.getTag())) {
            navigateTo("others_options");
            return true;
        } else {
            return false;
        }
    }

    public interface ContentHost extends BaseAccountFragment.AccountProvider {
        void onContentRefresh();
        ProfileUpdate getProfileUpdate();
    }

    /**
     * Returns null when no callback target is attached; the cast requires the target to implement
     * ContentHost.
     */
    @Override
    public ProfileUpdate getProfileSettings() {
        ContentHost host = (ContentHost) getCallbackTarget();
        if (host == null) {
            return null;
        }
        return host.getProfileUpdate();
    }

    /**
     * Forwards to the callback target, cast to NavigatorListener; nothing happens without one.
     */
    @Override
    public void onBack(BaseNestedFragment fragment) {
        NavigatorListener parent = (NavigatorListener) getCallbackTarget();
        if (parent != null) {
            parent.onBack(fragment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, starts at "others_options" when the arguments do not restore a
        // nested fragment. With saved state the restored one stays.
        if (savedInstanceState == null && !restoreFragmentFromState(getArguments())) {
            navigateTo("others_options");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    /**
     * Saving is done by asking the host to refresh its content; without a host it does nothing.
     */
    @Override
    public void commitSettings() {
        ContentHost host
 = (ContentHost) getCallbackTarget();
        if (host == null) {
            return;
        }
        host.onContentRefresh();
    }

    @Override
    protected BaseFragmentNavigator createNestedManager() {
        return new OthersOptionsFactory(getChildFragmentManager());
    }
}
