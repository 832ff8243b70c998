package app.room;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

/** A voice room's seat: a tap opens the seated user's card. */
@RunWith(RobolectricTestRunner.class)
public class RoomUserInfoTest {

    @Test
    public void cardOfAUserWithAnEmptyFrameShows() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        TestApi.answer("user/party/user/into", "{\"ret\":0,"
                + "\"user_party\":{\"id\":55,\"roomid\":900055,\"uid\":2001,\"title\":\"Night talk\","
                + "\"user_party_mic_list\":[{\"uid\":2001,\"position\":0,\"user\":{\"uid\":2001,\"nickname\":\"Anna\",\"setting\":{}}},{\"uid\":0,\"position\":1}]},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Fan\",\"gold\":100}}");
        TestApi.answer("user/info", "{\"ret\":0,\"info\":{\"uid\":2001,\"uidx\":\"2001\",\"nickname\":\"Anna\",\"user_frame\":{}}}");
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createRoomIntent(RuntimeEnvironment.getApplication(), 55, 900055)).setup();
        ActivityRoom room = controller.get();
        TestApi.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null);
        Fragment ui = room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        RecyclerView seats = ui.getView().findViewById(R.id.recyclerViewJoin);
        assertTrue(TestApi.await(() -> seats.getChildCount() > 0));

        seats.getChildAt(0).performClick();
        TestApi.request("user/info");
        DialogFragment card = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_room_user_info");
        View view = card.getDialog().getWindow().getDecorView();
        assertTrue(RoomGiftTest.texts(view), TestApi.await(() -> RoomGiftTest.texts(view).contains("|Anna|")));
        // the loaded card follows the user
        view.findViewById(R.id.ivFollow).performClick();
        assertTrue(TestApi.request("user/follow/add").getBody().readUtf8().contains("2001"));
        controller.pause().stop().destroy();
        IMHelp.getInstance().logout();
    }
}
