package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.TestApi;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending a lucky bag from the live room's send page, as its Send button does. */
@RunWith(RobolectricTestRunner.class)
public class LiveLuckyBagSendPagePresenterTest {

    @Test
    public void answerWithoutRetReachesThePage() throws Exception {
        TestApi.start();
        TestApi.signIn(1001, "Me");
        // the server answers the created bag with its data and message, without ret
        TestApi.answer("live/create-lucky-bag", "{\"msg\":\"ok\",\"data\":{\"coinBalance\":500}}");
        AtomicReference<LuckyBagSendModule> sent = new AtomicReference<>();
        LiveLuckyBagSendPagePresenter presenter = new LiveLuckyBagSendPagePresenter(sent::set, 77, null, 1, false);
        presenter.setCoinTotal(100L);
        presenter.setCountTotal(10L);
        presenter.sendLuckyBag("1001");
        assertTrue(TestApi.await(() -> sent.get() != null));
    }
}
