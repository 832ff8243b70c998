/*
 * Serves chat states to the chat. List bundles and filter ranges go through the
 * NewestRangeProvider, query ranges go through the LatestRangeProvider, and resume yields an empty
 * state.
 */
package app.chatlist;

import chat.state.ChatState;
import com.daltador.alive.help_classes.Quota;

import java.util.List;

public class ChatPager extends ChatPagerBase implements ChatStateController
{
	private LatestRangeProvider latestPager;
	private NewestRangeProvider newerPager;

	ChatPager(GameConversation chat)
	{
		super(chat);

		latestPager = new LatestRangeProvider(chat, this);
		newerPager = new NewestRangeProvider(chat, this);
	}

	@Override
	public ChatState buildFromList(List bundle)
	{
		ChatState state = new ChatState();
		state.setItemsById(newerPager.buildViewModels(bundle));

		return state;
	}

    @Override
    public ChatState buildForQuery(Quota quota)
    {
        return latestPager.buildViewModels();
    }

	@Override
    public ChatState resume()
    {
		return new ChatState();
    }

    @Override
    public ChatState buildForFilter(Quota pageRange)
    {
        return newerPager.buildViewModels();
    }
}
