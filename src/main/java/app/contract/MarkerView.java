/*
 * Declares no members of its own beyond those of LifecycleView.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface MarkerView extends LifecycleView {
}
