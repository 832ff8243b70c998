/*
 * Chat input panel of type ADD whose only action is a gallery button. The view is inflated on the
 * first request and starts hidden, and the button and its click handler are bound at that point. A
 * tap on the button hands the current context to the GalleryListener if one is set. bindItem reads
 * the peer from the ChatHost given at construction.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.chat5.ChatHost;
import app.content.ChatCellLayouts;
import chat.message.SpecialIds;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;

public class ImageInputControl extends BaseChatInputControl implements View.OnClickListener {


    public interface GalleryListener {
        void onGalleryOpen(Context context);
    }

    private final ChatHost model;
    private View rootView;
    private View galleryButton;
    private GalleryListener listener;

    public ImageInputControl(Context context, ChatHost model, HudRootView hudRoot, IKeyboardHolder keyboardHolder) {
        super(context, hudRoot, keyboardHolder);
        this.model = model;
    }

    private void updateState(boolean chatOpened) {
    }

    private void bindActions() {
        galleryButton.setOnClickListener(this);
    }

    private void bindViews() {
        galleryButton = getView().findViewById(R.id.btnGallery);
    }

    @Override
    public ChatCellLayouts.ChatInputSourceType getType() {
        return ChatCellLayouts.ChatInputSourceType.ADD;
    }

    @Override
    public View getView() {
        if (rootView == null) {
            // rootView is assigned before bindViews runs, because bindViews calls getView again
            // and would otherwise re-enter this branch.
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.control_chatinputimage, null);
            rootView.setVisibility(View.GONE);
            bindViews();
            bindActions();
        }
        return rootView;
    }

    @Override
    public void clearInput() {
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while no listener is set.
        if (v.getId() == galleryButton.getId() && listener != null) {
            listener.onGalleryOpen(getContext());
        }
    }

    /**
     * The item argument is not used. For a peer with a special id the method returns before
     * updateState, which does nothing here.
     */
    @Override
    public void bindItem(Object item) {
        ChatHost model = getModel();
        if (SpecialIds.isKnownId(model.getPeer().getId2())) {
            return;
        }

        updateState(model.hasChat());
    }

    protected ChatHost getModel() {
        return model;
    }

    /**
     * Can be set or replaced at any time; onClick reads the current value on each tap.
     */
    public void setListener(GalleryListener listener) {
        this.listener = listener;
    }
}
