package com.daltador.chat.entities;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared fallback a message without a video entry is given stays empty for the next one. */
@RunWith(RobolectricTestRunner.class)
public class EntryVideoTest {

    @Test
    public void videoSetOnTheFallbackIsNotSeenByTheNextMessage() {
        EntryVideo first = new EntriesVideo().getDefault();
        first.setVideo("clip.mp4");
        first.setVideoHash("abc123");
        EntryVideo next = new EntriesVideo().getDefault();
        assertNull(next.getVideo());
        assertNull(next.getVideoHash());
    }
}
