/*
 * A LifecycleView subtype that adds no methods.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface MessageClubContract extends LifecycleView {

}
