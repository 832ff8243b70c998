/*
 * Lifecycle-bound contract that takes a dialog result carrying two ints, plus dialog showing and
 * keyword search calls, both driven by LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface DialogView2 extends LifecycleView {
    void onDialogResult(boolean confirmed, int first, int second);

    void showDialog(String str, LoadType loadType);

    void search(String keyword, LoadType loadType);
}
