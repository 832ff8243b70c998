package app.account;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

import app.chat.sync.ChatOptions;
import app.response.ItemsResponse;
import app.response2.FeedResponse;
import app.response2.HomeDataResponse;
import app.response2.SingleMomentResponse;
import chat.message.ChatMessage;
import chat.message.ChatRequest;
import chat.message.ChatUpdate;
import chat.message.IntValue;
import chat.message.MessageEntry;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.ChatRoomsRequest;
import com.daltador.alive.rest.request.CreateChatRoomRequest;
import com.daltador.alive.rest.request.EndStreamRequest;
import com.daltador.alive.rest.request.GetMessagesRequest;
import com.daltador.alive.rest.request.StartStreamRequest;
import com.daltador.alive.rest.request.UpdateStreamRequest;

/**
 * The chat server calls of the sync, each sent as the stream request of its kind through the
 * session's request context. A failed request throws; the tasks log it and retry.
 */
public class ChatStreamClient implements ChatApiClient {

    private final ProfileApi api;

    public ChatStreamClient(ProfileApi api) {
        this.api = api;
    }

    @Override
    public HomeDataResponse open(IntValue request, String userUid, String server, Collection recentItems, int presence) {
        StartStreamRequest start = new StartStreamRequest(api, null);
        start.setUserId(userUid);
        start.setLanguage(server);
        start.setVersion(My.Application.getVersionName());
        start.setApp(presence);
        if (request != null) {
            start.setEventId(request.getValue());
        }
        List<String> flags = new ArrayList<>();
        for (Object item : recentItems) {
            flags.add(String.valueOf(item));
        }
        start.setOtherFlags(flags);
        return (HomeDataResponse) send(start);
    }

    @Override
    public FeedResponse poll(List messages, JSONObject chats, String token, ChatOptions options) {
        UpdateStreamRequest update = new UpdateStreamRequest(api, token);
        List<MessageEntry> entries = new ArrayList<>(messages.size());
        for (Object message : messages) {
            entries.add(message instanceof MessageEntry ? (MessageEntry) message : ((ChatMessage) message).getMemento());
        }
        update.setMessages(entries);
        if (chats != null) {
            update.setChildren(chats);
        }
        update.setUserDetails(options);
        update.setDateTime();
        return (FeedResponse) send(update);
    }

    /**
     * The messages request carries no token: the server reads the chats by their updates.
     */
    @Override
    public FeedResponse fetchMessages(String token, List chats) {
        GetMessagesRequest get = new GetMessagesRequest(api);
        get.setCrs((Collection<ChatUpdate>) chats);
        return (FeedResponse) send(get);
    }

    @Override
    public SingleMomentResponse createChat(String token, ChatRequest request, List<String> userUids) {
        CreateChatRoomRequest create = new CreateChatRoomRequest(api);
        create.setUsers(userUids);
        if (request.sender != null) {
            create.setData(request.sender);
        }
        return (SingleMomentResponse) send(create);
    }

    @Override
    public void close(String token) {
        send(new EndStreamRequest(api));
    }

    @Override
    public ItemsResponse getChats(List chatIds) {
        ChatRoomsRequest rooms = new ChatRoomsRequest(api);
        rooms.setChatRooms(chatIds);
        return (ItemsResponse) send(rooms);
    }

    private Object send(com.daltador.alive.rest.request.MultipartRequest request) {
        try {
            return request.execute();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
