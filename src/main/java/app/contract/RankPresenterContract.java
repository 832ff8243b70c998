/*
 * An empty LifecycleView subtype with nothing added.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface RankPresenterContract extends LifecycleView {
}
