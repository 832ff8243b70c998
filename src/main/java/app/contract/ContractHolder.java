/*
 * An empty PresenterHolder subtype that declares no methods.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ContractHolder extends PresenterHolder {
}
