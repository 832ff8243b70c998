package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.RankListModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** List adapters' rows, made and bound on plain input. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowBindTest {

    private static final String CHAT = "{\"type\":1,\"send\":{\"uid\":7,\"nickname\":\"Ann\"},\"msg\":{\"body\":\"hi\"}}";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Makes and binds the row for one item as a RecyclerView does. */
    private <T> BaseViewHolder bind(BaseQuickAdapter<T, BaseViewHolder> adapter, T item) {
        adapter.setNewData(new ArrayList<>(Collections.singletonList(item)));
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void aHeatRankRowShowsItsValue() {
        BaseViewHolder row = bind(new AdapterHeatRank(), new Gson().fromJson("{\"nickname\":\"Ann\",\"value\":1200}", RankListModule.ListBean.class));
        assertEquals("Ann", ((TextView) row.getView(R.id.tvNickname)).getText().toString());
        assertEquals("1,200", ((TextView) row.getView(R.id.tvValue1)).getText().toString());
    }

    @Test
    public void aPhrasesGameListCanBeShown() {
        ListView list = new ListView(activity);
        list.setAdapter(new AdapterPhrasesGame());
        assertEquals(0, list.getCount());
    }

    @Test
    public void aPkDurationRowShowsMinutes() {
        BaseViewHolder row = bind(new AdapterRoomPkTime(), new Gson().fromJson("{\"second\":300}", RoomModule.PKDurationListBean.class));
        assertEquals(String.format(activity.getString(R.string.minutes2), 5), ((TextView) row.getView(R.id.tvText)).getText().toString());
    }

    @Test
    public void aVideoChatMessageColoursNameAndText() {
        BaseViewHolder row = bind(new AdapterVideoChat(), new Gson().fromJson(CHAT, ChatRoomData.class));
        Spanned text = (Spanned) ((TextView) row.getView(R.id.txtText)).getText();
        assertEquals("Ann:hi", text.toString());
        ForegroundColorSpan[] name = text.getSpans(0, 4, ForegroundColorSpan.class);
        assertEquals(1, name.length);
        assertEquals(activity.getColor(R.color.live_normal_chat_name), name[0].getForegroundColor());
    }
}
