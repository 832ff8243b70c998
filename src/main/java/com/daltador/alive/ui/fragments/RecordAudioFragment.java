/*
 * Screen for recording an audio clip and playing it back, where a record panel and a playback
 * panel share one RecordController that enforces a maximum duration and can discard the take. Once
 * the view exists, the fragment takes its header text, settings, audio source and recording
 * repository from the host, builds both panels and the presenter, and links each panel back to the
 * presenter. Panel callbacks and the presenter's timeout decide which panel is visible, and each
 * swap is animated over the actions panel. Back asks for confirmation before discarding and
 * handing control to the host.
 */
package com.daltador.alive.ui.fragments;

import app.record.PlaybackPanel;
import app.record.RecordActionListener;
import app.record.RecordButtonPanel;
import app.record.RecordController;
import app.record.RecordControlListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.hp_interfaces.IntSource;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionSet;
import androidx.transition.TransitionManager;

import app.dorbeno.PlaybackSource;

public class RecordAudioFragment
		extends
			BaseAccountFragment
		implements
			View.OnClickListener {

	public static interface FragmentHost {
		String getHeaderTitle();
		void onExitConfirmed(BaseNestedFragment sender);
		PlaybackSource getRecordingRepository();
		RecordActionListener getAudioSource();
		void openTab(String tabTag);
		IntSource getSettings();
	}

	private RecordButtonPanel recordController;
	private PlaybackPanel playController;
	private RecordController recordPresenter;

	private View recordButton;
	private View backButton;
	private TextView headerText;
	private ViewGroup actionsPanel;
	private IntSource settings;
	private DialogContainer exitDialog;

	/**
	 * Fires on the presenter's timeout; recording is then stopped through the record panel.
	 */
	private RecordController.TimeoutListener presenterListener = new RecordController.TimeoutListener() {
		@Override
		public void onTimeout() {
			recordController.stopRecording();
		}
	};

	private RecordControlListener controlListener = new RecordControlListener() {
		@Override
		public void onSwitchToPlayMode() {
			showRecordMode();
		}

		@Override
		public void onSwitchToRecordMode() {
			animateActionsChange();
		}

		@Override
		public void onAnimateRequested() {
			showPlayMode();
		}
	};

	/**
	 * The null check keeps a second back press from stacking another dialog, and the dismiss
	 * listener clears the field so a later press can build a new one; without an activity nothing
	 * is created.
	 */
	private	void showExitConfirm() {
		FragmentActivity activity = getActivity();
		if(exitDialog == null && activity != null) {
			exitDialog = Dialogs.createMessageDialog(
					activity,
					null,
					ContextHelper.getString(R.string.exit_confirmation),
					ContextHelper.getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The panels go back to record mode before the host check, so they
							// switch even when the fragment has lost its host; only the discard
							// and the exit notice need the host.
							showRecordMode();

							FragmentHost host = getFragmentHost();
							if(host == null) {
								return;
							}

							// The take is discarded before the host is told, so it is already
							// dropped when the host acts on the exit.
							recordPresenter.discardRecording();

							host.onExitConfirmed(RecordAudioFragment.this);
						}
					},
					null,
					null,
					ContextHelper.getString(R.string.app_cancel),
					null
			);

			exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					exitDialog = null;
				}
			});
		}
	}

	private void showPlayMode() {
		animateActionsChange();
		playController.setVisible(true);
		recordController.setRootVisible(false);
	}

	private void showRecordMode() {
		animateActionsChange();
		recordController.setRootVisible(true);
		playController.setVisible(false);
	}

	/**
	 * Must run before the visibility changes: beginDelayedTransition captures the current layout
	 * of actionsPanel and animates to the next one over 200 ms.
	 */
	private void animateActionsChange() {
		TransitionSet transitionSet = new TransitionSet();
		transitionSet.addTransition(new AutoTransition());
		transitionSet.setDuration(200L);
		TransitionManager.beginDelayedTransition(actionsPanel, transitionSet);
	}

	public FragmentHost getFragmentHost() {
		return (FragmentHost)super.getCallbackTarget();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored when no host is attached, since both actions go through it.
		FragmentHost host = getFragmentHost();

		if(host == null) {
			return;
		}

		int vId = v.getId();

		if(vId == R.id.btnRecordDorbeno) {
			host.openTab("tabFragmentPhrasebooks");
		} else if(vId == R.id.btnBack) {
			showExitConfirm();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_record_audio, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		FragmentHost host = getFragmentHost();

		settings = host.getSettings();

		recordButton = view.findViewById(R.id.btnRecordDorbeno);
		headerText = (TextView)view.findViewById(R.id.txtHeader);
		headerText.setText(host.getHeaderTitle());
		backButton = view.findViewById(R.id.btnBack);
		backButton.setOnClickListener(this);
		actionsPanel = (ViewGroup)view.findViewById(R.id.pnlRecordActions);

		recordController = new RecordButtonPanel(getAccountSession(), view.findViewById(R.id.rec), host.getAudioSource(), controlListener);
		playController = new PlaybackPanel(getAccountSession(), view.findViewById(R.id.play), host.getAudioSource(), controlListener);
		recordPresenter = new RecordController(
				host.getRecordingRepository(),
				presenterListener,
				recordController,
				playController);

		// The setting value is scaled by 1000 before it reaches the presenter, so a value of 30
		// gives 30000.
		int maxTime = 1000 * settings.getSize();

		recordPresenter.setMaxDuration(maxTime);

		recordButton.setOnClickListener(this);

		// The presenter already holds both panels; giving each panel the presenter completes the
		// two-way link.
		recordController.setController(recordPresenter);
		playController.setController(recordPresenter);
	}
}
