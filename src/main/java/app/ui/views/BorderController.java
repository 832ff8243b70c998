/*
 * Wraps a bordered layout whose visibility follows the bound model's border flag. It can force the
 * border view to a fixed pixel height, and getParentController clones the controller with the same
 * layout choice.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.AdvancedModelBorder;

public class BorderController extends ControllerAdvanced {
		private int borderHeight;
		/**
		 * The height is written straight into the border view's layout params, so it is in pixels.
		 */
		public BorderController(Context context, int height){
				super(context, R.layout.control_border);
				borderHeight = height;
				View border = getView().findViewById(R.id.viewBorder);
				ViewGroup.LayoutParams params = border.getLayoutParams();
				params.height = borderHeight;
				border.setLayoutParams(params);
		}

		public BorderController(Context context){
				super(context, R.layout.control_palsborder);
		}

		@Override
		public IControllerPrototype getParentController() {
				// A height of zero marks a controller built with the one-argument constructor,
				// because that constructor never sets borderHeight.
				if(borderHeight > 0)
						return new BorderController(context, borderHeight);
				else return new BorderController(context);
		}

		@Override
		protected void onModelBound(Object model) {
				bindBorder((AdvancedModelBorder)model);
		}

		protected void bindBorder(AdvancedModelBorder model){
				super.onModelBound(model);
				// INVISIBLE, not GONE, so the row keeps its space when the border is off.
				if(model.getBorder())
						view.setVisibility(View.VISIBLE);
				else view.setVisibility(View.INVISIBLE);
		}
}
