package com.daltador.alive.ui.activities;

import com.daltador.alive.ui.dialogs.SignConfirmDialog;

/**
 * Sends sign confirm callbacks back through MainActivity's static accessors: dismiss to the
 * recommendation card, use to loading one live room.
 */
class MainSignConfirmListener implements SignConfirmDialog.SignConfirmListener {
    final MainActivity mainActivity;

    MainSignConfirmListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClose() {
        MainActivity.openLiveRecommendCard(this.mainActivity);
    }

    @Override
    public void onUse() {
        MainActivity.getMainViewModel(this.mainActivity).loadLiveOne();
    }
}
