package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.ActivityRoom;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Sending a gift in a voice room: the gift panel sends the chosen gift to the user on a seat. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    @Test
    public void sendGiftToSeatedUser() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        String grade = "\"grade\":{\"lv\":3,\"upgrade\":50,\"progress\":0.5}";
        TestApi.answer("user/party/user/into", "{\"ret\":0,"
                + "\"user_party\":{\"id\":55,\"roomid\":900055,\"uid\":2001,\"title\":\"Night talk\","
                + "\"user_party_mic_list\":[{\"uid\":2001,\"position\":0,\"user\":{\"uid\":2001,\"nickname\":\"Anna\",\"setting\":{}}},{\"uid\":0,\"position\":1}]},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Fan\",\"gold\":100," + grade + "},"
                + "\"gift_tag_list\":[{\"id\":1,\"name\":\"Hot\",\"number_list\":[1,10],"
                + "\"list\":[{\"id\":7,\"name\":\"Rose\",\"from_gold\":30,\"is_usable\":true},{\"id\":8,\"name\":\"Castle\",\"from_gold\":500,\"is_usable\":true}]}]}");
        TestApi.answer("user/party/gift/send", "{\"ret\":0,\"self\":{\"uid\":1001,\"gold\":70," + grade + "}}");
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createRoomIntent(RuntimeEnvironment.getApplication(), 55, 900055)).setup();
        ActivityRoom room = controller.get();
        assertTrue(TestApi.request("user/party/user/into").getBody().readUtf8().contains("\"roomid\":900055"));
        TestApi.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null);
        Fragment ui = room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        assertTrue(TestApi.await(() -> texts(ui.getView()).contains("|Night talk|")));

        // The gift icon opens the panel: the room's gifts, the seated user as receiver, own gold.
        ui.getView().findViewById(R.id.ivGift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment panel = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("room_gift_fragment");
        View panelView = panel.getDialog().getWindow().getDecorView();
        assertTrue(texts(panelView), texts(panelView).contains("|Rose|") && texts(panelView).contains("|Anna|"));

        // Too dear for the 100 gold held: a hint, nothing sent. Then a rose goes to Anna.
        RecyclerView gifts = panelView.findViewById(R.id.recycler_view);
        gifts.getChildAt(1).performClick();
        panelView.findViewById(R.id.tvSend).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // the list redraws the selection before the next tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        gifts.getChildAt(0).performClick();
        panelView.findViewById(R.id.tvSend).performClick();
        String body = TestApi.request("user/party/gift/send").getBody().readUtf8();
        assertTrue(body, body.contains("\"to_uid\":2001") && body.contains("\"gift_id\":7")
                && body.contains("\"gift_number\":1") && body.contains("\"party_id\":55"));
        // The answer's balance is shown.
        assertTrue(texts(panelView), TestApi.await(() -> texts(panelView).contains("|70|")));
        controller.pause().stop().destroy();
    }

    /** The texts of the shown text views under the view, each between bars. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder("|");
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
