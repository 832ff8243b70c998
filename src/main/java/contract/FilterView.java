package contract;

import app.contract.FilterPanelView;

/**
 * The filter panel; FilterPresenter drives it as a FilterPanelView.
 */
public interface FilterView extends FilterPanelView {
}
