/*
 * Shows one location as a list row with a title and an optional subtitle, and reports clicks on
 * the row to a listener with the bound location model. onModelBound hands the model to
 * bindLocation, which also runs the base binding. getParentController builds a fresh controller
 * sharing the profile and listener.
 */
package app.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.AdvancedModelLocation;
import com.daltador.alive.models.geo_location.ModelGeoPlace;

public class LocationController extends ControllerAdvanced implements View.OnClickListener {
	private UserSessionContext profile;
	private TextView titleView;
	private TextView subtitleView;
	private OnLocationClickListener listener;

	//region ====================================================CONSTRUCTORS========================================================

	public LocationController(Context context, UserSessionContext profile){
		super(context, R.layout.layout_li_location);
		this.profile = profile;
	}


	//endregion

	@Override
	public IControllerPrototype getParentController() {
		// The copy gets the same listener, so rows created from this prototype report clicks the
		// same way.
		LocationController controller = new LocationController(context, profile);
		controller.setListener(listener);
		return controller;
	}

	@Override
	protected void onModelBound(Object model) {
		bindLocation((AdvancedModelLocation)model);
	}

	@Override
	protected void initViews() {
		super.initViews();

		titleView = (TextView) getView().findViewById(R.id.txtFirst);
		subtitleView = (TextView) getView().findViewById(R.id.txtSecond);
		// The whole row is the click target; onClick checks the clicked view's id against it.
		getView().setOnClickListener(this);
	}

	//region ==================================================ON CLICKS=============================================================

	@Override
	public void onClick(View v) {
		// Clicks are ignored until a listener is set; the model passed is whatever was bound last.
		if(v.getId() == getView().getId() && listener != null)
			listener.onLocationSelected((AdvancedModelLocation)getModel());
	}

	//endregion

	//region =================================================BIND LOCATION===================================================

	protected void bindLocation(AdvancedModelLocation model){
		// The base onModelBound is called directly because this class's override only redirects
		// here.
		super.onModelBound(model);
		final ModelGeoPlace modelPlace = model.getModel();
		titleView.setText(modelPlace.getTitle());
		String secondaryText = modelPlace.getSecondaryText();
		// An empty or null subtitle is cleared and set to GONE, so the row collapses to the title
		// alone.
		if(TextUtils.isEmpty(secondaryText)){
			subtitleView.setText("");
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setText(secondaryText);
			subtitleView.setVisibility(View.VISIBLE);
		}
		
	}

	//endregion

	public LocationController setListener(OnLocationClickListener listener) {
		// Returns this so the call can be chained.
		this.listener = listener;
		return this;
	}

	//REGION ================================================ONLOCATION CLICK LISTENER=========================================

	public interface OnLocationClickListener {
		void onLocationSelected(AdvancedModelLocation modelLocation);
	}

	//endregion
}
