package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import events.TagSelection;

/** The room owner renames the room: the typed name (at most 18 characters) goes back to the room editor. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTextEditTest {
    private TagSelection posted;

    @Subscribe
    public void onTagSelection(TagSelection selection) {
        posted = selection;
    }

    @Test
    public void renameRoom() throws Exception {
        TestApi.start();
        TestApi.signIn(1006, "Eve");
        ActivityController<ActivityTextEdit> controller = Robolectric.buildActivity(ActivityTextEdit.class, ActivityTextEdit.createIntent(
                RuntimeEnvironment.getApplication(), ContextHelper.getString(R.string.room_name), "Old room", 3, 18)).setup();
        ActivityTextEdit activity = controller.get();
        assertTrue(TestApi.await(() -> activity.findViewById(R.id.edInput) != null));
        EditText input = activity.findViewById(R.id.edInput);
        assertEquals("Old room", input.getText().toString());
        assertEquals("8/18", ((TextView) activity.findViewById(R.id.tvLimit)).getText().toString());
        EventBus.getDefault().register(this);
        try {
            // an empty name is not taken: a hint, the screen stays open
            input.setText("");
            activity.findViewById(R.id.tvAction).performClick();
            assertNull(posted);
            assertEquals(ContextHelper.getString(R.string.live_chat_input_hint), AccountTests.lastToast());
            assertFalse(activity.isFinishing());

            input.setText("A room with a very long name");
            assertEquals("18/18", ((TextView) activity.findViewById(R.id.tvLimit)).getText().toString());
            activity.findViewById(R.id.tvAction).performClick();
            assertEquals(3, posted.getIndex());
            assertEquals("A room with a very", posted.getLabel());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        controller.pause().stop().destroy();
    }
}
