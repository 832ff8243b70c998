package com.daltador.alive.hellpal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.help.CategoriesFragment;

/** Asking for help: the profile editor's "add" opens the category list the user picks from. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCreateHelpTest {

    @Test
    public void addOpensTheCategoryList() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        // as FragmentSettingsEditProfile.onAddClicked builds it, with no entries yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCreateHelp.class).putExtra("Data", "");
        ActivityCreateHelp activity = Robolectric.buildActivity(ActivityCreateHelp.class, intent).setup().get();
        TestApi.await(() -> false);
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoriesFragment) shown = f;
        }
        assertNotNull("the category list is not shown", shown);
        RecyclerView list = shown.getView().findViewById(R.id.listData);
        System.out.println("ITEMS " + list.getAdapter().getItemCount());
    }
}
