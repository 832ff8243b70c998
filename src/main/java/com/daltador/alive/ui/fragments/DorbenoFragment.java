/*
 * Shows a phrase picker inside the nested host. It inflates the phrasebooks layout, creates a
 * DorbeNoInput backed by the host provider's local store and places its view in the content panel.
 * Picks and the close button are forwarded to the DorbenoHost, which ContentHostFragment
 * implements, and do nothing when no host is set. The fragment owns a keyboard detector: it serves
 * that detector to the input as IKeyboardHolder and also listens to it, passing keyboard shown and
 * hidden on to the input. Pausing stops account audio and resets the keyboard and input, and an
 * account change prepares input and clears the bound item.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.activities.ActivitySettings;

import java.util.List;

import app.audio.AudioPlayers;
import media.PhraseItem;
import app.dorbeno.ChatContext;
import app.ui.views.DorbeNoInput;

/**
 * Embeds a DorbeNoInput in pnlContent and reports close and selection to the DorbenoHost
 * returned by getCallbackTarget.
 */
public class DorbenoFragment extends BaseAccountFragment implements IFragmentBase,
        ControlKeyboardDetector.IControlKeyboardDetectorListener, IKeyboardHolder,
        View.OnClickListener, DorbeNoInput.DorbeNoListener {
    private TextView headerText;
    private View closeButton;
    private FrameLayout contentPanel;

    private HudRootView hudRoot;
    private DorbeNoInput dorbenoView;
    private ControlKeyboardDetector keyboardDetector;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_phrasebooks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first, because initControls uses the header, panel, hud root and
        // detector that it assigns.
        bindViews(view);
        initControls(view);
    }

    private void bindViews(View view) {
        headerText = (TextView) view.findViewById(R.id.txtHeader);
        closeButton = view.findViewById(R.id.btnClose);
        contentPanel = (FrameLayout) view.findViewById(R.id.pnlContent);
        hudRoot = (HudRootView) view.findViewById(R.id.pnlHudRoot);
        keyboardDetector = (ControlKeyboardDetector) view.findViewById(R.id.keyboardDetector);
    }

    private void initControls(View view) {
        headerText.setText(ContextHelper.getString(R.string.phrase_books));

        // The host is needed while the view is being created: its provider's local store backs the
        // dorbeno input.
        dorbenoView = new DorbeNoInput(view.getContext(), getDorbenoHost().getProvider().getLocalStore(), hudRoot, this, false, true);
        dorbenoView.setListener(this);

        View output = dorbenoView.getView();
        output.setVisibility(View.VISIBLE);
        // The input view fills the content panel in both directions.
        contentPanel.addView(output, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The fragment listens to its own detector so that keyboard show and hide reach the
        // dorbeno view.
        keyboardDetector.addListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public boolean onCategoriesLoaded(View view, List list) {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops audio for the current account session whenever the picker pauses.
        AudioPlayers.stopAudio(getAccountSession());

        keyboardDetector.dismissKeyboard();
        // The keyboard is dismissed and the input cleared each time the fragment pauses, in that
        // order.
        dorbenoView.clearInput();
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);

        keyboardDetector.prepareInput();
        // Binding null drops any item bound before the account changed.
        dorbenoView.bindItem(null);
    }

    public DorbenoHost getDorbenoHost() {
        // Throws ClassCastException if the callback target is not a DorbenoHost. A null target
        // is returned as null, which onClick and fillPhraseData check.
        return (DorbenoHost) super.getCallbackTarget();
    }

    @Override
    public void onClick(View v) {
        DorbenoHost host = getDorbenoHost();
        if (host == null) {
            return;
        }
        if (v.getId() == R.id.btnClose) {
            // Only the close button is wired to this listener, so any other id falls through with
            // no action.
            host.onExitConfirmed(this);
        }
    }

    @Override
    public void fillPhraseData(PhraseItem link) {
        DorbenoHost host = getDorbenoHost();
        if (host == null) {
            return;
        }
        // A null link is passed through as is; ContentHostFragment treats it as going back to the
        // record tab.
        host.onFileSelected(link);
    }

    @Override
    public void onDismiss() {
        FragmentActivity host = getActivity();
        if (host != null) {
            // Opens the audio-packs settings screen, and is skipped when the fragment is detached
            // and getActivity returns null.
            startActivity(ActivitySettings.phrasebooksAudioPacksIntent(host));
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public int getKeyboardHeight() {
        return keyboardDetector.getKeyboardHeight();
    }

    @Override
    public ControlKeyboardDetector.EKeyboardState getKeyboardState() {
        return keyboardDetector.getCurrentKeyboardState();
    }

    @Override
    public void setKeyboardListener(ControlKeyboardDetector.IControlKeyboardDetectorListener listener) {
        // Adds rather than replaces, so each call registers one more listener on the same detector
        // alongside this fragment.
        keyboardDetector.addListener(listener);
    }

    @Override
    public void showKeyboard() {
        keyboardDetector.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        keyboardDetector.hideKeyboard();
    }

    @Override
    public void onKeyboardShown() {
        // Keyboard shown is forwarded to the input's onDispose, and keyboard hidden to its onHide.
        dorbenoView.onDispose();
    }

    @Override
    public void onPositionChanged(int itemType) {
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
    }

    @Override
    public void onKeyboardHidden() {
        dorbenoView.onHide();
    }

    // Back is consumed only while the dorbeno view handles it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                dorbenoView.isHandlingInput()) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Implemented by the fragment that hosts the picker. getProvider is read during view creation,
     * so the host must be set before onViewCreated.
     */
    public interface DorbenoHost {
        void onExitConfirmed(BaseNestedFragment from);

        void onFileSelected(PhraseItem selected);

        ChatContext getProvider();
    }
}
