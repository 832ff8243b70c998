/*
 * Shows a sticker message from a ModelMessageSticker using the sticker layout's image view.
 * Binding only registers this holder as the model's view, and an update first detaches the holder
 * from the previous model through compareAndResetView.
 */
package app.messages;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.models.IViewMessage;
import com.daltador.alive.models.ModelMessageSticker;
import com.daltador.alive.models.moment.IModelMomentContent;

import tortevik.MomentContentView;

public class StickerMessageViewHolder extends MomentViewHolder implements IViewMessage, MomentContentView {
    private ImageView imageView;

    public StickerMessageViewHolder(ViewGroup container) {
        super(container, R.layout.control_message_momentdatasticker);

        initViews();
        initExtras();
    }

    private void initViews() {
        imageView = (ImageView) getView().findViewById(R.id.img);
    }

    private void initExtras() {
    }

    @Override
    public boolean canUpdate(IModelMomentContent prev, IModelMomentContent next) {
        return compareStickers((ModelMessageSticker) prev, (ModelMessageSticker) next);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    protected void onBind(IModelMomentContent model) {
        bindSticker((ModelMessageSticker) model);
    }

    /**
     * Calls super.canUpdate and then always reports that the holder can update, whatever the two
     * models are.
     */
    public boolean compareStickers(ModelMessageSticker prev, ModelMessageSticker next) {
        super.canUpdate(prev, next);

        if (prev != null) {
            prev.compareAndResetView(this);
        }

        return true;
    }

    /**
     * The model is expected to be non-null, since setView is called on it directly.
     */
    protected void bindSticker(ModelMessageSticker model) {
        model.setView(this);
    }
}
