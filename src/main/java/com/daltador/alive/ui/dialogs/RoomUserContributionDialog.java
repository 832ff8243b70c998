/*
 * Bottom sheet, 410 dp high, that hosts a room contribution list in a child fragment container.
 * Only the "item_list" panel exists. showPanel hides the current child and then either adds a
 * RoomContributionFragment with its own RoomUserContributionPresenter or shows the one already
 * added under that tag. The sheet's presenter is bound through setPresenter and returned as the
 * lifecycle observer, and it supplies the room module to each new list presenter.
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

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomUserContributionPresenter;
import com.daltador.alive.ui.fragments.live.RoomContributionFragment;

import app.contract.RoomUserContributionPresenterContract;
import app.contract.RoomUserContributionMainView;

public class RoomUserContributionDialog extends BaseDialogFragment implements RoomUserContributionMainView, View.OnClickListener {
    private RoomContributionFragment listFragment;
    private Fragment currentFragment;
    private RoomUserContributionPresenterContract presenter;

    /**
     * roomId is stored under "Type" and read back for the list fragment; module is stored under
     * "Mode" and is not read here.
     */
    public static RoomUserContributionDialog newInstance(int roomId, int module) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", roomId);
        bundle.putInt("Mode", module);
        RoomUserContributionDialog dialog = new RoomUserContributionDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_user_contribution;
    }

    @Override
    protected void initControls(View view) {
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        // This returns null unless setPresenter has already run by the time the base class asks
        // for the observer.
        return presenter;
    }

    @Override
    protected void initData() {
        showPanel("item_list");
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * This only hides the fragment; the caller must commit the transaction.
     */
    public void hideCurrentFragment(FragmentTransaction fragmentTransaction) {
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
    }

    @Override
    public void hideDialog() {
        dismiss();
    }

    public void bindPresenter(RoomUserContributionPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showPanel(String tag) {
        // Committing after the state is saved throws IllegalStateException, so the request is
        // dropped instead.
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideCurrentFragment(fragmentTransaction);
        tag.hashCode();
        int i = tag.equals("item_list") ? 0 : -1;
        // An unknown tag still commits, which only hides the current panel and leaves
        // currentFragment unchanged.
        if (i != 0) {
            fragmentTransaction.commit();
            return;
        } else {
            // Reuse the list fragment if it was already added
            listFragment = (RoomContributionFragment) getChildFragmentManager().findFragmentByTag(tag);
            if (listFragment == null) {
                listFragment = RoomContributionFragment.newInstance(getArguments().getInt("Type"));
                // The presenter must already be bound, because getRoomModule is called on it.
                new RoomUserContributionPresenter(presenter.getRoomModule(), listFragment);
                FragmentAddUtils.addFragmentWithTag(fragmentTransaction, listFragment, R.id.flContainer, tag);
            } else {
                FragmentAddUtils.showFragmentToActivity(fragmentTransaction, listFragment);
            }
            // The fragment is remembered so the next showPanel call can hide it.
            currentFragment = listFragment;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            // The height is fixed at 410 dp converted to pixels, whereas the sheet's width matches
            // the parent.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) My.Device.dpToPixels(410));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((RoomUserContributionPresenterContract) presenter);
    }
}
