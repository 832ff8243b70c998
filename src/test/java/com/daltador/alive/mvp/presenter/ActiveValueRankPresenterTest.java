package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.TestApi;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.LoadType;

import app.contract.LiveHeatView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live room's heat rank: a load-more asks the server for the page after the one shown. */
@RunWith(RobolectricTestRunner.class)
public class ActiveValueRankPresenterTest {

    @Test
    public void loadMoreAsksForTheNextPage() throws Exception {
        TestApi.start();
        TestApi.signIn(1051, "Eve");
        TestApi.answer("live/heats_list", "{\"ret\":0,\"list\":[{\"uid\":3001,\"heats\":90}]}",
                "{\"ret\":0,\"list\":[{\"uid\":3002,\"heats\":80}]}");
        List<Integer> shown = new ArrayList<>();
        ActiveValueRankPresenter presenter = new ActiveValueRankPresenter(new LiveHeatView() {
            @Override
            public void showHeats(ChatRoomData.LiveHeatsBean liveHeatsBean) {
            }

            @Override
            public void showRank(ActiveValueModule responseBody, LoadType loadType) {
                shown.add(responseBody.getList().get(0).getUid());
            }

            @Override
            public void updateFollowState(boolean enabled, int positionInList) {
            }

            @Override
            public void setPresenter(Object presenter) {
            }
        }, CurrentSession.getCurrentSessionHolder(), 2001);
        presenter.subscribe();

        presenter.loadData(LoadType.TYPE_NONE);
        assertTrue(TestApi.await(() -> shown.size() == 1));
        presenter.loadData(LoadType.TYPE_LOAD);
        assertTrue(TestApi.await(() -> shown.size() == 2));

        assertEquals(0, new JSONObject(TestApi.request("live/heats_list", 1).getBody().readUtf8()).getInt("pageindex"));
        assertEquals(1, new JSONObject(TestApi.request("live/heats_list", 2).getBody().readUtf8()).getInt("pageindex"));
        assertEquals(3002, (int) shown.get(1));
        presenter.unsubscribe();
    }
}
