package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.ui.fragments.PacketItemFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The backpack: the user's avatar frames as the server lists them; one is put to use on request. */
@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
    }

    private static PacketItemFragment page(ActivityPacket activity, int type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof PacketItemFragment && f.getArguments().getInt("Type") == type && f.getView() != null) {
                    return (PacketItemFragment) f;
                }
            }
        }
        return null;
    }

    private static DialogFragment confirm(PacketItemFragment page) {
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("dialog_container");
    }

    @Test
    public void listsAvatarFramesAndPutsOneToUse() throws Exception {
        TestApi.answer("user/frame/list", "{\"ret\":0,\"list\":["
                + "{\"id\":1,\"frame_id\":11,\"is_use\":true,\"expire\":\"2027-01-01\"},"
                + "{\"id\":2,\"frame_id\":12,\"is_use\":false,\"expire\":\"2027-02-01\"}]}");
        TestApi.answer("user/frame/use", "{\"ret\":0}");
        ActivityController<ActivityPacket> controller = Robolectric.buildActivity(ActivityPacket.class,
                ActivityPacket.createIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityPacket activity = controller.get();
        assertEquals("7", new JSONObject(TestApi.request("user/frame/list").getBody().readUtf8()).getString("uid"));
        assertTrue(TestApi.await(() -> page(activity, 1) != null
                && ((RecyclerView) page(activity, 1).getView().findViewById(R.id.recyclerView)).getChildCount() == 2));
        RecyclerView list = page(activity, 1).getView().findViewById(R.id.recyclerView);
        TextView inUse = list.getChildAt(0).findViewById(R.id.tvUse);
        TextView other = list.getChildAt(1).findViewById(R.id.tvUse);
        assertEquals(View.VISIBLE, inUse.getVisibility());
        assertEquals(View.GONE, other.getVisibility());

        // Tapping the second frame asks first; once the server agrees it is the one in use.
        list.getChildAt(1).performClick();
        PacketItemFragment page = page(activity, 1);
        assertTrue(TestApi.await(() -> confirm(page) != null && confirm(page).getDialog() != null));
        confirm(page).getDialog().findViewById(R.id.viewSure).performClick();
        JSONObject body = new JSONObject(TestApi.request("user/frame/use").getBody().readUtf8());
        assertEquals(12, body.getInt("frame_id"));
        assertEquals("7", body.getString("uid"));
        assertTrue(TestApi.await(() -> ((TextView) list.getChildAt(1).findViewById(R.id.tvUse)).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, ((TextView) list.getChildAt(0).findViewById(R.id.tvUse)).getVisibility());
        controller.pause().stop().destroy();
    }
}
