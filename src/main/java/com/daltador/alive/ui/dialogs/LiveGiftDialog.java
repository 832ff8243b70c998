/*
 * Shows a bottom-sheet dialog that swaps between two child panels inside R.id.frameContainer: a
 * gift panel and a number-input panel. showPanel hides whichever panel is current, then finds the
 * requested panel by its tag in the child fragment manager, or creates it with a presenter and
 * adds it under that tag, and records it as current. The DisposableProvider passed in through
 * setPresenter or attachPresenter supplies the model for the gift presenter and is returned as the
 * lifecycle observer. It must therefore be attached before initData opens the gift panel.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ChatGiftPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.ui.fragments.live.ChatGiftFragment;
import com.daltador.alive.ui.fragments.live.NumInputFragment;

import app.contract.DisposableProvider;
import contract.LiveGiftView;

public class LiveGiftDialog extends BaseDialogFragment implements LiveGiftView,
        LifecycleOwner {
    private ChatGiftFragment giftPanel;
    private NumInputFragment numInputPanel;
    /**
     * The panel shown last. It is the one hidden at the start of the next showPanel call.
     */
    private Fragment currentPanel;
    private DisposableProvider presenter;

    public static LiveGiftDialog newInstance() {
        Bundle args = new Bundle();
        LiveGiftDialog dialog = new LiveGiftDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    /**
     * Hands the attached provider to the base class as its observer. This is null if
     * attachPresenter has not run yet.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initControls(View view) { }

    @Override
    protected void initData() {
        // The gift panel is the first one shown.
        showPanel("gift_panel");
    }

    /**
     * Only adds a hide step to the caller's transaction. Committing the transaction is left to the
     * caller.
     */
    public void hideCurrentPanel(FragmentTransaction transaction) {
        if (currentPanel != null) {
            transaction.hide(currentPanel);
        }
    }

    public void attachPresenter(DisposableProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPanel(String tag) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        hideCurrentPanel(transaction);
        switch (tag) {
            case "gift_panel":
                // Looking the panel up by tag reuses one that is already in the child fragment
                // manager, instead of adding a second copy under the same tag.
                giftPanel = (ChatGiftFragment) getChildFragmentManager().findFragmentByTag(tag);
                if (null == giftPanel) {
                    giftPanel = ChatGiftFragment.newInstance();
                    // The new presenter is built with the panel and is not kept here. It takes its
                    // model from the attached provider, which must be non-null at this point.
                    new ChatGiftPresenter(presenter.getModel(), giftPanel);
                    FragmentAddUtils.addFragmentWithTag(transaction, giftPanel, R.id.frameContainer, tag);
                } else FragmentAddUtils.showFragmentToActivity(transaction, giftPanel);
                currentPanel = giftPanel;
                break;
            case "num_input_panel":
                numInputPanel = (NumInputFragment) getChildFragmentManager().findFragmentByTag(tag);
                if (null == numInputPanel) {
                    // Created with type 2. Unlike the gift panel's presenter, this presenter is
                    // built without a model.
                    numInputPanel = NumInputFragment.newInstanceWithType(2);
                    new NumInputPresenter(numInputPanel);
                    FragmentAddUtils.addFragmentWithTag(transaction, numInputPanel, R.id.frameContainer, tag);
                } else FragmentAddUtils.showFragmentToActivity(transaction, numInputPanel);
                currentPanel = numInputPanel;
                break;
            // An unknown tag commits a transaction that holds only the hide of the current panel,
            // so nothing is left visible in the container.
            default:
                transaction.commit();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Makes a full-width sheet at the bottom with the sheet animation style and a
            // transparent background. dimAmount 0 leaves the screen behind it undimmed.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((DisposableProvider) presenter);
    }
}
