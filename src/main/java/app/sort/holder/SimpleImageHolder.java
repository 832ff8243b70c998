package app.sort.holder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.models.sort_model.LiveListModel;

/**
 * Live item that shows only its cover image, with the special effect of LiveSpecialHolder.
 */
public class SimpleImageHolder extends LiveSpecialHolder {

    public SimpleImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object model, Object payload) {
        bindPartial((LiveListModel) model, payload);
    }

    @Override
    public void bindModel(Object model) {
        bindFull((LiveListModel) model);
    }

    @Override
    public void bindFull(LiveListModel model) {
        super.bindFull(model);
        HomeSubModule.LiveSingleList multiItem = model.getMultiItem();
        if (multiItem == null) {
            return;
        }
        Glide.with(cover.getContext()).load(multiItem.getData().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(cover);
    }

    /**
     * Payload 0 rebinds everything; a payload with the cover bit reloads the cover.
     */
    @Override
    public void bindPartial(LiveListModel model, Object payload) {
        super.bindPartial(model, payload);
        if (payload instanceof Integer) {
            if ((Integer) payload == 0 || model.needUpdate((Integer) payload, LiveListModel.UPDATE_COVER)) {
                bindFull(model);
            }
        }
    }
}
