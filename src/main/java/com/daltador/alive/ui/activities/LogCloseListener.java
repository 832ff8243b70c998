/*
 * Hides MainActivity's log list fragment, fetched through its static accessor, when the fragment
 * reports closing; the fragment stays added, so a later log click can show it again.
 */
package com.daltador.alive.ui.activities;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.common.models.OnCloseFragmentListener;

class LogCloseListener implements OnCloseFragmentListener {
    final MainActivity mainActivity;

    LogCloseListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClose() {
        FragmentTransaction transaction = this.mainActivity.getSupportFragmentManager().beginTransaction();
        transaction.hide(MainActivity.getLogFragment(this.mainActivity));
        transaction.commit();
    }
}
