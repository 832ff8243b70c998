/*
 * Computes the range of message numbers to page in before the chat's last loaded message.
 */
package app.chatlist;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatState;
import com.daltador.alive.help_classes.Quota;

public class LatestRangeProvider extends PagedMessageList
{
    LatestRangeProvider(GameConversation chat, ChatPager store)
    {
        super(chat, store);
    }

    @Override
    Quota getPageRange()
    {
        ChatState model = getContext();

        ChatMessageContainer message = model.getLastMessage();

        // Example: a last message numbered 100 gives end 99 and start 69, which is raised to the
        // chat count if that is larger (count 80 gives 80..99). An end of 20 gives start -10,
        // which is reset to 1.
        int endIndex = message != null && message.getMessageId() > 0 ? message.getMessageNumber() - 1 : model.getStatus();

        if(endIndex < 1)
            return Quota.EMPTY;

        int startIndex = endIndex - 30;
        if(startIndex < 0)
            startIndex = 1;
        final int first = model.getCount();
        startIndex = first < startIndex ? startIndex : first;

        return new Quota(startIndex, endIndex);
    }
}
