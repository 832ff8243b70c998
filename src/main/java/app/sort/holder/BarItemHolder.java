/*
 * List item delegate that hosts a model's bar view inside its viewContainer frame. Each entry
 * point casts the model to LiveListModel and forwards it. Full binds and payload 0 attach the bar,
 * while listener binding does nothing here. The hook methods are marked CallSuper for subclasses.
 */
package app.sort.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

public class BarItemHolder implements SortItemDelegate {

    View itemView;
    FrameLayout container;

    public BarItemHolder(View itemView) {
        this.itemView = itemView;
        container = itemView.findViewById(R.id.viewContainer);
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


    @CallSuper
    public void bindBar(LiveListModel model) {
        // A view can have only one parent, so the bar's root is removed from any other ViewGroup
        // before it is added here. If the root already sits in this container, nothing is added. A
        // model without a bar item leaves the container as it is.
        if (model.getBarItem() != null) {
            if (model.getBarItem().getRootView().getParent() == null) {
                LogUtils.verbose("BarItem", "addBar");
                container.addView(model.getBarItem().getRootView());
            } else {
                ViewGroup group = (ViewGroup) model.getBarItem().getRootView().getParent();
                if (group != null && group != container) {
                    LogUtils.verbose("BarItem", "removeBar");
                    group.removeView(model.getBarItem().getRootView());
                }
                if (model.getBarItem().getRootView().getParent() == null) {
                    LogUtils.verbose("BarItem", "addBar");
                    container.addView(model.getBarItem().getRootView());
                }

            }
        }
    }

    @CallSuper
    public void bindPayload(LiveListModel model, Object payload) {
        // Only an Integer payload equal to 0 triggers a rebind; other Integer values and
        // non-Integer payloads are ignored.
        if (payload instanceof Integer) {
            if ((Integer) payload == 0) {
                bindBar(model);
            }
        }
    }

    @CallSuper
    public void bindCallback(LiveListModel model, ItemListener listener) {

    }
}
