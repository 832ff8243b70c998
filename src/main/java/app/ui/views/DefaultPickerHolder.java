/*
 * Search list dialog that uses DefaultPicker as its selection controller, so the list shows
 * checkbox cells; createView returns the dialog's view.
 */
package app.ui.views;

import android.view.View;

import com.daltador.alive.help_classes.refactor.BaseService;

import java.util.Set;

public class DefaultPickerHolder extends SearchListDialog {

	public DefaultPickerHolder(View parent, String header, Set selected, int maxCount,
			BaseService service, SearchListDialog.SearchListListener listener) {
		super(parent, header, selected, maxCount, service, listener);
	}

	@Override
	protected SelectionController createSearchController(BaseService service, Set initialSelection,
			int maxCount) {
		// This holder is passed as the selection listener, so selection changes come back to it.
		return new DefaultPicker(service, initialSelection, maxCount, this);
	}

	public View createView() {
		return getView();
	}
}
