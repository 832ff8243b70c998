package com.daltador.alive.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.ui.activities.ActivityRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rank screen: the first tab loads its list; the top three stand on the podium, the rest in rows. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void rankListFillsPodiumAndRows() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Viewer");
        StringBuilder list = new StringBuilder();
        String[] names = {"Ada", "Ben", "Cy", "Dee"};
        for (int i = 0; i < names.length; i++) {
            list.append(i == 0 ? "" : ",").append("{\"uid\":").append(3001 + i).append(",\"nickname\":\"")
                    .append(names[i]).append("\",\"value\":").append(900 - i * 100).append(",\"grade\":{\"lv\":1}}");
        }
        TestApi.answer("live/rank/list_2", "{\"ret\":0,\"list\":[" + list + "]}");
        ActivityController<ActivityRank> controller = Robolectric.buildActivity(ActivityRank.class,
                ActivityRank.createRankIntent(RuntimeEnvironment.getApplication())).setup();
        ActivityRank rank = controller.get();

        // The three tabs ask at once (types 13, 10 and 28), in either order; the first one shown asks for 13.
        String body = TestApi.request("live/rank/list_2", "\"type\":13").getBody().readUtf8();
        assertTrue(body, body.contains("\"uid\":\"1001\""));
        View root = rank.getWindow().getDecorView();
        assertTrue(texts(root), TestApi.await(() -> texts(root).contains("|Ada|")));
        assertTrue(texts(root).contains("|Ben|") && texts(root).contains("|Cy|"));
        RecyclerView rows = root.findViewById(com.daltador.alive.R.id.rvRank);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertEquals("Dee", ((LiveRankListModule.ListBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getNickname());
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
