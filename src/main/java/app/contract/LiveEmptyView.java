/*
 * Adds nothing to LifecycleView; LoginView uses it as its PresenterHolder type argument.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveEmptyView extends LifecycleView {
}
