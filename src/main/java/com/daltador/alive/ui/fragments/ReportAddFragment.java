/*
 * Container that shows account settings screens as nested children through an
 * AccountSettingsNavigator. Account management is the home screen. It is shown on first creation
 * unless the arguments restore another child. Back from any other child returns to it, and Back
 * from it hands control to the parent navigator. It also answers the account management callbacks
 * by moving to the change password or trust screens.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.fragment.factory.AccountSettingsNavigator;
import app.fragment.factory.NavigatorListener;

import com.daltador.alive.R;

public class ReportAddFragment extends BaseAccountFragment implements NavigatorListener,
        AccountManagementFragment.AccountManagementCallbacks {

    @Override
    protected AccountSettingsNavigator createNestedManager() {
        return new AccountSettingsNavigator(getChildFragmentManager());
    }

    @Override
    public void onBack(BaseNestedFragment childFragment) {
        String tag = childFragment.getTag();
        if ("fragment_account_management".equals(tag)) {
            attachToParent();
        } else {
            navigateTo("fragment_account_management");
        }
    }

    /**
     * A child other than account management that doesn't consume Back itself is replaced by
     * account management; in all other cases the base class decides. getTag() is dereferenced, so
     * a nested child without a tag throws a NullPointerException.
     */
    @Override
    public boolean onLocalBack() {
        BaseNestedFragment fragment = getNestedParent();
        if (fragment != null) {
            String tag = fragment.getTag();
            if (!tag.equals("fragment_account_management") && !fragment.onLocalBack()) {
                onBack(fragment); return true;
            }
        }
        return super.onLocalBack();
    }

    @Override
    public void onChangePasswordClicked() {
        navigateTo("fragment_change_password");
    }

    /**
     * Reports this fragment to the parent navigator and does nothing when the target is null. A
     * target that isn't a NavigatorListener throws ClassCastException.
     */
    private void attachToParent() {
        NavigatorListener parent = ((NavigatorListener) getCallbackTarget());
        if (parent != null) parent.onBack(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onTrustInfoClicked() {
        navigateTo("fragment_trust_and_confirmation");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a saved state, arguments that fail to restore a child start at account
        // management.
        if (savedInstanceState == null && !restoreFragmentFromState(getArguments())) {
            navigateTo("fragment_account_management");
        }
    }
}
