package com.daltador.alive.ui.view.live;

import com.daltador.alive.common.retrofit.module.EmptyModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mic request's empty answer is taken without a crash. */
@RunWith(RobolectricTestRunner.class)
public class MicRequestObserverTest {

    @Test
    public void aSuccessfulAnswerIsTaken() {
        new MicRequestObserver(null).onNext(new EmptyModule());
    }
}
