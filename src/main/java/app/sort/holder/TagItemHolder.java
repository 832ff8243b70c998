package app.sort.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.TagInfo;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import callbacks.ItemListener;

/**
 * Shows the model's tag name; a selected tag is shown selected. A tap selects the item through the
 * listener.
 */
public class TagItemHolder implements SortItemDelegate {

    View itemView;
    TextView tagText;

    public TagItemHolder(View itemView) {
        this.itemView = itemView;
        tagText = itemView.findViewById(R.id.tvText);
    }

    @Override
    public void bind(Object model, Object payload) {
        bindPayload((LiveListModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindTag((LiveListModel) model);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindCallback((LiveListModel) model, listener);
    }

    @CallSuper
    public void bindTag(LiveListModel model) {
        TagInfo tag = model.getTag();
        // Without a tag the view keeps what it showed before.
        if (tag != null) {
            tagText.setText(tag.getName());
            tagText.setSelected(tag.isIs_select());
        }
    }

    /**
     * Payload 0 rebinds the tag, as does a payload whose tag bit is set.
     */
    @CallSuper
    public void bindPayload(LiveListModel model, Object payload) {
        if (payload instanceof Integer) {
            if ((Integer) payload == 0 || model.needUpdate((Integer) payload, LiveListModel.UPDATE_TAG)) {
                bindTag(model);
            }
        }
    }

    @CallSuper
    public void bindCallback(LiveListModel model, ItemListener listener) {
        itemView.setOnClickListener(view -> listener.onItemSelected(view, model));
    }
}
