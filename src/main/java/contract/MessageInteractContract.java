package contract;

import app.presenter.LifecycleView;

/**
 * Drives the interaction messages list.
 */
public interface MessageInteractContract extends LifecycleView {
}
