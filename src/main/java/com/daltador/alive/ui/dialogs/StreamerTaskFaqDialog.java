/*
 * Shows a fixed streamer-task FAQ layout in a centered, transparent-backed window that is 85% of
 * the screen width and as tall as its content. The ivClose icon dismisses it, and onStart also
 * enables closing by the back key or a touch outside the window.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;

public class StreamerTaskFaqDialog extends DialogFragment implements View.OnClickListener {
	private ImageView closeButton;

	public static StreamerTaskFaqDialog newInstance() {

		Bundle args = new Bundle();

		StreamerTaskFaqDialog fragment = new StreamerTaskFaqDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dialog_streamer_task_faq, container, false);
		closeButton = view.findViewById(R.id.ivClose);

		// The close icon is the only view wired here; everything else in the layout is static
		// content.
		closeButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setGravity(Gravity.CENTER);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);

			// The width is 85% of the screen width as reported by My.Device, and the height wraps
			// the content.
			window.setLayout((int) (My.Device.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// Both cancel flags are set again on every onStart, so back-press and outside-touch
		// dismissal stay on each time the dialog is shown.
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivClose) {
			dismiss();
		}
	}
}
