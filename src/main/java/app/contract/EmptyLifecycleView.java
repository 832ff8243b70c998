/*
 * Marker contract that declares nothing beyond what LifecycleView already requires.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface EmptyLifecycleView extends LifecycleView {
}
