package app.room;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.activities.ActivityRoom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A voice room's chat: the room's notice opens it, and a typed line is shown. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

    @Test
    public void noticeOpensTheChatAndATypedLineIsShown() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        TestApi.answer("user/party/user/into", "{\"ret\":0,\"notice\":\"Be kind to each other\","
                + "\"user_party\":{\"id\":55,\"roomid\":900055,\"uid\":2001,\"title\":\"Night talk\",\"idx\":\"5501\","
                + "\"user_party_mic_list\":[{\"uid\":2001,\"position\":0,\"user\":{\"uid\":2001,\"nickname\":\"Anna\",\"setting\":{}}},{\"uid\":0,\"position\":1}]},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Fan\",\"gold\":100}}");
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createRoomIntent(RuntimeEnvironment.getApplication(), 55, 900055)).setup();
        ActivityRoom room = controller.get();
        TestApi.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null);
        Fragment ui = room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        View chat = ui.getView().findViewById(R.id.viewRoomChat);
        // The notice the server sends with the room is the chat's first line.
        assertTrue(RoomGiftTest.texts(chat), TestApi.await(() -> RoomGiftTest.texts(chat).contains("| Be kind to each other|")));

        ui.getView().findViewById(R.id.ivChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = ((DialogFragment) ui.getChildFragmentManager().findFragmentByTag("room_chat_dialog")).getDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.edInput)).setText("Hello room");
        input.findViewById(R.id.btnSend).performClick();
        assertTrue(RoomGiftTest.texts(chat), TestApi.await(() -> RoomGiftTest.texts(chat).contains("Hello room")));
        controller.pause().stop().destroy();
        IMHelp.getInstance().logout();
    }
}
