package com.daltador.alive.common.help_classes;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A hidden switch: it fires after the set number of quick taps, then starts over. */
@RunWith(RobolectricTestRunner.class)
public class MultiClickerTest {

    @Test
    public void firesOnTheLastOfTheQuickTapsAndStartsOver() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(View.generateViewId());
        List<String> events = new ArrayList<>();
        new MultiClicker(view, new MultiClicker.Listener() {
            @Override
            public void onMultiClickComplete(View v) {
                events.add("done");
            }

            @Override
            public void onClickProgress(View v, int clicksTillCompletion) {
                events.add(String.valueOf(clicksTillCompletion));
            }
        }, 60_000, 4);

        for (int i = 0; i < 5; i++) {
            view.performClick();
        }
        // The fifth tap opens a new series and reports nothing.
        assertEquals(List.of("2", "1", "0", "done"), events);
    }
}
