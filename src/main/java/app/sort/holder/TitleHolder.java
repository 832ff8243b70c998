/*
 * Delegate that shows a model's left title in its tvText view. Full binds and payload 0 set the
 * title, and listener binding does nothing.
 */
package app.sort.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

public class TitleHolder implements SortItemDelegate {

    View itemView;
    TextView titleText;

    public TitleHolder(View itemView) {
        this.itemView = itemView;
        titleText = itemView.findViewById(R.id.tvText);
    }

    @Override
    public void bind(Object model, Object payload) {
        // The cast means a non-null model of another type throws ClassCastException.
        bindPayload((LiveListModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindTitle(((LiveListModel) model));
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindCallback(((LiveListModel) model), listener);
    }


    @CallSuper
    public void bindTitle(LiveListModel model) {
        // A null or empty title leaves the TextView's current text in place, so a reused view
        // keeps any earlier text.
        if (model.getLeftTitle() != null && !model.getLeftTitle().isEmpty()) {
            titleText.setText(model.getLeftTitle());
        }

    }

    @CallSuper
    public void bindPayload(LiveListModel model, Object payload) {
        // Any payload other than Integer 0 is ignored.
        if (payload instanceof Integer) {
            if ((Integer) payload == 0) {
                bindTitle(model);
            }
        }
    }

    @CallSuper
    public void bindCallback(LiveListModel model, ItemListener listener) {

    }
}
