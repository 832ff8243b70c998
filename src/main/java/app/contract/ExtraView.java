package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.help_classes.InitLifecycle;

/**
 * Declares no methods. It combines InitLifecycle with PresenterHolder.
 */
public interface ExtraView extends InitLifecycle, PresenterHolder {
}
