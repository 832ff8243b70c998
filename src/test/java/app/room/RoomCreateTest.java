package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Creating a voice room: name and notice go to the server, and the new room opens. */
@RunWith(RobolectricTestRunner.class)
public class RoomCreateTest {

    @Test
    public void createRoomOpensIt() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("user/party/add", "{\"ret\":0,\"info\":{\"id\":55,\"roomid\":900055,\"title\":\"Night talk\"}}");
        ActivityController<ActivityRoomCreate> controller = Robolectric.buildActivity(ActivityRoomCreate.class,
                ActivityRoomCreate.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityRoomCreate screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        // Without a notice nothing is sent; a hint is shown instead.
        ((EditText) screen.findViewById(R.id.edRoomName)).setText("Night talk");
        screen.findViewById(R.id.viewCreate).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // Taps closer than 500 ms apart count once (real time).
        long tapped = System.currentTimeMillis();
        TestApi.await(() -> System.currentTimeMillis() - tapped > 600);

        ((EditText) screen.findViewById(R.id.edRoomNotice)).setText("Welcome all");
        screen.findViewById(R.id.viewCreate).performClick();
        String body = TestApi.request("user/party/add").getBody().readUtf8();
        assertTrue(body, body.contains("\"title\":\"Night talk\"") && body.contains("\"bulletin\":\"Welcome all\""));
        assertTrue(TestApi.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent room = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityRoom.class.getName(), room.getComponent().getClassName());
        assertEquals(55, room.getIntExtra("Id", 0));
        assertEquals(900055L, room.getLongExtra("RoomId", 0));
        controller.pause().stop().destroy();
    }
}
