/*
 * Presents a travel setup step that shows the chosen place, with buttons to continue, postpone or
 * change the place, all forwarded to a GuideListener. Continuing is allowed only when the settings
 * hold a travel selection; otherwise a short toast is shown. The place text is refreshed whenever
 * settings are set or the view is wired.
 */
package app.travel.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.travel.TravelSelection;

import app.travel.profile.TravelSettings;

public class TravelGuideFragment extends Fragment implements IFragmentBase, View.OnClickListener {

	private View doLaterButton, nextButton, placeContainer;
	private TextView placeText;
	private ImageView leftIcon;
	private TravelSettings place;
	private GuideListener listener;

	/**
	 * Missing settings fail silently; settings without a travel selection fail with a toast.
	 */
	private boolean validatePlace() {
		if (place == null)
			return false;

		if (place.getTravel() == null) {
			ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.place_field_cannot_be_left_blank), Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		return true;
	}

	/**
	 * leftIcon and placeText are looked up inside the place panel, so the layout must nest them
	 * there.
	 */
	private void bindViews(View root) {
		doLaterButton = root.findViewById(R.id.btnDoLater);
		nextButton = root.findViewById(R.id.btnNext);
		placeContainer = root.findViewById(R.id.pnlPlace);
		leftIcon = (ImageView) placeContainer.findViewById(R.id.imgLeft);
		placeText = (TextView) placeContainer.findViewById(R.id.txt);
	}

	private void updatePlaceText() {
		// nextButton doubles as a check that bindViews has run; before that, the update waits for
		// setupListeners.
		if (place == null || nextButton == null)
			return;

		TravelSelection selection = place.getTravel();
		// A selection that exists but has no selected entry shows the select-place prompt instead.
		if (selection != null && selection.hasSelectedEntry())
			placeText.setText(selection.getSelectedEntry().getDisplayName());
		else
			placeText.setText(ContextHelper.getString(R.string.select_place));
	}

	private void setupListeners() {
		nextButton.setOnClickListener(this);
		doLaterButton.setOnClickListener(this);
		placeContainer.setOnClickListener(this);

		updatePlaceText();
	}

	public void setPlace(TravelSettings place) {
		this.place = place;
		updatePlaceText();
	}

	public void setListener(GuideListener listener) {
		this.listener = listener;
	}
	
	
	//region OnClickListener
	@Override
	public void onClick(View v) {
		if (v.getId() == nextButton.getId()) {
			if (validatePlace() && listener != null)
				listener.onNext(place);
			return;
		}

		if (v.getId() == doLaterButton.getId()) {
			// Do later is reported even when no settings have been set, so the listener may
			// receive null.
			if (listener != null)
				listener.onDoLater(place);
			return;
		}

		// A tap on the place panel only asks the listener to choose a place; the text updates when
		// setPlace is called again.
		if (v.getId() == placeContainer.getId()) {
			if (listener != null)
				listener.onPlaceClick();
			return;
		}

	}
	//endregion
	
	
	//region Interface Fragment
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tpguide1, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key presses are passed on.
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		setupListeners();
	}
	//endregion
	
	
	public interface GuideListener {
		void onNext(TravelSettings place);

		void onDoLater(TravelSettings place);

		void onPlaceClick();
	}
}
