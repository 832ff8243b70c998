package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ContextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The location picker a new moment opens: it shows its search and list, and back cancels. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLocationTest {

    @Test
    public void opensAndCancelsOnBack() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        // as MomentCreateFragment2.onOpenLocationPicker starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLocation.class);
        ActivityController<ActivityLocation> controller = Robolectric.buildActivity(ActivityLocation.class, intent).setup();
        ActivityLocation activity = controller.get();
        assertEquals(ContextHelper.getString(R.string.location), ((TextView) activity.findViewById(R.id.txtHeader)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.pause().stop().destroy();
    }

    @Test
    public void aChosenPlaceSearchIsOfferedNewestFirstNextTime() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        String geo = "{\"data\":{\"resources\":{\"status\":\"OK\",";
        String place = "\"place_id\":\"p1\",\"types\":[\"locality\"],\"address_components\":[],\"geometry\":{\"location\":{\"lat\":48.8,\"lng\":2.3}}";
        TestApi.answerWhenBodyHolds("chat/v4/apis/apis", "\"action\":0", geo + "\"predictions\":[{\"description\":\"Paris\",\"place_id\":\"p1\"}]}}}");
        TestApi.answerWhenBodyHolds("chat/v4/apis/apis", "\"action\":3", geo + "\"result\":{\"name\":\"Paris\"," + place + "}}}}");
        TestApi.answerWhenBodyHolds("chat/v4/apis/apis", "\"action\":2", geo + "\"results\":[{\"formatted_address\":\"Paris\"," + place + "}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLocation.class);
        for (String query : new String[]{"Paris", "Paris 15e"}) {
            ActivityController<ActivityLocation> controller = Robolectric.buildActivity(ActivityLocation.class, intent).setup();
            ActivityLocation activity = controller.get();
            TextView search = activity.findViewById(R.id.txtSearch);
            search.setText(query);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView list = activity.findViewById(R.id.list);
            assertTrue("no place is listed", TestApi.await(() -> list.getChildCount() == 1));
            list.getChildAt(0).performClick();
            assertTrue("the place is not chosen", TestApi.await(activity::isFinishing));
            controller.pause().stop().destroy();
        }

        ActivityController<ActivityLocation> controller = Robolectric.buildActivity(ActivityLocation.class, intent).setup();
        AutoCompleteTextView search = controller.get().findViewById(R.id.txtSearch);
        ListAdapter searches = search.getAdapter();
        // the user types until the saved searches drop down (the field filters them by the text)
        assertTrue("the searches are not offered", TestApi.await(() -> {
            search.setText("Par");
            return searches.getCount() == 2;
        }));
        assertEquals("Paris 15e", searches.getItem(0).toString());
        assertEquals("Paris", searches.getItem(1).toString());
        controller.pause().stop().destroy();
    }
}
