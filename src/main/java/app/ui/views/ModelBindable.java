package app.ui.views;

import android.view.View;

/**
 * Contract for a holder that exposes its view and binds an untyped model.
 */
public interface ModelBindable {

    View getView();
    Object getModel();
    void bindModel(Object model);
}
