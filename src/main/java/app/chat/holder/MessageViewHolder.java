/*
 * Common base for chat message rows. It finds the shared views; binds the sender's avatar, badges,
 * date line, bottom bar, status view and read receipt; and routes clicks to an ItemListener.
 * Subclasses call bindMessage and bindListeners from their own overrides before adding their own
 * content and handlers. Sender info comes from IMUserManager and the flag and avatar frame from
 * UserInfoCache; each may return a value at once, which is drawn right away, or deliver it later
 * through a callback. Partial updates arrive through bind with a payload, which onUpdateEvent
 * matches against the model's update constants.
 */
package app.chat.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.data.UserInfoCache;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import callbacks.ItemListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public abstract class MessageViewHolder implements SortItemDelegate {
    private View itemView;
    private ImageView avatarView;
    private ImageView countryView;
    private ImageView avatarFrameView;
    private TextView dateLineText;
    private View dateLineLayout;
    /**
     * Protected so subclasses can change its status visibility, as the call row does.
     */
    protected ChatViewBottom bottomBar;

    /**
     * Package-visible; setContentClickListener and the long-press handler both act on this one
     * view.
     */
    View contentContainer;
    private ChatViewStatus statusView;
    private Gson gson;

    MessageViewHolder(View view) {
        this.itemView = view;
        this.dateLineText = itemView.findViewById(R.id.tvTipDateLine);
        this.dateLineLayout = itemView.findViewById(R.id.linearDateLine);
        this.avatarView = itemView.findViewById(R.id.ivAvatar);
        this.bottomBar = itemView.findViewById(R.id.viewBottom);
        this.contentContainer = itemView.findViewById(R.id.frameContainer);
        this.statusView = itemView.findViewById(R.id.viewStatus);

        this.countryView = itemView.findViewById(R.id.ivCountry);
        this.avatarFrameView = itemView.findViewById(R.id.ivAvatarFrame);

        this.gson = new Gson();
    }

    @Override
    public void bindWithListener(Object rawData, ItemListener listener) {
        MessageChatModel item = (MessageChatModel) rawData;
        bindListeners(item, listener);
    }

    /**
     * Resets the shared parts of the recycled row, so subclasses run it before binding their own
     * content.
     */
    public void bindMessage(MessageChatModel item) {
        V2TIMMessage message = item.getMessage();

        // A non-null return is drawn at once; otherwise the info may arrive through the callback.
        V2TIMUserFullInfo userFullInfo = IMUserManager.getInstance().getUserInfoAsync(message.getSender(), new RequestCallback() {
            @Override
            public void onMessage(String data) {
                RequestHelper.requestText(this, data);
            }

            @Override
            public void onSuccess(Object data) {
                RequestHelper.requestObject(this, data);
            }

            @Override
            public void onFailure(Object data) {
                // This path passes the object it receives to showAvatar as the user's info.
                showAvatar((V2TIMUserFullInfo) data);
            }

            @Override
            public void onErrorCode(int errorCode) {

            }
        });

        if (userFullInfo != null) {
            showAvatar(userFullInfo);
        }

        this.bottomBar.bind(message);
        this.statusView.bind(message);

        // An empty or null date line hides the whole date header.
        if (!TextUtils.isEmpty(item.getDateLine())) {
            this.dateLineLayout.setVisibility(View.VISIBLE);
            this.dateLineText.setText(item.getDateLine());
        } else {
            this.dateLineLayout.setVisibility(View.GONE);
        }

        // The row shows as read if either the SDK's peer-read flag or the model's own read flag is
        // set.
        setReadState(message.isPeerRead() || item.isRead());
    }

    private void showAvatar(V2TIMUserFullInfo userFullInfo) {
        // The avatar is decoded as a bitmap at 44dp square, and the placeholder is used both while
        // loading and on error.
        Glide.with(itemView.getContext()).asBitmap()
                .load(userFullInfo.getFaceUrl())
                .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(this.avatarView));

        // Any exception from the cache lookup hides both the flag and the frame instead of leaving
        // a previous bind's badges visible.
        try {
            UserInfoModule module = UserInfoCache.getInstance().fetchUserInfo(userFullInfo.getUserID(), new RequestCallback() {
                @Override
                public void onMessage(String data) {
                    RequestHelper.requestText(this, data);
                }

                @Override
                public void onSuccess(Object data) {
                    showUserBadges((UserInfoModule) data);
                }

                @Override
                public void onFailure(Object data) {
                    RequestHelper.requestData(this, data);
                }

                @Override
                public void onErrorCode(int errorCode) {

                }
            });
            // A cached module is drawn immediately, and the callback's onSuccess draws one that
            // arrives later.
            if (module != null) {
                showUserBadges(module);
            }

        } catch (Exception ignored) {
            this.avatarFrameView.setVisibility(View.GONE);
            this.countryView.setVisibility(View.GONE);
        }
    }

    private void showUserBadges(UserInfoModule module) {
        // A missing module or missing info hides both badges.
        if (module != null && module.getInfo() != null) {
            this.countryView.setVisibility(View.VISIBLE);
            Glide.with(itemView.getContext()).asBitmap()
                    .load(module.getInfo().getFlag_circle())
                    .override((int) My.Device.dpToPixels(44), (int) My.Device.dpToPixels(44))
                    .into(new BitmapImageViewTarget(this.countryView));
            // The frame shows only when both user_frame and its frame exist. A WebP URL is
            // preferred, with the same FitCenter transform as stickers, and otherwise the plain
            // image is loaded.
            if (module.getInfo().getUser_frame() != null && module.getInfo().getUser_frame().getFrame() != null) {
                this.avatarFrameView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(module.getInfo().getUser_frame().getFrame().getWebp())) {
                    FitCenter requestOption = new FitCenter();
                    Glide.with(this.avatarFrameView.getContext())
                            .load(module.getInfo().getUser_frame().getFrame().getWebp())
                            .optionalTransform(requestOption)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(requestOption))
                            .into(this.avatarFrameView);
                } else {
                    Glide.with(this.avatarFrameView.getContext()).load(module.getInfo().getUser_frame().getFrame().getImage()).into(this.avatarFrameView);
                }
            } else {
                this.avatarFrameView.setVisibility(View.GONE);
            }
        } else {
            this.avatarFrameView.setVisibility(View.GONE);
            this.countryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(Object rawData, Object payload) {
        MessageChatModel item = (MessageChatModel) rawData;
        onUpdateEvent(item, payload);
    }

    public void onUpdateEvent(MessageChatModel item, Object payload) {
        // On a receipt update only the SDK's peer-read flag is used, while bindMessage also checks
        // the model's flag.
        if (payload.equals(MessageChatModel.UPDATE_RECEIPT)) {
            this.bottomBar.updateStatusVisibility(item.getMessage());
            setReadState(item.getMessage().isPeerRead());
        }
        // Payloads that match neither constant cause no change here.
        if (payload.equals(MessageChatModel.UPDATE_STATUS)) {
            this.statusView.bind(item.getMessage());
        }
    }

    /**
     * Any message not sent by the current user counts as incoming.
     */
    boolean isIncoming(V2TIMMessage message) {
        return !message.isSelf();
    }

    public void setReadState(boolean isRead) {
        this.bottomBar.setReceiptStatus(isRead);
    }

    /**
     * Subclasses that override this call super first, so these three handlers stay in place.
     */
    public void bindListeners(MessageChatModel model, ItemListener listener) {
        this.contentContainer.setOnLongClickListener(v -> onContentLongClick(listener, model, v));
        this.avatarView.setOnClickListener(v -> onAvatarClick(listener, model, v));
        this.statusView.setFailClickListener(v -> onFailClick(listener, model, v));
    }

    private static void onFailClick(ItemListener listener, MessageChatModel item, View v) {
        if (listener != null) {
            listener.onItemSelected(v, item);
        }
    }

    private static void onAvatarClick(ItemListener listener, MessageChatModel item, View v) {
        if (listener != null) {
            listener.onItemSelected(v, item);
        }
    }

    /**
     * Returning false marks the long press as not consumed, so the container's click listener can
     * still fire when the finger lifts.
     */
    private static boolean onContentLongClick(ItemListener listener, MessageChatModel item, View v) {
        if (listener != null) {
            listener.onItemAction(v, item);
        }
        return false;
    }

    /**
     * Replaces any earlier click listener on the container, because a view holds only one.
     */
    void setContentClickListener(View.OnClickListener contentClickListener) {
        this.contentContainer.setOnClickListener(contentClickListener);
    }
}
