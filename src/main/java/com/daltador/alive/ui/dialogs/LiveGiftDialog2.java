/*
 * Bottom-sheet dialog that hosts one child panel at a time (gift, fixed number pad or number
 * input) in R.id.frameContainer and switches among them by tag through setTitle. Setters store
 * data on the dialog and forward it to the gift panel when it already exists, and setTitle replays
 * the stored values each time the gift panel is shown, so setters work before or after the panel
 * is built. A WalletView presenter must be supplied through setGiftPresenter or setPresenter
 * before initData, because building the gift or number-pad panel reads its room state. The
 * PanelCallback hears when the gift panel has been requested and when the dialog is destroyed.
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
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveGiftPresenter;
import com.daltador.alive.mvp.presenter.NumFixPresenter;
import com.daltador.alive.mvp.presenter.NumInputPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.fragments.live.LiveGiftFragment;
import com.daltador.alive.ui.fragments.live.NumInputFragment;
import com.daltador.alive.ui.fragments.live.NumPadFragment;

import java.util.List;

import app.contract.StringView;
import app.contract.WalletView;

public class LiveGiftDialog2 extends BaseDialogFragment implements StringView, LifecycleOwner {
    /**
     * Panel currently shown; it is hidden, not removed, on the next switch.
     */
    private Fragment currentPanel;
    private NumPadFragment numFixPanel;
    private LiveGiftFragment giftPanel;
    private NumInputFragment numInputPanel;
    private WalletView presenter;
    private List giftList;
    private List availableGifts;
    private long liveUid;
    /**
     * Passed to the gift panel's setHideMic each time that panel is shown.
     */
    private boolean showLimited;
    private int type;
    private int status;
    /**
     * Read from the "Tag" argument, which newInstance does not set, so it is 0 unless a caller
     * adds it.
     */
    private int tag;

    private MainViewModel viewModel;

    private PanelCallback callback;

    /**
     * Only the "Type" argument is stored; initData reads it back before building the gift panel.
     */
    public static LiveGiftDialog2 newInstance(int type) {
        Bundle args = new Bundle();
        LiveGiftDialog2 fragment = new LiveGiftDialog2();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored so setTitle can apply it again when the gift panel is later created or shown.
     */
    public void setGiftList(List giftList) {
        this.giftList = giftList;
        if (giftPanel != null) {
            giftPanel.setVideoUsers(giftList);
        }
    }

    public void setAvailableGifts(List micUsers) {
        this.availableGifts = micUsers;
        if (giftPanel != null) {
            giftPanel.setMicUsers(micUsers);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected void initControls(View view) {
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // Returns whatever presenter has been set, so setGiftPresenter must come first for the
        // observer to be non-null.
        return presenter;
    }

    @Override
    protected void initData() {
        // Arguments are read before setTitle so a newly built gift panel receives this dialog's
        // tag and type.
        if (getArguments() != null) {
            tag = this.getArguments().getInt("Tag", 0);
            type = this.getArguments().getInt("Type", 0);
        }
        setTitle("gift_panel");
        // onReady fires after the switch to the gift panel has been requested.
        if (this.callback != null) {
            this.callback.onReady();
        }
        // Obtained for the hosting activity rather than this dialog; onDestroy uses it.
        viewModel = ViewModelHelper.getInstance().get(MainViewModel.class, requireActivity());
        AdjustUtils.trackEvent(AdjustUtils.clickGift);
    }

    public void setGiftPresenter(WalletView presenter) {
        this.presenter = presenter;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLiveUid(long liveUid) {
        this.liveUid = liveUid;
    }

    public void setShowLimited(boolean showLimited) {
        this.showLimited = showLimited;
    }

    @Override
    public void setTitle(String panelType) {
        // One transaction both hides the current panel and adds or shows the requested one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        removeCurrentPanel(transaction);
        switch (panelType) {
            case "num_fix_panel":
                // An existing panel is looked up by tag first, so a hidden instance is reused with
                // its state instead of being added twice.
                numFixPanel = (NumPadFragment) getChildFragmentManager().findFragmentByTag(panelType);
                if (numFixPanel == null) {
                    numFixPanel = NumPadFragment.newInstance();
                    // The presenter is built with the panel and the guests from the room state;
                    // this dialog does not keep it.
                    new NumFixPresenter(numFixPanel, this.presenter.getRoomState().getGuests());
                    FragmentAddUtils.addFragmentWithTag(transaction, numFixPanel, R.id.frameContainer, panelType);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, numFixPanel);
                }
                currentPanel = numFixPanel;
                break;
            case "gift_panel":
                giftPanel = (LiveGiftFragment) getChildFragmentManager().findFragmentByTag(panelType);
                if (giftPanel == null) {
                    giftPanel = LiveGiftFragment.newInstance();
                    // Tag and type go into the panel's own arguments only when newInstance gave it
                    // a Bundle.
                    if (giftPanel.getArguments() != null) {
                        giftPanel.getArguments().putInt("Tag", tag);
                        giftPanel.getArguments().putInt("Type", type);
                    }
                    giftPanel.setRoomId(this.liveUid);
                    giftPanel.setGiftTag(this.status);
                    new LiveGiftPresenter(
                            presenter.getRoomState(),
                            this.giftPanel,
                            type
                    );
                    FragmentAddUtils.addFragmentWithTag(transaction, giftPanel, R.id.frameContainer, panelType);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, giftPanel);
                }
                // Applied on every show, not only on creation, so the panel reflects the latest
                // values set on the dialog.
                giftPanel.setVideoUsers(this.giftList);
                giftPanel.setMicUsers(this.availableGifts);
                giftPanel.setRoomId(this.liveUid);
                giftPanel.setGiftTag(this.status);
                giftPanel.setHideMic(this.showLimited);
                currentPanel = giftPanel;
                break;
            case "num_input_panel":
                this.numInputPanel = (NumInputFragment) getChildFragmentManager().findFragmentByTag(panelType);
                if (this.numInputPanel == null) {
                    this.numInputPanel = NumInputFragment.newInstance();
                    new NumInputPresenter(this.numInputPanel);
                    FragmentAddUtils.addFragmentWithTag(transaction, this.numInputPanel, R.id.frameContainer, panelType);
                } else {
                    FragmentAddUtils.showFragmentToActivity(transaction, this.numInputPanel);
                }
                currentPanel = this.numInputPanel;
                break;
            default:
                // An unknown panel type commits only the hide, leaving no panel visible while
                // currentPanel still points at the hidden one.
                transaction.commit();
                break;
        }
    }

    public void refreshGifts() {
        if (giftPanel != null)
            giftPanel.hideMicLayout();
    }

    // Takes the previously shown panel out of view.
    public void removeCurrentPanel(FragmentTransaction transaction) {
        // Hiding keeps the fragment in the child manager, which is what lets setTitle find it
        // again by tag.
        if (currentPanel != null) {
            transaction.hide(currentPanel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reloads login info through the activity-scoped view model as the dialog goes away, then
        // tells the callback.
        if (viewModel != null) {
            viewModel.loadUserLoginInfo();
        }
        if (this.callback != null) {
            this.callback.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set up in onStart, after super.onStart, once the dialog window exists: bottom gravity,
        // sheet animation, transparent background, no dimming, full width and wrap-content height.
        if (this.getDialog() != null) {
            if (getDialog().getWindow() != null) {
                Window window = this.getDialog().getWindow();

                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0;
                window.setAttributes(params);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void setCallback(PanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPresenter(Object presenter) {
        // Accepts any object but needs a WalletView; the cast throws ClassCastException otherwise.
        setGiftPresenter((WalletView) presenter);
    }

    /**
     * Implemented by the owner to learn when the gift panel has been set up and when the dialog is
     * destroyed.
     */
    public interface PanelCallback {
        void onReady();

        void dismiss();
    }
}
