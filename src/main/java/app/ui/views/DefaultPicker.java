/*
 * Selection controller whose list uses a ServiceListAdapter over the given service, with each cell
 * drawn by a CheckBoxCellAdapter that is tied back to this controller.
 */
package app.ui.views;

import com.daltador.alive.adapters.CatalogListAdapter;
import com.daltador.alive.adapters.ServiceListAdapter;
import com.daltador.alive.help_classes.refactor.BaseService;

import app.feed.adapters.CheckBoxCellAdapter;

import java.util.Set;

public class DefaultPicker extends SelectionController {

	/**
	 * DefaultPickerHolder builds it and passes itself as the listener.
	 */
	DefaultPicker(BaseService service, Set initialSelection, int maxCount,
			SelectionController.SelectionListener listener) {
		super(service, initialSelection, maxCount, listener);
	}

	@Override
	protected CatalogListAdapter createAdapter(BaseService service) {
		return new ServiceListAdapter(service, new CheckBoxCellAdapter(this));
	}
}
