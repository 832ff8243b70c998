/*
 * A LifecycleView subtype that declares no methods.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface ProgressCallback extends LifecycleView {

}
