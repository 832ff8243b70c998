/*
 * Delegate that binds nothing. Each entry point casts the model to LiveListModel and calls an
 * empty CallSuper hook, and the constructor ignores its view. A non-null model of another type
 * still fails at the cast with ClassCastException.
 */
package app.sort.holder;

import android.view.View;

import androidx.annotation.CallSuper;

import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

public class EmptyHolder implements SortItemDelegate {

    public EmptyHolder(View itemView) {

    }
    @Override
    public void bind(Object model, Object payload) {
        bindPayload((LiveListModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindBar(((LiveListModel) model));
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindCallback(((LiveListModel) model), listener);
    }


    /**
     * These empty hooks act as override points, and CallSuper asks overriders to call them.
     */
    @CallSuper
    public void bindBar(LiveListModel model) {

    }

    @CallSuper
    public void bindPayload(LiveListModel model, Object payload) {

    }

    @CallSuper
    public void bindCallback(LiveListModel model, ItemListener listener) {

    }
}
