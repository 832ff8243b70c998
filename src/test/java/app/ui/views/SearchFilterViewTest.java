package app.ui.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.UserSearchFilter;

import app.content.ChatCellLayouts;
import app.core.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The find-a-pal filter form (its settings layout, plus the filter button and the hide-low-trust
 * box that the form looks up and the layouts lack): a choice made on it goes into the filter OK submits.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterViewTest {

    private final UserSearchFilter[] sent = new UserSearchFilter[1];
    private ViewGroup root;

    private SearchFilterView openForm() throws Exception {
        TestApi.start();
        TestApi.signIn(1007, "Fay");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.controller_findpalsettings, null);
        ImageView filterButton = new ImageView(activity);
        filterButton.setId(R.id.btnFilter);
        root.addView(filterButton);
        CheckBox box = new CheckBox(activity);
        box.setId(R.id.chkButton);
        ((ViewGroup) root.findViewById(R.id.hideLowTrustScore)).addView(box);
        activity.setContentView(root);
        return new SearchFilterView(root, CurrentSession.getOrCreateUser("1007"), new SearchFilterView.FilterListener() {
            @Override public void submitFilter(UserSearchFilter filter) { sent[0] = filter; }
            @Override public void showPicker(View view, Bundle bundle) { }
            @Override public void refresh() { }
        });
    }

    @Test
    public void tickingHideLowTrustSubmitsTheTrustThreshold() throws Exception {
        openForm();
        root.findViewById(R.id.hideLowTrustScore).findViewById(R.id.chkButton).performClick();
        root.findViewById(R.id.btnOk).performClick();
        assertEquals(AppContainer.getProfileData().getStatusCode(), sent[0].getTrustThreshold());
    }

    @Test
    public void aTappedGenderIsSubmitted() throws Exception {
        UserSearchFilter stored = new UserSearchFilter();
        openForm().setFilter(stored);
        root.findViewById(R.id.btnFemale).performClick();
        root.findViewById(R.id.btnOk).performClick();
        assertEquals(ChatCellLayouts.Gender.FEMALE, sent[0].getGender());
        // the find-a-pal screen hands in the filter it stored, and reloads only if the submitted one differs
        assertEquals(ChatCellLayouts.Gender.NONE, stored.getGender());
    }
}
