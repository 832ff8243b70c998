/*
 * Settings row with an on/off toggle in the value area, plus a value text and an optional summary.
 * The toggle is inflated and added at construction, while the value and summary controllers are
 * created on first use. setup and prepare both just run resetState.
 */
package app.ui.views;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;

public class SwitchSettingHolder extends ItemViewHolder {

	private LinearLayout valueContainer;
	private ImageView tipIcon;
	private HeaderTextController valueHolder;
	private ToggleButton toggle;
	private StubTextView summaryHolder;

	public SwitchSettingHolder(View itemView) {
		super(itemView);
		initViews();

	}

	private void initViews() {
		tipIcon = (ImageView) itemView.findViewById(R.id.ivTip);
		valueContainer = (LinearLayout) itemView.findViewById(R.id.pnlValue);
		// END gravity places the toggle at the trailing edge of the value container.
		valueContainer.setGravity(Gravity.END);
		// Inflated with no parent, so the added view gets the container's default layout params
		// rather than those of its own layout root.
		toggle = (ToggleButton) LayoutInflater.from(valueContainer.getContext())
				.inflate(R.layout.control_settings_switch, null);
		valueContainer.addView(toggle);
		valueContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		ViewHelper.setEnabled(getToggle(), enabled);
		// getValueView creates the header controller if it does not exist yet, so enabling or
		// disabling the row also builds it.
		ViewHelper.setEnabled(getValueView().getHeaderText(), enabled);
	}

	public ToggleButton getToggle() {
		return toggle;
	}

	public HeaderTextController getValueView() {
		if (valueHolder == null) {
			valueHolder = new HeaderTextController(itemView);
		}
		return valueHolder;
	}

	public StubTextView getSummaryView() {
		if (summaryHolder == null) {
			summaryHolder = new StubTextView(itemView, R.id.viewStubSummary);
		}
		return summaryHolder;
	}

	public boolean isChecked() {
		return toggle.isChecked();
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		toggle.setOnCheckedChangeListener(checkedChangeListener);
	}

	public void setOnToggleClickListener(View.OnClickListener listener) {
		toggle.setOnClickListener(listener);
	}

	public void setValue(String value) {
		getValueView().setText(value);
	}

	public void setSummary(String value) {
		getSummaryView().setLabelText(value);
	}

	public void setChecked(boolean checked) {
		// When the state actually changes, this fires the listener set through
		// setOnCheckedChangeListener, including for the call from resetState.
		toggle.setChecked(checked);
	}

	/**
	 * Puts the row in its starting state: toggle off and no summary. The listeners are kept.
	 */
	public void resetState() {
		setChecked(false);
		getSummaryView().setVisible(false);
	}

	public void setup() {
		resetState();
	}

	public void prepare() {
		resetState();
	}

	/**
	 * Writes to the same value view as setValue.
	 */
	public void setTitle(String title) {
		setValue(title);
	}
}
