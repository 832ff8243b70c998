package com.daltador.alive.ui.activities;

import com.daltador.alive.ui.dialogs.SignConfirmDialog;

/**
 * Sends sign confirm callbacks back through MainActivity's static accessors: dismiss to the
 * recommendation card, confirm to loading one live room.
 */
class MainSignConfirmListener implements SignConfirmDialog.SignConfirmListener {
    final MainActivity mainActivity;

    MainSignConfirmListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onDismiss() {
        MainActivity.openLiveRecommendCard(this.mainActivity);
    }

    @Override
    public void onConfirm() {
        MainActivity.getMainViewModel(this.mainActivity).loadLiveOne();
    }
}
