package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.FeedTaps;
import com.daltador.alive.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sending a gift on someone's post from the feed: the gift sheet lists the gifts and the gold,
 * and a sent gift shows on the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MomentGiftDialogTest {

    @Before
    public void setUp() throws Exception {
        FeedTaps.forget();
        TestApi.start();
        TestApi.signIn(1001, "Me");
        TestApi.answer("moment/tag/list", "{\"ret\":0,\"list\":[{\"id\":7,\"name\":\"Hot\"}]}");
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[{\"id\":11,\"uid\":2002,\"text\":\"Hello world\","
                + "\"status\":100,\"sum_gift\":0,\"user\":{\"uid\":2002,\"nickname\":\"User2002\"}}]}");
        TestApi.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
    }

    @Test
    public void sendsAGiftOnAPost() throws Exception {
        TestApi.answer("moment/gift/list", "{\"ret\":0,\"self\":{\"gold\":500},\"gift_list\":["
                + "{\"id\":9,\"name\":\"Rose\",\"from_gold\":10}]}");
        TestApi.answer("moment/gift/send", "{\"ret\":0,\"self\":{\"gold\":490},\"list\":[{\"uid\":1001,\"nickname\":\"Me\"}]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = controller.get();
        assertTrue(TestApi.await(() -> row(main) != null));
        row(main).findViewById(R.id.ivGift).performClick();
        TestApi.request("moment/gift/list");
        assertTrue(TestApi.await(() -> sheet() != null
                && "500".equals(((TextView) sheet().findViewById(R.id.tvGold)).getText().toString())));

        sheet().findViewById(R.id.tvAction).performClick();
        JSONObject sent = new JSONObject(TestApi.request("moment/gift/send").getBody().readUtf8());
        assertEquals(11, sent.getInt("moment_id"));
        assertEquals(9, sent.getInt("gift_id"));
        assertEquals(1, sent.getInt("gift_number"));
        assertEquals("1001", sent.getString("uid"));
        assertTrue(TestApi.await(() -> "1".equals(((TextView) row(main).findViewById(R.id.tvGift)).getText().toString())));
        controller.pause().stop().destroy();
    }

    @Test
    public void refusesAGiftOnOnesOwnPost() {
        TestApi.answer("moment/list", "{\"ret\":0,\"list\":[{\"id\":12,\"uid\":1001,\"text\":\"Mine\","
                + "\"status\":100,\"user\":{\"uid\":1001,\"nickname\":\"Me\"}}]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        Activity main = controller.get();
        assertTrue(TestApi.await(() -> row(main) != null));
        row(main).findViewById(R.id.ivGift).performClick();
        TestApi.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unable_gift),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertNull(sheet());
        controller.pause().stop().destroy();
    }

    /** The gift sheet, once shown. */
    private static Dialog sheet() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.tvGold) != null ? dialog : null;
    }

    private static View row(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }
}
