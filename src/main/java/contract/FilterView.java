package contract;

import app.contract.PlainViewE;

/**
 * The filter panel; FilterPresenter drives it as a PlainViewE.
 */
public interface FilterView extends PlainViewE {
}
