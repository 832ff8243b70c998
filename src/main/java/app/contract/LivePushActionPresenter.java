/*
 * A LifecycleView subtype that adds no methods of its own.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LivePushActionPresenter extends LifecycleView {

}
