package app.chatlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.chat.entities.EntryChatMessage;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatScreen;
import app.content.ChatCellLayouts;
import chat.message.ChatEntry;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The two conversations of a chat-list session on the signed-in user's chats: a plain chat (type
 * 0) and a game chat (type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    private static ChatSession session() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
        UserSessionContext account = CurrentSession.getEnvironment();
        UserChats chats = new UserChats(account, account.getAccount());
        for (int type : new int[]{0, 4}) {
            ChatEntry chat = new ChatEntry();
            chat.setChatIdString("c" + type);
            chat.setType(type);
            chats.addMessage(chat);
        }
        return new ChatSession(account, new UserChatContext(account, chats));
    }

    @Test
    public void aGameConversationWithAChatIsNotEnabled() throws Exception {
        ChatScreen game = session().getSession();
        assertFalse(game.isEnabled());
        game.attachListener(ChatCellLayouts.GameFinishType.FORCE_END);
    }

    @Test
    public void aGameConversationWithAFirstMessageBuildsItsPage() throws Exception {
        GameConversation game = (GameConversation) session().getSession();
        game.markMessageRead(new ChatMessageContainer(new EntryChatMessage("m1")));
        assertNotNull(game.getMessageCache().buildForFilter(null));
    }

    @Test
    public void aRefusedCallOffersTheScreenThatLiftsIt() throws Exception {
        CallConversation call = (CallConversation) session().getState();
        AtomicReference<Functions.IAction1> remedy = new AtomicReference<>();
        call.setAdapterListener(new NoOpChatListener() {
            @Override
            public void showDialog(CharSequence title, CharSequence message, Functions.IAction1 action) {
                remedy.set(action);
            }
        });
        assertFalse(call.isSubTypeVisible(1));
        assertTrue("the dialog offers no remedy", TestApi.await(() -> remedy.get() != null));
    }
}
