/*
 * Marker over LifecycleView with no methods of its own.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NewContactMainPresenterContract extends LifecycleView {
}
