package app.chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import java.util.Locale;

import app.chatlist.ChatEvents;
import app.chatlist.ChatRowList;
import app.feed.adapters.ConversationItemFactory;

/**
 * Lays out a single row of small chat item views under a user row, fitting as many as the row's
 * width allows and ending with a "+N" counter when they don't all fit. setCount lays out at once,
 * or, when the row has no width yet, waits for a global layout pass and then lays out the
 * currently bound model. Both click paths forward to the tag, which must be a ProfileView.
 */
public abstract class ChatItemsHolder extends UserHolder implements ChatEvents, View.OnClickListener {

    private LinearLayout chatItems;
    /**
     * Runs on each layout pass until the row has a positive width, then removes itself, so the
     * items are laid out once per deferred setCount call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (chatItems.getWidth() > 0) {
                chatItems.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

                // The model is read at layout time, so a holder rebound before layout completes
                // lays out its newest chat list.
                ChatRowList chat = (ChatRowList) getModel();
                layoutChatItems(chat);
            }
        }
    };

    protected ChatItemsHolder(ViewGroup container, int chat_layout, ConversationItemFactory clickListener) {
        super(container, chat_layout, clickListener);
    }

    private void layoutChatItems(ChatRowList chat) {
        chatItems.removeAllViews();
        if (chatItems.getWidth() <= 0) return;

        int lineSize = chatItems.getWidth();
        int chatItemSize = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.list_free_chat_items_line);
        int indent = ProgramControllerHelper.getController().getResources().getDimensionPixelOffset(R.dimen.indent_10);
        int allItemSize = chatItemSize + indent;
        // Counts n items with n-1 indents between them: with width 300, item 40 and indent 10,
        // (300 + 10) / 50 gives 6 items.
        int visibleItemsCount = (lineSize + indent) / (allItemSize);
        int chatsCount = chat.size();
        if (visibleItemsCount < chatsCount) {
            // The number of items hidden if one visible slot gives way to the counter. From 10 up,
            // the counter takes the wider info dimension so two-digit text fits.
            int hiddenWithCounter = chatsCount - (visibleItemsCount - 1);
            // width of the hidden items counter
            int counterSize = chatItemSize;
            if (hiddenWithCounter >= 10) {
                counterSize = ProgramControllerHelper.getController().getResources().getDimensionPixelSize(R.dimen.list_free_chat_items_info);
            }

            // Recomputed with the counter's width taken off. Continuing the example with 8 chats,
            // hiddenWithCounter is 3, so the counter is 40 wide; (300 - 40) / 50 gives 5 items and
            // a "+3" counter.
            visibleItemsCount = (lineSize - counterSize) / allItemSize;
            // add only number of visible items
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(chatItemSize, chatItemSize);
            for (int i = 0; i < visibleItemsCount; i++) {
                BaseHolder holder = new FreeChatItemView(chatItems, getClickListener());
                holder.bind(chat.get(i));
                View view = holder.getView();
                chatItems.addView(view, layoutParams);
            }

            // add hidden items counter item
            View hiddenContainer = LayoutInflater.from(getContext()).inflate(R.layout.control_txt_chat_item_simple, chatItems, false);
            TextView hiddenCounterView = (TextView) hiddenContainer;
            int hiddenItems = chatsCount - visibleItemsCount;

            // Counts above 99 show "99+". Locale.US keeps the digits ASCII whatever the device
            // locale is.
            String hiddenText = (hiddenItems > 99) ? "99+" : String.format(Locale.US, "+%d", hiddenItems);
            hiddenCounterView.setText(hiddenText);
            chatItems.addView(hiddenCounterView, new LinearLayout.LayoutParams(counterSize, chatItemSize));
        } else {
            // add ALL chat items to container
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(chatItemSize, chatItemSize);
            int i = 0;
            while (i < chatsCount) {
                BaseHolder holder = new FreeChatItemView(chatItems, getClickListener());
                holder.bind(chat.get(i));
                View view = holder.getView();
                i++;
                if (i == chatsCount) {
                    chatItems.addView(view, new LinearLayout.LayoutParams(chatItemSize, chatItemSize));
                } else {
                    chatItems.addView(view, layoutParams);
                }
            }
        }
    }

    @Override
    protected void onItemClick() {
        // The tag must be a ProfileView; a null tag or a tag of another type throws here.
        ProfileView callback = (ProfileView) getTag();
        callback.onRetryClicked();
    }

    @Override
    public ImageView getImageView() {
        return avatarView;
    }

    @Override
    public void invalidateText() {

    }

    @Override
    public void onClick(View v) {
        ProfileView callback = (ProfileView) getTag();
        callback.onRetryClicked();
    }

    @Override
    public void initViews(View container) {
        super.initViews(container);
        chatItems = (LinearLayout) container.findViewById(R.id.lvChatItems);
    }

    @Override
    protected void setCount(ChatRowList chat) {
        // A width of 0 means the row hasn't been measured yet, so the layout is deferred to the
        // listener above.
        if (chatItems.getWidth() == 0) {
            chatItems.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            layoutChatItems(chat);
        }
    }
}
