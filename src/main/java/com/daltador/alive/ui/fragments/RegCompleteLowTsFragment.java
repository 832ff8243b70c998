/*
 * Shows a screen with next and skip buttons, plus a notice that appears when
 * ProfileUtils.isAboveThreshold is false for the account. onViewCreated finds the views and wires
 * both buttons to this fragment. onClick turns each click into a call on the
 * RegCompleteLowTsListener that getCallbackTarget returns.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.help_classes.Tag;

import app.core.AppContainer;

public class RegCompleteLowTsFragment extends BaseAccountFragment implements View.OnClickListener {
    private View btnSkip, btnNext;
    private View txtLowTSInfo;

    private void bindClickListeners() {
        btnSkip.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    private void initViews(View rootView) {
        btnSkip = rootView.findViewById(R.id.btnSkip);
        btnNext = rootView.findViewById(R.id.btnNext);
        txtLowTSInfo = rootView.findViewById(R.id.txtLowTSInfo);
    }

    @Override
    protected void onAccountChanged(UserSessionContext session) {
        super.onAccountChanged(session);
        // The notice is only ever made visible here, never hidden, so once shown it stays for the
        // life of this view even if a later account is above the threshold.
        if (!ProfileUtils.isAboveThreshold(session.getAccount())) {
            txtLowTSInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the callback target does not implement
        // RegCompleteLowTsListener. A null target makes the click do nothing.
        RegCompleteLowTsListener listener = (RegCompleteLowTsListener) getCallbackTarget();
        if (listener == null)
            return;

        // The buttons are told apart by view id, so each of the two needs its own id in the
        // layout.
        if (v.getId() == btnNext.getId()) {
            listener.onNextClicked();

        } else if (v.getId() == btnSkip.getId()) {
            listener.onSkipClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regcompletelowts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run before bindClickListeners, which uses the button fields that
        // initViews fills.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindClickListeners();
    }

    public interface RegCompleteLowTsListener extends Tag {
        void onNextClicked();

        void onSkipClicked();
    }
}
