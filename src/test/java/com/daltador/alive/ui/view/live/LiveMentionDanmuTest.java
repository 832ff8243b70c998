package com.daltador.alive.ui.view.live;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.entities.ChatRoomData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A danmu whose @-mention names someone the message body does not hold is still shown. */
@RunWith(RobolectricTestRunner.class)
public class LiveMentionDanmuTest {
    private static final String DANMU = "{\"msg\":{\"body\":\"Hello everyone\",\"danmu_stay\":1,"
            + "\"at_list\":[{\"uid\":2003,\"nickname\":\"Zed\"}]},"
            + "\"send\":{\"uid\":2002,\"nickname\":\"Anna\",\"setting\":{}}}";

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Fan");
        context = RuntimeEnvironment.getApplication();
    }

    private static ChatRoomData danmu() {
        return new Gson().fromJson(DANMU, ChatRoomData.class);
    }

    @Test
    public void danmuItemShowsAMessageWhoseMentionIsMissing() {
        LiveDanmuItemView view = new LiveDanmuItemView(context, null);
        assertTrue(view.showMessage(danmu()));
        assertTrue(((TextView) view.findViewById(R.id.tv_text)).getText().toString().contains("Hello everyone"));
    }

    @Test
    public void nobleDanmuItemShowsAMessageWhoseMentionIsMissing() {
        NobleDanmuItemView view = new NobleDanmuItemView(context, null);
        assertTrue(view.bindData(danmu()));
    }

    @Test
    public void nobleBroadcastShowsAMessageWhoseMentionIsMissing() {
        LiveNobleDanmuBroadcastLayout view = new LiveNobleDanmuBroadcastLayout(context, null);
        assertTrue(view.showBroadcast(danmu()));
        assertTrue(((TextView) view.findViewById(R.id.txtText)).getText().toString().contains("Anna: Hello everyone"));
    }
}
