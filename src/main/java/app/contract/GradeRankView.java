/*
 * A PresenterHolder subtype that declares no methods of its own.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface GradeRankView extends PresenterHolder {
}
