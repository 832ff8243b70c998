/*
 * Wraps a chat entry and a stored message as an ItemInfo. Id and number are read live from the
 * entry's last id and max number, and the raw time from the message's date string, so sendDraft
 * can apply its message through applyMessageItem.
 */
package app.chatlist;

import chat.message.ChatEntry;
import chat.message.ItemInfo;

import com.daltador.chat.entities.EntryChatMessage;

class ItemInfoAdapter implements ItemInfo {

    final ConversationPresenter presenter;
    final ChatEntry entry;
    final EntryChatMessage message;

    ItemInfoAdapter(ConversationPresenter presenter, ChatEntry entry, EntryChatMessage message) {
        this.presenter = presenter;
        this.entry = entry;
        this.message = message;
    }

    @Override
    public int getItemId() {
        return entry.getLastId();
    }

    @Override
    public int getItemNumber() {
        return entry.getMaxNumber();
    }

    @Override
    public String getRawItemTime() {
        return message.getDateString();
    }
}
