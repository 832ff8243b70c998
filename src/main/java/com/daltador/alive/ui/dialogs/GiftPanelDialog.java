/*
 * Hosts the gift panel and two number panels as child fragments in one frame. switchPanel, the
 * StringCallback entry point, hides the current panel and then shows or creates the one named by
 * the tag. A ChatDataView presenter has to be set before initData, because the gift and num-fix
 * panels are built from presenter.getPanel(). The same presenter is also the lifecycle observer.
 * The optional listener hears onShow after initData requests the gift panel, and dismiss from
 * onDestroy.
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
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.NumFixPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.mvp.presenter.RoomGiftPresenter;
import com.daltador.alive.ui.fragments.live.LiveRoomGiftFragment;
import com.daltador.alive.ui.fragments.live.NumInputFragment;
import com.daltador.alive.ui.fragments.live.NumPadFragment;

import app.contract.ChatDataView;
import app.contract.StringCallback;

/**
 * Bottom dialog that hosts the gift panel and switches between the gift,
 * number-fix and number-input panels.
 */
public class GiftPanelDialog extends BaseDialogFragment implements StringCallback, LifecycleOwner {

    /**
     * Hosts three child panels in R.id.frameContainer, tagged "gift_panel", "num_fix_panel" and
     * "num_input_panel". currentFragment is whichever panel was shown last.
     */
    private LiveRoomGiftFragment giftFragment;
    /**
     * Null until setGiftPresenter or setPresenter runs. switchPanel dereferences it when it first
     * builds the gift or num-fix panel.
     */
    private ChatDataView presenter;
    private NumPadFragment numFixFragment;
    private NumInputFragment numInputFragment;
    private Fragment currentFragment;
    private GiftPanelListener listener;

    public static GiftPanelDialog newInstance() {
        GiftPanelDialog dialog = new GiftPanelDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected void initControls(View view) {
    }

    /**
     * Returns the same presenter the panels are built from, as the lifecycle observer for the base
     * class.
     */
    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
        switchPanel("gift_panel");
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * Adds a hide for the last shown panel to the caller's transaction. On the first switch,
     * currentFragment is null and nothing is hidden.
     */
    public void hideCurrentFragment(androidx.fragment.app.FragmentTransaction transaction) {
        Fragment fragment = currentFragment;
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    public void setListener(GiftPanelListener listener) {
        this.listener = listener;
    }

    public void setGiftPresenter(ChatDataView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void switchPanel(String str) {
        // A single transaction carries both the hide of the old panel and the add or show of the
        // new one.
        androidx.fragment.app.FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(beginTransaction);
        str.hashCode();
        switch (str) {
            case "gift_panel":
                // The tag lookup reuses a panel already in the child manager, so switching back
                // shows it instead of adding a second copy to frameContainer.
                this.giftFragment = (LiveRoomGiftFragment) getChildFragmentManager().findFragmentByTag(str);
                if (this.giftFragment == null) {
                    this.giftFragment = LiveRoomGiftFragment.newInstance();
                    // Constructed only for its side effects on the fragment
                    new RoomGiftPresenter(this.presenter.getPanel(), this.giftFragment);
                    FragmentAddUtils.addFragmentWithTag(beginTransaction, this.giftFragment, R.id.frameContainer, str);
                } else {
                    FragmentAddUtils.showFragmentToActivity(beginTransaction, this.giftFragment);
                }
                // currentFragment is updated in each known branch, so the next switch hides this
                // panel.
                this.currentFragment = this.giftFragment;
                return;
            case "num_fix_panel":
                this.numFixFragment = (NumPadFragment) getChildFragmentManager().findFragmentByTag(str);
                if (this.numFixFragment == null) {
                    // The num-fix panel gets the panel's num-fix data, while the num-input panel
                    // below needs none.
                    NumPadFragment newInstance = NumPadFragment.newInstance();
                    this.numFixFragment = newInstance;
                    // Constructed only for its side effects on the fragment
                    new NumFixPresenter(newInstance, this.presenter.getPanel().getNumFixData());
                    FragmentAddUtils.addFragmentWithTag(beginTransaction, this.numFixFragment, R.id.frameContainer, str);
                } else {
                    FragmentAddUtils.showFragmentToActivity(beginTransaction, this.numFixFragment);
                }
                this.currentFragment = this.numFixFragment;
                return;
            case "num_input_panel":
                this.numInputFragment = (NumInputFragment) getChildFragmentManager().findFragmentByTag(str);
                if (this.numInputFragment == null) {
                    NumInputFragment newInstance = NumInputFragment.newInstance();
                    this.numInputFragment = newInstance;
                    // Constructed only for its side effects on the fragment
                    new NumInputPresenter(newInstance);
                    FragmentAddUtils.addFragmentWithTag(beginTransaction, this.numInputFragment, R.id.frameContainer, str);
                } else {
                    FragmentAddUtils.showFragmentToActivity(beginTransaction, this.numInputFragment);
                }
                this.currentFragment = this.numInputFragment;
                return;
            // An unknown tag commits only the pending hide and leaves currentFragment pointing at
            // that now hidden panel.
            default:
                beginTransaction.commit();
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, however the dialog was closed.
        GiftPanelListener giftPanelListener = this.listener;
        if (giftPanelListener != null) {
            giftPanelListener.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // This gives a bottom sheet at full width and content
            // height, with a transparent background and no dim behind it.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A value that is not a ChatDataView throws ClassCastException here.
     */
    @Override
    public void setPresenter(Object presenter) {
        setGiftPresenter((ChatDataView) presenter);
    }

    // Internal listener interface for this dialog
    public interface GiftPanelListener {
        /**
         * onShow is called from initData after the gift panel is requested; dismiss is called from
         * onDestroy.
         */
        void onShow();

        void dismiss();
    }
}
