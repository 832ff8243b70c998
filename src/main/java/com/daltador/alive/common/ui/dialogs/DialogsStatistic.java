/*
 * Holds one shared counter of open dialogs, raised by onDialogOpened and lowered by
 * onDialogClosed. The Dialog argument is not consulted, so calls must be paired.
 */
package com.daltador.alive.common.ui.dialogs;

import android.app.Dialog;

/**
 * Counts currently open dialogs.
 */
public class DialogsStatistic {
    public static final DialogsStatistic instance = new DialogsStatistic();
    private int count;

    private DialogsStatistic(){

    }

    public int getCount() {
        return count;
    }

    public void onDialogOpened(Dialog dialog){
        count++;
    }


    public  void onDialogClosed(Dialog dialog){
        count--;
    }

}
