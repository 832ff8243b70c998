package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.help_classes.IMHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A voice room's admin list and block list, as the room edit screen opens them: listing and removing a member. */
@RunWith(RobolectricTestRunner.class)
public class RoomMemberListsTest {

    private static final String TWO = "{\"ret\":0,\"list\":[{\"uid\":303,\"nickname\":\"Cy\"},{\"uid\":304,\"nickname\":\"Di\"}]}";

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(101, "Al");
    }

    @After
    public void tearDown() {
        IMHelp.getInstance().logout();
    }

    @Test
    public void adminListListsTheRoomsAdminsAndRevokesOne() throws Exception {
        TestApi.answer("user/party/member/manager/list", TWO);
        TestApi.answer("user/party/member/manager/del", "{\"ret\":0}");
        ActivityController<ActivityRoomAdminList> controller = Robolectric.buildActivity(ActivityRoomAdminList.class,
                ActivityRoomAdminList.createIntent(RuntimeEnvironment.getApplication(), 77, 9001L)).setup();

        JSONObject asked = new JSONObject(TestApi.request("user/party/member/manager/list").getBody().readUtf8());
        assertEquals(77, asked.getInt("party_id"));
        assertEquals(1, asked.getInt("pageindex"));
        removeSecondRow(controller.get().findViewById(R.id.recyclerView));
        JSONObject revoke = new JSONObject(TestApi.request("user/party/member/manager/del").getBody().readUtf8());
        assertEquals(304, revoke.getInt("to_uid"));
        assertEquals(77, revoke.getInt("party_id"));
        assertTrue("the revoked admin stays listed", TestApi.await(() -> removed(controller.get().findViewById(R.id.recyclerView)) == 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedRevokeKeepsTheAdminListed() throws Exception {
        TestApi.answer("user/party/member/manager/list", TWO);
        TestApi.answer("user/party/member/manager/del", "{\"ret\":1,\"msg\":\"Not allowed\"}");
        ActivityController<ActivityRoomAdminList> controller = Robolectric.buildActivity(ActivityRoomAdminList.class,
                ActivityRoomAdminList.createIntent(RuntimeEnvironment.getApplication(), 77, 9001L)).setup();
        removeSecondRow(controller.get().findViewById(R.id.recyclerView));
        TestApi.request("user/party/member/manager/del");
        assertFalse("the admin is gone though the revoke was refused",
                TestApi.await(() -> removed(controller.get().findViewById(R.id.recyclerView)) == 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void blockListListsTheRoomsBlockedUsersAndUnblocksOne() throws Exception {
        TestApi.answer("user/party/black/list", TWO);
        TestApi.answer("user/party/black/del", "{\"ret\":0}");
        ActivityController<ActivityRoomBlockList> controller = Robolectric.buildActivity(ActivityRoomBlockList.class,
                ActivityRoomBlockList.createIntent(RuntimeEnvironment.getApplication(), 77, 9001L)).setup();

        JSONObject asked = new JSONObject(TestApi.request("user/party/black/list").getBody().readUtf8());
        assertEquals(77, asked.getInt("party_id"));
        assertEquals(1, asked.getInt("pageindex"));
        removeSecondRow(controller.get().findViewById(R.id.recyclerView));
        JSONObject unblock = new JSONObject(TestApi.request("user/party/black/del").getBody().readUtf8());
        assertEquals(304, unblock.getInt("black_uid"));
        assertEquals(77, unblock.getInt("party_id"));
        assertTrue("the unblocked user stays listed", TestApi.await(() -> removed(controller.get().findViewById(R.id.recyclerView)) == 1));
        controller.pause().stop().destroy();
    }

    @Test
    public void aFailedPageOfAdminsIsAskedForAgain() throws Exception {
        // Page 1, then page 2 whose answer breaks off, then page 2 in full, then no more.
        TestApi.answer("user/party/member/manager/list", "{\"ret\":0,\"list\":[{\"uid\":303,\"nickname\":\"Cy\"}]}",
                "{\"ret\":0,\"list\":[", "{\"ret\":0,\"list\":[{\"uid\":304,\"nickname\":\"Di\"}]}", "{\"ret\":0,\"list\":[]}");
        ActivityController<ActivityRoomAdminList> controller = Robolectric.buildActivity(ActivityRoomAdminList.class,
                ActivityRoomAdminList.createIntent(RuntimeEnvironment.getApplication(), 77, 9001L)).setup();
        TestApi.assertAsksForPage2Again(controller.get(), R.id.recyclerView, "user/party/member/manager/list");
        controller.pause().stop().destroy();
    }

    /** Waits for both rows, taps the second row's button and answers yes. */
    private static void removeSecondRow(RecyclerView list) {
        assertTrue("the members are not listed", TestApi.await(() -> row(list, 1) != null));
        row(list, 1).findViewById(R.id.tvBlock).performClick();
        assertTrue("no confirm dialog", TestApi.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Rows of 303 less rows of 304: 0 while listed (the test server answers every next page with
     * the same pair, so more pairs may follow), 1 once the second row (304) is gone.
     */
    private static int removed(RecyclerView list) {
        int diff = 0;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            int uid = ((BlockListModule.ListBean) item).getUid();
            diff += uid == 303 ? 1 : uid == 304 ? -1 : 0;
        }
        return diff;
    }
}
