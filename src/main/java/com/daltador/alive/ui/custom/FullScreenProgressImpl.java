/*
 * Shows a full-screen progress dialog over the activity and hides it through a dismiss task posted
 * to a Handler. A show request cancels any pending dismiss and builds the dialog only if none
 * exists yet. A hide request posts the shared dismiss task, which dismisses the dialog and clears
 * the field so the next show builds a new one. Exceptions on either path are logged, not thrown.
 */
package com.daltador.alive.ui.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import com.daltador.alive.common.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.DialogExtended;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LogHelper;

public class FullScreenProgressImpl implements IFullScreenProgress {

	private int themeStyle = R.style.dialogBackWhiteTransparency;
	private Activity activity;
	private DialogExtended.IOnKeyDownListener keyListener;
	private Handler handler;
    private Runnable dismissTask;
    private DialogContainer dialog;
	private long startTime;

	public FullScreenProgressImpl(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void showProgress(boolean fullScreen, View view) {

		try {

			if (fullScreen) {
                if (handler != null) {
                    // Cancels a hide posted just before, so a quick hide followed by show leaves
                    // the current dialog open instead of dismissing it.
                    getHandler().removeCallbacks(getDismissTask());
                }

                // With no activity nothing is shown, and an existing dialog is reused rather than
                // stacked.
                if (dialog == null && activity != null) {
					startTime = System.currentTimeMillis();
                    dialog = Dialogs.createProgressDialog(activity, 3, themeStyle, keyListener,
                            com.daltador.alive.R.layout.layout_progress_sprite, com.daltador.alive.R.id.progress,
                            view);

                    dialog.setOnDismissListener(
							new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									startTime = 0;
								}
							}
					);

				}

			} else {

				if (dialog != null) {

                    // Posting instead of dismissing at once lets a show call made before the task
                    // runs cancel it.
                    getHandler().postDelayed(getDismissTask(), 1);
                }

            }

		} catch (Exception ex) {
			LogHelper.error(ex);
		}
	}

	public Handler getHandler() {
		if (handler == null) {
			// Created on first use and bound to the looper of the calling thread, so that first
			// call must come from a thread that has a looper.
			handler = new Handler();
		}

		return handler;
	}


    public Runnable getDismissTask() {
        if (dismissTask == null) {
            // One task instance is reused so that removeCallbacks can match what postDelayed
            // queued.
            dismissTask =
                    (Runnable) new Runnable() {

                        public void run() {

                            try {

                                if (dialog != null) {
                                    dialog.dismiss();
                                    dialog = null;
                                }

                            } catch (Exception ex) {
                                LogHelper.error(ex);
                            }
                        }
                    };
        }
        return dismissTask;
    }


}
