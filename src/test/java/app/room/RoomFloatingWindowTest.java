package app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.ui.activities.ActivityRoom;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Keeping a voice room in a floating window on leaving it: the room closes and the window opens it
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFloatingWindowTest {

    @Test
    public void keptRoomFloatsAndReopensFromTheWindow() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        ShadowSettings.setCanDrawOverlays(true);
        TestApi.answer("user/party/user/into", "{\"ret\":0,\"user_party\":{\"id\":55,\"roomid\":900055,\"uid\":2001,\"title\":\"Night talk\","
                + "\"user_party_mic_list\":[{\"uid\":2001,\"position\":0,\"user\":{\"uid\":2001,\"nickname\":\"Anna\",\"setting\":{}}},{\"uid\":0,\"position\":1}]},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Fan\",\"gold\":100}}");
        TestApi.answer("user/party/user/exit", "{\"ret\":0}");
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createRoomIntent(RuntimeEnvironment.getApplication(), 55, 900055)).setup();
        ActivityRoom room = controller.get();
        TestApi.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null);
        Fragment ui = room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        assertTrue(TestApi.await(() -> RoomGiftTest.texts(ui.getView()).contains("|Night talk|")));

        ui.getView().findViewById(R.id.ivExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_room_exit_action");
        exit.getDialog().findViewById(R.id.imgTxtKeep).performClick();
        assertTrue("the room stays open", TestApi.await(room::isFinishing));
        controller.pause().stop().destroy();

        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windowsShadow = Shadow.extract(windows);
        View window = floating(windowsShadow.getViews());
        assertNotNull("no floating window", window);
        // A tap on the window (a touch that hardly moves).
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 6, 6, 0));
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityRoom.class.getName(), again.getComponent().getClassName());
        assertEquals(55, again.getIntExtra("Id", 0));
        assertEquals(900055L, again.getLongExtra("RoomId", 0));
        assertNull(floating(windowsShadow.getViews()));

        // Back in the room, the user leaves it for good.
        ActivityController<ActivityRoom> back = Robolectric.buildActivity(ActivityRoom.class, again).setup();
        TestApi.await(() -> back.get().getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null);
        Fragment backUi = back.get().getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        assertTrue(TestApi.await(() -> RoomGiftTest.texts(backUi.getView()).contains("|Night talk|")));
        backUi.getView().findViewById(R.id.ivExit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) backUi.getChildFragmentManager().findFragmentByTag("dialog_room_exit_action")).getDialog()
                .findViewById(R.id.imgTxtExit).performClick();
        assertTrue(TestApi.await(back.get()::isFinishing));
        back.pause().stop().destroy();
        assertEquals(55, new JSONObject(TestApi.request("user/party/user/exit").getBody().readUtf8()).getInt("party_id"));
        IMHelp.getInstance().logout();
    }

    /** The floating room window among the views added to the window manager. */
    private static View floating(List<View> views) {
        for (View view : views) {
            if (view.findViewById(R.id.ivImage) != null && view.findViewById(R.id.viewClose) != null) {
                return view;
            }
        }
        return null;
    }
}
