/*
 * Keeps a "mainSettings" nested screen as the home of the settings tab and sends back actions from
 * other screens to it. A fresh start navigates there from onCreateView, while a restore from saved
 * state goes through restoreStateRecursive; both paths log that the tab is shown. onLocalBack
 * first lets a non-main child handle back itself and only then returns to main settings.
 * handleBackPressed and onBack jump straight to main settings. Nested screens are built by a
 * SettingsFragmentFactory over the child fragment manager.
 */
package com.daltador.alive.ui.fragments;

import app.fragment.factory.NavigatorListener;
import app.fragment.factory.SettingsFragmentFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.services.ServiceCallbacks;

/**
 * Root fragment of the settings tab that hosts the nested settings fragments and falls back to the main settings
 * screen.
 */
public class SettingsParentFragment extends BaseFragment2 implements BaseNestedFragment.HostCallbacks, NavigatorListener, TutorialsFragment.TutorialsListener {
    public interface SettingsParentListener extends BaseAccountFragment.AccountProvider {
        void onSettingsClosed();
    }

    private void showMainSettings() {
        navigate("mainSettings", null, true);
    }

    @Override
    public boolean onLocalBack() {
        BaseNestedFragment parent = getNestedParent();
        // With a child other than main settings on top, back is always consumed here: the child
        // gets the first chance, and if it declines, the tab returns to main settings. Only on the
        // main screen, or with no child, does super decide.
        if (parent != null && !"mainSettings".equals(parent.getTag())) {
            if (!parent.onLocalBack()) {
                showMainSettings();
            }

            return true;
        }

        return super.onLocalBack();
    }

    @Override
    protected void restoreStateRecursive(Bundle savedInstanceState) {
        super.restoreStateRecursive(savedInstanceState);

        ServiceCallbacks.logWarning("Show Tab Settings");
    }

    @Override
    public boolean handleBackPressed() {
        // Unlike onLocalBack, this does not ask the child first; any screen other than main
        // settings is replaced by it directly.
        if (!"mainSettings".equals(getNestedParent().getTag())) {
            showMainSettings();
            return true;
        }

        return super.handleBackPressed();
    }

    @Override
    protected SettingsFragmentFactory createNestedManager() {
        // Uses the child fragment manager, so the settings screens live inside this fragment and
        // not in the activity.
        return new SettingsFragmentFactory(getChildFragmentManager());
    }

    @Override
    public SettingsParentListener getHostCallbacks() {
        // The cast requires the host callbacks to implement SettingsParentListener; otherwise it
        // throws ClassCastException.
        return (SettingsParentListener) super.getHostCallbacks();
    }

    @Override
    public void onBack(BaseNestedFragment fragment) {
        // Called when a nested screen reports back; on main settings itself, nothing happens.
        if (!"mainSettings".equals(fragment.getTag())) {
            showMainSettings();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a fresh start navigates. After recreation, the child fragment manager restores the
        // shown screen itself, and restoreStateRecursive does the logging.
        if (savedInstanceState == null) {
            ServiceCallbacks.logWarning("Show Tab Settings");
            showMainSettings();
        }

        return inflater.inflate(R.layout.fragment_parent, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
