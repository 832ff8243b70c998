/*
 * Creates chat row holders and the popup menus for messages and for the chat. getViewType turns a
 * chat item's cell layout into its enum ordinal, and createViewHolder turns that ordinal back into
 * a layout to choose the holder class, so both sides rely on the same enum order.
 * createActionsMenu and createChatMenu inflate menus and bind only the items the message or chat
 * state allows. Each item click passes through handleMessageAction or handleChatAction, which hide
 * the menu and then forward the item's MenuAction to the ChatCallbacks given at construction.
 */
package app.feed.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.ISupportText;
import com.daltador.alive.models.ISupportTranslation;
import com.daltador.alive.models.ModelMessageBase;

import app.anim.ItemViewBinder;
import app.ui.views.AdvertisementChatCell;
import app.ui.views.AggregatorMessageHolder;
import app.ui.views.AudioMessageView;
import app.ui.views.CallMessageHolder;
import app.ui.views.ChatItemHolder;
import app.ui.views.ChatSeparatorView;
import app.ui.views.ChatTextCell;
import app.ui.views.ChatTextHolder;
import app.ui.views.GameMessageHolder;
import app.ui.views.ImageMessageCell;
import app.ui.views.MultiTextMessageView;
import app.ui.views.PictureMessageView;
import app.ui.views.StickerMessageView;
import app.ui.views.SystemInfoHolder;
import app.ui.views.TextMessageCell;
import app.ui.views.TextMessageHolder;
import app.ui.views.VideoMessageCell;
import app.chat5.ChatHost;
import app.core2.AppConfig;
import app.content.ChatCellLayouts;
import app.chat2.ItemBinder;
import app.chat2.MenuAction;
import chat.message.MessageFlags;

public class ChatMessageCellFactory implements ChatMessageAdapter {
    /**
     * Receives every menu action and is passed to each holder this factory builds.
     */
    private final ChatCallbacks chatCallbacks;
    /**
     * getChatHud returns this HUD unchanged.
     */
    private final HudRootView chatHud;

    public ChatMessageCellFactory(ChatCallbacks chatCallbacks, HudRootView hudRootView) {
        this.chatCallbacks = chatCallbacks;
        this.chatHud = hudRootView;
    }

    /**
     * Shared by the two translate branches of createActionsMenu so both bind the same item.
     */
    private static void addTranslateItem(View view, View.OnClickListener onClickListener) {
        ItemViewBinder.bindItem(view, R.id.messageTranslate, MenuAction.MESSAGE_TRANSLATE, R.string.menu_translate, R.drawable.ic_content_translate, R.color.lrp_orange2, onClickListener);
    }

    private View buildChatMenu(Context context, ChatHost chatHost, View.OnClickListener onClickListener) {
        // The menu is inflated without a parent, so the caller has to attach or show it.
        View menu = LayoutInflater.from(context).inflate(R.layout.layout_free_chat_actions_menu, null, false);
        // The admin section and its chat-info item appear only in developer mode.
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            menu.findViewById(R.id.adminChatMenu).setVisibility(View.VISIBLE);
            ItemViewBinder.bindTextItem(menu, R.id.devObjectData, MenuAction.CHAT_ACTION_ADMIN_INFO, R.string.admin_show_chat_info, onClickListener);
        }
        ItemViewBinder.bindTextItem(menu, R.id.actionPreviewProfile, MenuAction.CHAT_ACTION_PREVIEW_PROFILE, R.string.view_profile, onClickListener);
        // Report is offered unless the peer's account flags have bit 64 set.
        if (!ProfileUtils.hasFlag(chatHost.getPeer().getUser(), 64)) {
            ItemViewBinder.bindTextItem(menu, R.id.actionReportUser, MenuAction.CHAT_ACTION_REPORT_USER, R.string.report_user, onClickListener);
        }
        // Ignore is offered only when all three hold: a chat exists, it is not paused, and it is
        // at the bottom.
        if (chatHost.hasChat() && !chatHost.isPaused() && chatHost.isAtBottom()) {
            ItemViewBinder.bindTextItem(menu, R.id.actionIgnoreUser, MenuAction.CHAT_ACTION_IGNORE, R.string.ignore_user, onClickListener);
        }
        // Delete history is bound only while the chat host reports it is refreshing.
        if (chatHost.isRefreshing()) {
            ItemViewBinder.bindTextItem(menu, R.id.actionDeleteHistory, MenuAction.CHAT_ACTION_DELETE_HISTORY, R.string.delete_chat_history, onClickListener);
        }
        return menu;
    }

    private ChatCallbacks getChatCallbacks() {
        return this.chatCallbacks;
    }

    private static boolean isCommentable(ModelMessageBase modelMessageBase) {
        // A message marked not supported is never commentable, whatever isSupportComment returns.
        return !modelMessageBase.isNotSupported() ? modelMessageBase.isSupportComment() : false;
    }

    private static boolean isForwardable(ModelMessageBase modelMessageBase) {
        // Each flag is tested as a whole mask. A message is blocked only when every bit of
        // FLAG_SYSTEM, or every bit of FLAG_SECRET, is set in its type, so a partial match still
        // allows forwarding.
        return ((modelMessageBase.getType() & MessageFlags.FLAG_SYSTEM) != MessageFlags.FLAG_SYSTEM) && (modelMessageBase.getType() & MessageFlags.FLAG_SECRET) != MessageFlags.FLAG_SECRET;
    }

    private static boolean isTextSupported(ModelMessageBase modelMessageBase) {
        // A message marked not supported never offers text items, even when isSupportText is true.
        return !modelMessageBase.isNotSupported() ? modelMessageBase.isSupportText() : false;
    }

    private void handleMessageAction(ModelMessageBase modelMessageBase, View view) {
        // Hides the menu before dispatching. The cast expects each bound item's tag to hold a
        // MenuAction, and any other tag type throws ClassCastException.
        this.chatCallbacks.hideMenu();
        this.chatCallbacks.onMessageAction((MenuAction) view.getTag(), modelMessageBase);
    }

    private void handleChatAction(ChatHost chatHost, View view) {
        this.chatCallbacks.hideMenu();
        this.chatCallbacks.onChatAction((MenuAction) view.getTag(), chatHost);
    }

    @Override
    public int getViewType(IModelBase model) {
        // Models that are not IChatItem throw ClassCastException.
        return getViewType((IChatItem) model);
    }

    @Override
    public HudRootView getChatHud() {
        return this.chatHud;
    }

    // Returns null when no action applies to the message.
    @Override
    public View createActionsMenu(Context context, ModelMessageBase model) {
        // A menu is built only for messages whose asset state is NONE or NORMAL and that are not
        // system-style.
        if (model == null || (model.getAssetState() != EAssetState.NONE && model.getAssetState() != EAssetState.NORMAL) || model.isSystemStyleMessage()) {
            return null;
        }
        // One listener serves every item and captures this message, so the action tag alone tells
        // items apart.
        View.OnClickListener listener = view -> handleMessageAction(model, view);
        View menu = LayoutInflater.from(context).inflate(R.layout.layout_messages_actions_menu, null, false);
        // itemCount counts only the optional items. It decides the null return for messages that
        // cannot be forwarded.
        int itemCount = 0;
        if (isCommentable(model)) {
            ItemViewBinder.bindItem(menu, R.id.messageComment, MenuAction.MESSAGE_COMMENT, R.string.menu_correct, R.drawable.ic_content_correct, R.color.lrp_orange2, listener);
            itemCount = 0 + 1;
        }
        if (isTextSupported(model)) {
            // isSupportText is checked again right before the cast to ISupportText. An empty copy
            // text means no copy item is shown.
            if (model.isSupportText() && !TextUtils.isEmpty(((ISupportText) model).copyText())) {
                ItemViewBinder.bindItem(menu, R.id.messageCopy, MenuAction.MESSAGE_COPY, R.string.menu_copy, R.drawable.ic_content_copy, R.color.lrp_orange2, listener);
                itemCount++;
            }
            if (model.isSupportTranslation()) {
                ISupportTranslation translatable = (ISupportTranslation) model;
                // When a translation exists, copy-translation needs a non-empty translation, and
                // translate is offered again only for plain text that canBeTranslated and is not
                // smileys only.
                if (translatable.hasTranslation()) {
                    if (!TextUtils.isEmpty(translatable.copyTranslation())) {
                        ItemViewBinder.bindItem(menu, R.id.messageCopyTranslation, MenuAction.MESSAGE_COPY_TRANSLATION, R.string.menu_copy_translation, R.drawable.ic_content_copy_translation, R.color.lrp_orange2, listener);
                        itemCount++;
                    }
                    if (model.getType() == MessageFlags.TYPE_TEXT && translatable.canBeTranslated() && !translatable.isSmilesOnly()) {
                        addTranslateItem(menu, listener);
                        itemCount++;
                    }
                } else if (model.getType() == MessageFlags.TYPE_TEXT && !translatable.isSmilesOnly()) {
                    addTranslateItem(menu, listener);
                    itemCount++;
                }
            }
        }
        // Delete needs a positive message id. An id of 0 or below gets no delete item.
        if (model.getMessageId() > 0) {
            ItemViewBinder.bindItem(menu, R.id.messageDelete, MenuAction.MESSAGE_DELETE, R.string.delete, R.drawable.ic_content_delete, R.color.lrp_orange2, listener);
            itemCount++;
        }
        // Forward is not counted. A forwardable message therefore always gets the menu, even with
        // a count of 0. For example, a secret message with id 0 and no text support has a count of
        // 0 and returns null.
        if (!isForwardable(model)) {
            return itemCount > 0 ? menu : null;
        }
        ItemViewBinder.bindItem(menu, R.id.messageForward, MenuAction.MESSAGE_FORWARD, R.string.forward, R.drawable.ic_content_forward, R.color.lrp_orange2, listener);
        return menu;
    }

    @Override
    public ItemBinder createViewHolder(ViewGroup viewGroup, int viewType) {
        ChatItemHolder chatItemHolder;
        // The view type is used as a ChatCellLayout ordinal and must come from the same enum ordering
        // as getViewType. An out-of-range value throws ArrayIndexOutOfBoundsException.
        ChatCellLayouts.ChatCellLayout cellLayout = ChatCellLayouts.ChatCellLayout.values()[viewType];
        switch (cellLayout) {
            case TEXT_LEFT:
            case TEXT_RIGHT:
                chatItemHolder = new ChatTextCell(viewGroup, cellLayout, getChatCallbacks());
                break;
            case AUDIO_LEFT:
            case AUDIO_RIGHT:
                chatItemHolder = new AudioMessageView(viewGroup, cellLayout, getChatCallbacks());
                break;
            case PICTURE_LEFT:
            case PICTURE_RIGHT:
                chatItemHolder = new ImageMessageCell(viewGroup, cellLayout, getChatCallbacks());
                break;
            case CELL_ASSEMBLY_LEFT:
            case CELL_ASSEMBLY_RIGHT:
                chatItemHolder = new MultiTextMessageView(viewGroup, cellLayout, getChatCallbacks());
                break;
            case LINE_DATE:
            case LINE_NEW_MESSAGES:
                chatItemHolder = new ChatSeparatorView(viewGroup, cellLayout, getChatCallbacks());
                break;
            case TRANSLATION_LEFT:
            case TRANSLATION_RIGHT:
                chatItemHolder = new TextMessageCell(viewGroup, cellLayout, getChatCallbacks());
                break;
            case GAME_INFO:
                chatItemHolder = new GameMessageHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case GAME_SYSTEM:
                chatItemHolder = new SystemInfoHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case MESSAGE_SYSTEM:
                chatItemHolder = new TextMessageHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case STICKER_LEFT:
            case STICKER_RIGHT:
                chatItemHolder = new StickerMessageView(viewGroup, cellLayout, getChatCallbacks());
                break;
            case AGGREGATE_REMOVE:
                chatItemHolder = new AggregatorMessageHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case CALL_RIGHT:
            case CALL_LEFT:
                chatItemHolder = new CallMessageHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case ADVERTISEMENT_RIGHT:
            case ADVERTISEMENT_LEFT:
                chatItemHolder = new AdvertisementChatCell(viewGroup, cellLayout, getChatCallbacks());
                break;
            case VIDEO_LEFT:
            case VIDEO_RIGHT:
                chatItemHolder = new VideoMessageCell(viewGroup, cellLayout, getChatCallbacks());
                break;
            case SYSTEM_STYLE_MESSAGE:
                chatItemHolder = new ChatTextHolder(viewGroup, cellLayout, getChatCallbacks());
                break;
            case PICTURE_DISABLED:
                chatItemHolder = new PictureMessageView(viewGroup, cellLayout, getChatCallbacks());
                break;
            default:
                // Layouts with no case return null.
                chatItemHolder = null;
                break;
        }
        return chatItemHolder;
    }

    @Override
    public ChatHost getChat() {
        // Read from the callbacks on each call rather than stored.
        return this.chatCallbacks.getChatContext();
    }

    public View createChatMenu(Context context, ChatHost chatHost) {
        // Returns null for a null host. Otherwise the listener captures the host so each action is
        // sent with it.
        if (chatHost == null) {
            return null;
        }
        return buildChatMenu(context, chatHost, view -> handleChatAction(chatHost, view));
    }

    public int getViewType(IChatItem item) {
        // The id depends on declaration order in ChatCellLayout and pairs with the values() lookup
        // in createViewHolder.
        return item.getChatCellLayoutId().ordinal();
    }
}
