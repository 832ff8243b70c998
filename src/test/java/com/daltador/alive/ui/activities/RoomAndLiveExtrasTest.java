package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.help_classes.LocalDataHelper;
import com.daltador.alive.help_classes.MusicPlayer;
import com.daltador.alive.help_classes.StoragePaths;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** A room's membership fee record, one's guardians, adding the device's music to the room's songs, and the player letting go of closed music screens. */
@RunWith(RobolectricTestRunner.class)
public class RoomAndLiveExtrasTest {

    @Test
    public void membershipFeeRecordListsWhoJoined() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("user/party/member/orders_list", "{\"ret\":0,\"list\":[{\"id\":1,\"gold\":50,\"dateline\":\"2026-01-02 10:00:00\","
                + "\"user\":{\"uid\":3001,\"nickname\":\"Cy\"}},{\"id\":2,\"gold\":50,\"dateline\":\"2026-01-03 10:00:00\",\"user\":{\"uid\":3002,\"nickname\":\"Di\"}}]}");
        ActivityController<ActivityRoomAddMemberHistory> screen = Robolectric.buildActivity(ActivityRoomAddMemberHistory.class).setup();
        JSONObject asked = new JSONObject(TestApi.request("user/party/member/orders_list").getBody().readUtf8());
        // Asked for the signed-in user.
        assertEquals("1001", asked.getString("uid"));
        assertEquals(1, asked.getInt("pageindex"));
        RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.became_member_format, "Di"));
        RoomSettingsScreensTest.rowWithText(screen.get(), screen.get().getString(R.string.became_member_format, "Cy"));
        screen.pause().stop().destroy();
    }

    @Test
    public void guardiansAreCountedPerSide() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        TestApi.answer("user/guard/to_list", "{\"ret\":0,\"list\":[{\"id\":1,\"guard_day\":7,\"user\":{\"uid\":3001,\"nickname\":\"Cy\"}},"
                + "{\"id\":2,\"guard_day\":30,\"user\":{\"uid\":3002,\"nickname\":\"Di\"}}]}");
        TestApi.answer("user/guard/from_list", "{\"ret\":0,\"list\":[{\"id\":3,\"expire_day\":5,\"user\":{\"uid\":3003,\"nickname\":\"Ed\"}}]}");
        ActivityController<ActivityGuardianSelf> screen = Robolectric.buildActivity(ActivityGuardianSelf.class).setup();
        assertEquals("1001", new JSONObject(TestApi.request("user/guard/to_list").getBody().readUtf8()).getString("uid"));
        TextView toMe = screen.get().findViewById(R.id.tvGuardianToMe);
        TextView mine = screen.get().findViewById(R.id.tvGuardianTo);
        assertTrue(TestApi.await(() -> "2".equals(toMe.getText().toString()) && "1".equals(mine.getText().toString())));
        RoomSettingsScreensTest.rowWithText(screen.get(), "Di");
        screen.pause().stop().destroy();
    }

    @Test
    public void devicesMusicJoinsTheRoomsSongs() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        // The device: room on its storage for the local store, two songs in its media store.
        ShadowStatFs.registerStats(StoragePaths.getRealmDir(), 100_000, 90_000, 90_000);
        Robolectric.setupContentProvider(MediaStore.class, "media");
        LocalDataHelper.startRefresh();
        assertTrue("the local store does not open", TestApi.await(() -> LocalDataHelper.getSongList() != null));

        ActivityController<ActivityMusicAdd> screen = Robolectric.buildActivity(ActivityMusicAdd.class,
                ActivityMusicAdd.newIntent(RuntimeEnvironment.getApplication())).setup();
        // "Artist-Title" names are split into singer and song.
        RoomSettingsScreensTest.rowWithText(screen.get(), "Rain");
        View sun = RoomSettingsScreensTest.rowWithText(screen.get(), "Sun");
        assertEquals("Bo", ((TextView) sun.findViewById(R.id.tvSinger)).getText().toString());
        List<?> songs = LocalDataHelper.getSongList();
        assertEquals(2, songs.size());
        screen.pause().stop().destroy();
        LocalDataHelper.clearCache();
    }

    @Test
    public void closedMusicListIsLetGoByThePlayer() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Host");
        // as a room hands its audio effects to the player when it is entered
        MusicPlayer.getInstance().setEffectManager(new TXAudioEffectManager());
        WeakReference<Fragment> list = openAndCloseMusicList();
        assertTrue("the player still holds the closed music list", released(list));
        MusicPlayer.getInstance().reset();
    }

    @Test
    public void closedMusicControlsAreLetGoByThePlayer() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        TestApi.answer("user/party/user/into", "{\"ret\":0,\"user_party\":{\"id\":55,\"roomid\":900055,\"uid\":2001,\"title\":\"Night talk\","
                + "\"idx\":\"5501\",\"is_bgm\":true,\"user_party_mic_list\":[{\"uid\":2001,\"position\":0,\"user\":{\"uid\":2001,\"nickname\":\"Anna\",\"setting\":{}}}]},"
                + "\"self\":{\"uid\":1001,\"nickname\":\"Fan\",\"gold\":100}}");
        ActivityController<ActivityRoom> room = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createRoomIntent(RuntimeEnvironment.getApplication(), 55, 900055)).setup();
        WeakReference<Fragment> controls = openAndCloseMusicControls(room.get());
        assertTrue("the player still holds the closed music controls", released(controls));
        room.pause().stop().destroy();
        IMHelp.getInstance().logout();
    }

    private static WeakReference<Fragment> openAndCloseMusicList() {
        ActivityController<ActivityMusicAdd> screen = Robolectric.buildActivity(ActivityMusicAdd.class,
                ActivityMusicAdd.newIntent(RuntimeEnvironment.getApplication())).setup();
        WeakReference<Fragment> list = new WeakReference<>(screen.get().getSupportFragmentManager().findFragmentById(R.id.flContainer));
        screen.pause().stop().destroy();
        return list;
    }

    private static WeakReference<Fragment> openAndCloseMusicControls(ActivityRoom room) {
        assertTrue(TestApi.await(() -> room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame) != null
                && room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame).getView() != null));
        Fragment ui = room.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        View music = ui.getView().findViewById(R.id.ivMusic);
        assertTrue(TestApi.await(() -> music.getVisibility() == View.VISIBLE));
        music.performClick();
        assertTrue(TestApi.await(() -> ui.getChildFragmentManager().findFragmentByTag("room_music_dialog") != null));
        DialogFragment controls = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("room_music_dialog");
        controls.getDialog().findViewById(R.id.ivClose).performClick();
        assertTrue(TestApi.await(() -> ui.getChildFragmentManager().findFragmentByTag("room_music_dialog") == null));
        // Robolectric keeps every dialog shown, and a dialog its fragment; a device keeps neither.
        ShadowDialog.reset();
        return new WeakReference<>(controls);
    }

    private static boolean released(WeakReference<?> ref) {
        return TestApi.await(() -> {
            System.gc();
            return ref.get() == null;
        });
    }

    /** The device's media store, holding two songs. */
    public static class MediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "artist", "_data", "duration", "_size"});
            cursor.addRow(new Object[]{"Rain", "Al", "/music/rain.mp3", 180000, 3_000_000L});
            cursor.addRow(new Object[]{"Bo-Sun", "", "/music/sun.mp3", 200000, 4_000_000L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
