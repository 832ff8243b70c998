/*
 * Offers two buttons, provide now and provide later, and forwards the choice to the host returned
 * by getCallbackTarget. Provide now asks the host to dismiss its dialog, and provide later asks it
 * to refresh. The layout is inflated in onCreateView, and onViewCreated finds the buttons and then
 * wires their listeners.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

public class ProvideChoiceFragment extends ProfileSettingsFragmentBase implements View.OnClickListener {
    private View provideNowButton;
    private View provideLaterButton;

    private void bindClickListeners(){
        provideNowButton.setOnClickListener(this);
        provideLaterButton.setOnClickListener(this);
    }

    private void findButtons(View parent){
        provideNowButton = parent.findViewById(R.id.btnProvideNow);
        provideLaterButton = parent.findViewById(R.id.btnProvideLater);
    }

    @Override
    public void onClick(View view) {
        // The cast throws if the callback target is not a ProfileSettingsHost.
        ProfileSettingsHost host = (ProfileSettingsHost) getCallbackTarget();
        // With no host attached, both buttons do nothing.
        if (host == null) return;
        int id = view.getId();
        if (id == R.id.btnProvideNow){
          host.dismissDialog();
        } else if (id == R.id.btnProvideLater) {
          host.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_full_4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findButtons(view);
        // This must follow findButtons, or the button fields are still null.
        bindClickListeners();
    }
}
