/*
 * Shared binding for chat message rows. Subclasses call bindMessage first, and it records the
 * bound model and fills in the sender's avatar, nickname, identity badge, country flag and avatar
 * frame. It then binds the bottom and status views, the date line and the read receipt. Partial
 * refreshes arrive through bind/applyUpdate with a payload constant, and click wiring through
 * bindWithListener/setListeners. The boundModel field is the shared state that lets the
 * asynchronous profile callback drop results for a row that has since been rebound.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.daltador.chat.entities.NimUserExtra;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import callbacks.ItemListener;
import glidetargets.ImageLoadTarget;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Базовое представление сообщения (V2TIMMessage) в чате
 */
public abstract class BaseChatView implements SortItemDelegate {
    private TextView dateLineText;
    private View dateLineLayout;
    private ImageView avatarView;
    private ImageView countryView;
    private ImageView avatarFrameView;
    private TextView nicknameView;
    private TextView identityView;

    protected ChatViewBottom bottomView;
    /**
     * Package-private so subclasses can set the bubble background and the click handler on it.
     */
    View frameContainer;
    private ChatViewStatus statusView;
    private View itemView;
    private Gson gson;
    /**
     * Model of the latest bindMessage call, compared by reference in the profile callback to
     * discard stale results.
     */
    private MessageChatModel boundModel;

    BaseChatView(View itemView) {
        this.itemView = itemView;
        dateLineText = itemView.findViewById(R.id.tvTipDateLine);
        dateLineLayout = this.itemView.findViewById(R.id.linearDateLine);
        avatarView = this.itemView.findViewById(R.id.ivAvatar);
        bottomView = itemView.findViewById(R.id.viewBottom);
        frameContainer = this.itemView.findViewById(R.id.frameContainer);
        statusView = itemView.findViewById(R.id.viewStatus);
        countryView = this.itemView.findViewById(R.id.ivCountry);
        avatarFrameView = this.itemView.findViewById(R.id.ivAvatarFrame);
        nicknameView = this.itemView.findViewById(R.id.tvNickname);
        identityView = this.itemView.findViewById(R.id.tvUserIdentity);

        nicknameView = this.itemView.findViewById(R.id.tvNickname);

        gson = new Gson();
    }

    /**
     * Returns without touching any view when the profile is null, the context is null, or the
     * context is a destroyed Activity, so Glide is not started for a finished screen.
     */
    private void loadUserInfo(V2TIMUserFullInfo info, MessageChatModel model) {
        if (info == null || itemView.getContext() == null || (itemView.getContext() instanceof Activity &&
                ((Activity) itemView.getContext()).isDestroyed())) return;

        Glide.with(itemView.getContext())
                .asBitmap()
                .load(info.getFaceUrl())
                .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new ImageLoadTarget(avatarView));

        // Nickname and identity badge are written only for incoming messages. Identity 1, 2 and 3
        // map to the club_leader, Administrator and streamers strings with skins 1 to 3, and any
        // other value hides the badge.
        if (isIncoming(model.getMessage())) {
            if (nicknameView != null) {
                nicknameView.setText(info.getNickName());
                if (model.getIdentity() == 1) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.club_leader));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_1);
                } else if (model.getIdentity() == 2) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.Administrator));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_2);
                } else if (model.getIdentity() == 3) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.streamers));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_3);
                } else {
                    identityView.setVisibility(View.GONE);
                }
            }
        }

        // Custom info values are read as UTF-8 text, and the map is parsed as JSON into
        // NimUserExtra. A null result, or any exception from the parse or the nested getters,
        // hides both the flag and the frame instead of failing the bind.
        try {
            Map<String, String> customInfo = new HashMap<>();
            // Each custom-info value is a byte array, turned into a String so the map can be
            // serialised as plain JSON.
            for (Map.Entry<String, byte[]> entry : info.getCustomInfo().entrySet()) {
                customInfo.put(entry.getKey(), new String(entry.getValue(), StandardCharsets.UTF_8));
            }
            // Serialising the map and parsing it back lets Gson map the custom-info keys onto
            // NimUserExtra.
            NimUserExtra nimUserExtra = gson.fromJson(gson.toJson(customInfo), NimUserExtra.class);
            if (nimUserExtra != null) {
                // The flag view is shown whenever parsing yields an object, even if the flag URL
                // inside it is empty.
                countryView.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(nimUserExtra.getFlag_circle())
                        .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                        .into(new ImageLoadTarget(countryView));
                if (nimUserExtra.getUser_frame() != null && nimUserExtra.getUser_frame().getFrame() != null) {
                    avatarFrameView.setVisibility(View.VISIBLE);
                    // An animated WebP frame is preferred and gets FitCenter applied to both
                    // static bitmaps and WebpDrawable frames. Without a WebP URL, the plain image
                    // URL is loaded.
                    if (!TextUtils.isEmpty(nimUserExtra.getUser_frame().getFrame().getWebp())) {
                        FitCenter bitmapTransformation = new FitCenter();
                        Glide.with(avatarFrameView.getContext())
                                .load(nimUserExtra.getUser_frame().getFrame().getWebp())
                                .optionalTransform(bitmapTransformation)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation))
                                .into(avatarFrameView);
                    } else {
                        Glide.with(avatarFrameView.getContext())
                                .load(nimUserExtra.getUser_frame().getFrame().getImage())
                                .into(avatarFrameView);
                    }
                } else {
                    avatarFrameView.setVisibility(View.GONE);
                }
            } else {
                avatarFrameView.setVisibility(View.GONE);
                countryView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            avatarFrameView.setVisibility(View.GONE);
            countryView.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for payload-based partial updates, routed to applyUpdate.
     */
    @Override
    public void bind(Object model, Object payload) {
        applyUpdate((MessageChatModel) model, payload);
    }

    @Override
    public void bindWithListener(Object model, ItemListener cb) {
        setListeners((MessageChatModel) model, cb);
    }

    /**
     * Subclasses call this before their own binding. boundModel is set before the profile request
     * so the callback's staleness check sees the new model.
     */
    public void bindMessage(MessageChatModel model) {
        V2TIMMessage message = model.getMessage();
        boundModel = model;
        String id = message.getSender();
        if (id == null) {
            message.getElemType();
        }
        // The synchronous result of getUserInfoAsync is applied at once. When it is null,
        // loadUserInfo returns without change and the row is filled later by onSuccess, using the
        // first profile in the list, if the row still shows this model.
        loadUserInfo(IMUserManager.getInstance().getUserInfoAsync(id,new RequestCallback(){

            @Override
            public void onErrorCode(int i) {

            }

            @Override
            public void onFailure(Object o) {
                // Failures and text messages are forwarded to RequestHelper together with this
                // callback.
                RequestHelper.requestData(this, o);
            }

            @Override
            public void onSuccess(Object o) {
                // Drops the result when the row has been rebound to another model in the meantime.
                if (model != boundModel) return;
                // Only the first profile in the returned list is used.
                loadUserInfo(((List<V2TIMUserFullInfo>) o).get(0), model);
            }

            @Override
            public void onMessage(String s) {
                RequestHelper.requestText(this, s);
            }
        }), model);

        bottomView.bind(message);
        // The bottom status starts hidden, and setPeerRead below then applies the receipt state.
        bottomView.setStatusVisible(false);
        statusView.bind(message);
        // The date separator is shown only when the model carries non-empty date text.
        if (!TextUtils.isEmpty(model.getDateLine())) {
            dateLineLayout.setVisibility(View.VISIBLE);
            dateLineText.setText(model.getDateLine());
        } else {
            dateLineLayout.setVisibility(View.GONE);
        }
        setPeerRead(message.isPeerRead());
    }

    /**
     * The payload must be non-null because equals is called on it. Each check is independent, so
     * exactly the matching section runs for a given constant.
     */
    public void applyUpdate(MessageChatModel model, Object payload) {
        if (payload.equals(MessageChatModel.UPDATE_RECEIPT)) {
            bottomView.updateStatusVisibility(model.getMessage());
            setPeerRead(model.getMessage().isPeerRead());
        }
        if (payload.equals(MessageChatModel.UPDATE_STATUS)) {
            statusView.bind(model.getMessage());
        }
        if (payload.equals(MessageChatModel.UPDATE_IDENTITY)) {
            // Outgoing messages are left unchanged by an identity update, mirroring the rule in
            // loadUserInfo.
            if (isIncoming(model.getMessage())) {
                if (model.getIdentity() == 1) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.club_leader));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_1);
                } else if (model.getIdentity() == 2) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.Administrator));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_2);
                } else if (model.getIdentity() == 3) {
                    identityView.setVisibility(View.VISIBLE);
                    identityView.setText(ContextHelper.getString(R.string.streamers));
                    identityView.setBackgroundResource(R.drawable.skin_team_identity_3);
                } else {
                    identityView.setVisibility(View.GONE);
                }
            }
        }
    }

    boolean isIncoming(V2TIMMessage message) {
        return !message.isSelf();
    }

    public void setPeerRead(boolean read) {
        bottomView.setReceiptStatus(read);
    }


    /**
     * A null cb makes every handler a no-op. A frame long click returns false and does not consume
     * the event. An avatar long click returns true and consumes it, so no avatar click follows it.
     */
    public void setListeners(
            MessageChatModel model,
            ItemListener cb
    ) {
        frameContainer.setOnLongClickListener(view -> {
            if (cb != null) cb.onItemAction(view, model);
            return false;
        });
        avatarView.setOnClickListener(view -> {
            if (cb != null) cb.onItemSelected(view, model);
        });
        avatarView.setOnLongClickListener(view -> {
            if (cb != null) cb.onItemAction(view, model);
            return true;
        });
        // Tapping the failed-send indicator is reported as a selection of the model.
        statusView.setFailClickListener(view -> {
            if (cb != null) cb.onItemSelected(view, model);
        });
    }

    /**
     * Lets subclasses such as AudioChatView install their own bubble click behaviour.
     */
    void setFrameClickListener(View.OnClickListener listener) {
        frameContainer.setOnClickListener(listener);
    }
}
