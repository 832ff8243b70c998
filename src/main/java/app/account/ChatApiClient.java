package app.account;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import app.chat.sync.ChatOptions;
import app.response.ItemsResponse;
import app.response2.FeedResponse;
import app.response2.HomeDataResponse;
import app.response2.SingleMomentResponse;
import chat.message.ChatRequest;
import chat.message.IntValue;

/**
 * The calls the chat sync makes on the chat server, each under the session token.
 */
public interface ChatApiClient {

    /** Opens a chat session for the user on the given server. */
    HomeDataResponse open(IntValue request, String userUid, String server, Collection recentItems, int presence);

    /** Sends the queued messages and the view positions of chats, and returns what changed. */
    FeedResponse poll(List messages, JSONObject chats, String token, ChatOptions options);

    FeedResponse fetchMessages(String token, List chats);

    SingleMomentResponse createChat(String token, ChatRequest request, List<String> userUids);

    void close(String token);

    /** The stored data of the chats with these ids. */
    ItemsResponse getChats(List chatIds);
}
