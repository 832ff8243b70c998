package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings → block list: the blocked users are listed, and unblocking one drops it from the list. */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    private static String nickname(RecyclerView list, int row) {
        View view = list.getChildAt(row);
        return view == null || view.findViewById(R.id.tvNickname) == null ? null
                : ((TextView) view.findViewById(R.id.tvNickname)).getText().toString();
    }

    @Test
    public void listsAndUnblocks() throws Exception {
        TestApi.start();
        TestApi.answer("user/black/list", "{\"ret\":0,\"list\":[{\"uid\":2001,\"nickname\":\"Bob\"},{\"uid\":2002,\"nickname\":\"Cy\"}]}",
                "{\"ret\":0,\"list\":[]}");
        TestApi.answer("user/black/del", "{\"ret\":0}");
        TestApi.signIn(1021, "Dan");
        ActivityController<ActivitySettings> settingsController = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.settingsIntent(RuntimeEnvironment.getApplication(), false, 0)).setup();
        ActivitySettings settings = settingsController.get();
        assertTrue(TestApi.await(() -> settings.findViewById(R.id.simBlock) != null));
        AccountTests.tap(settings.findViewById(R.id.simBlock));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class, intent).setup();
        ActivitySettings page = controller.get();

        assertTrue(TestApi.await(() -> page.findViewById(R.id.recyclerView) != null
                && "Cy".equals(nickname(page.findViewById(R.id.recyclerView), 1))));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("Bob", nickname(list, 0));
        String asked = TestApi.request("user/black/list").getBody().readUtf8();
        assertTrue(asked, asked.contains("\"uid\":\"1021\"") && asked.contains("\"pageindex\":1"));

        list.getChildAt(0).findViewById(R.id.tvBlock).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String body = TestApi.request("user/black/del").getBody().readUtf8();
        assertTrue(body, body.contains("\"black_uid\":2001") && body.contains("\"uid\":\"1021\""));
        assertTrue(TestApi.await(() -> "Cy".equals(nickname(list, 0)) && nickname(list, 1) == null));
        controller.pause().stop().destroy();
        settingsController.pause().stop().destroy();
    }
}
