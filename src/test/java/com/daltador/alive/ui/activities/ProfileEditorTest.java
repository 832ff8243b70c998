package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.hellpal.ActivityCreateHelp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Profile → Edit → "I can help with" → Add: the help editor opens, the entry it hands back is
 * listed in the section and saved with the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditorTest {

    private static View row(Activity activity, String title) {
        ViewGroup list = activity.findViewById(R.id.listData);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String firstHelp(Activity editor) {
        ViewGroup list = editor.findViewById(R.id.viewICanHelp).findViewById(R.id.listContent);
        return list.getChildCount() == 0 ? null : ((TextView) list.getChildAt(0).findViewById(R.id.txtValue)).getText().toString();
    }

    @Test
    public void addsAHelpEntry() throws Exception {
        TestApi.start();
        TestApi.signIn(1023, "Hal");
        TestApi.answer("mirrorCdn/social/v4/minevo", "[{\"code\":\"travel\",\"text\":\"Travel\",\"root\":1,\"children\":[\"hotel\"]},"
                + "{\"code\":\"hotel\",\"text\":\"Hotel\"}]");
        // the own profile, as a tap on one's own picture in a chat opens it
        ActivityController<ActivitySettings> profileController = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.profileIntent(RuntimeEnvironment.getApplication())).setup();
        ActivitySettings profile = profileController.get();
        assertTrue(TestApi.await(() -> profile.findViewById(R.id.btnEdit) != null));
        AccountTests.tap(profile.findViewById(R.id.btnEdit));
        ActivityController<ActivitySettings> controller = Robolectric.buildActivity(ActivitySettings.class,
                shadowOf(profile).getNextStartedActivity()).setup();
        ActivitySettings editor = controller.get();
        assertTrue(TestApi.await(() -> editor.findViewById(R.id.viewICanHelp) != null));
        View add = editor.findViewById(R.id.viewICanHelp).findViewById(R.id.txtButton);
        AccountTests.tap(add);

        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityCreateHelp.class.getName(), opened.getComponent().getClassName());
        ActivityController<ActivityCreateHelp> helpController = Robolectric.buildActivity(ActivityCreateHelp.class, opened).setup();
        ActivityCreateHelp help = helpController.get();
        assertTrue(TestApi.await(() -> row(help, "Travel") != null));
        row(help, "Travel").performClick();
        assertTrue(TestApi.await(() -> row(help, "Hotel") != null));
        row(help, "Hotel").performClick();
        assertTrue(TestApi.await(() -> help.findViewById(R.id.btnSubmit) != null));
        ((TextView) help.findViewById(R.id.txtTitle)).setText("Rooms");
        ((TextView) help.findViewById(R.id.txtDescription)).setText("I know good hotels");
        help.findViewById(R.id.btnSubmit).performClick();
        shadowOf(editor).receiveResult(opened, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
        helpController.pause().stop().destroy();

        assertTrue(TestApi.await(() -> "Rooms".equals(firstHelp(editor))));
        assertEquals(editor.getString(R.string.add_more), ((TextView) add).getText().toString());
        AccountTests.tap(editor.findViewById(R.id.btnSave));
        JSONObject saved = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/profile", "Rooms")
                .getBody().readUtf8()).getString("publicBase")).getJSONObject("help").getJSONArray("hs").getJSONObject(0);
        assertEquals("Rooms", saved.getString("title"));
        assertEquals("[\"travel\",\"hotel\"]", saved.getJSONArray("path").toString());
        controller.pause().stop().destroy();
        profileController.pause().stop().destroy();
    }

    private ActivityController<ActivitySettings> profileController, editorController;

    /** The own profile (as a tap on one's own picture opens it), then its Edit. */
    private ActivitySettings openEditor() throws Exception {
        profileController = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.profileIntent(RuntimeEnvironment.getApplication())).setup();
        ActivitySettings profile = profileController.get();
        assertTrue(TestApi.await(() -> profile.findViewById(R.id.btnEdit) != null));
        AccountTests.tap(profile.findViewById(R.id.btnEdit));
        editorController = Robolectric.buildActivity(ActivitySettings.class, shadowOf(profile).getNextStartedActivity()).setup();
        ActivitySettings editor = editorController.get();
        assertTrue(TestApi.await(() -> editor.findViewById(R.id.viewConnections) != null));
        return editor;
    }

    /** Edit → Connected places → Add: a country picked in the place sheet's list, with a description, is listed and saved. */
    @Test
    public void addsAConnectedPlace() throws Exception {
        TestApi.start();
        TestApi.signIn(1023, "Hal");
        TestApi.answer("hp/country/list", "{\"ret\":0,\"list\":[{\"shortName\":\"DE\",\"name\":\"Germany\",\"data\":{\"iso2\":\"DE\"}}]}");
        ActivitySettings editor = openEditor();
        AccountTests.tap(editor.findViewById(R.id.viewConnections).findViewById(R.id.txtButton));

        ShadowDialog.getLatestDialog().findViewById(R.id.rLMainView).performClick();
        assertTrue(TestApi.await(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.RVList)).getChildCount() == 1));
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.RVList)).getChildAt(0).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editDescription)).setText("Home town");
        ShadowDialog.getLatestDialog().findViewById(R.id.pnlConnectionButtons).findViewById(R.id.btnSelect).performClick();
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.viewConnections).findViewById(R.id.pnlValues)).getChildCount());

        AccountTests.tap(editor.findViewById(R.id.btnSave));
        JSONObject place = new JSONObject(new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/profile", "Home town")
                .getBody().readUtf8()).getString("publicBase")).getJSONArray("connections").getJSONObject(0);
        assertEquals("DE", place.getString("location"));
        assertEquals("Home town", place.getString("description"));
        editorController.pause().stop().destroy();
        profileController.pause().stop().destroy();
    }

    /** Edit → I speak → Add: a language picked in the language sheet's list is listed and saved. */
    @Test
    public void addsASpokenLanguage() throws Exception {
        TestApi.start();
        TestApi.signIn(1023, "Hal");
        TestApi.answer("hp/language/list", "{\"ret\":0,\"list\":[{\"shortName\":\"fr\",\"name\":\"French\",\"sortKey\":1}]}");
        ActivitySettings editor = openEditor();
        ViewGroup spoken = editor.findViewById(R.id.viewISpeak).findViewById(R.id.pnlValues);
        int before = spoken.getChildCount();
        AccountTests.tap(editor.findViewById(R.id.viewISpeak).findViewById(R.id.txtButton));

        ShadowDialog.getLatestDialog().findViewById(R.id.rLMainView).performClick();
        assertTrue(TestApi.await(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.RVList)).getChildCount() == 1));
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.RVList)).getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pnlLanguageButtons).findViewById(R.id.btnSelect).performClick();
        assertEquals(before + 1, spoken.getChildCount());

        AccountTests.tap(editor.findViewById(R.id.btnSave));
        String saved = new JSONObject(TestApi.request("centralasia.service.example/account/social/v4/profile", "\\\"fr\\\"")
                .getBody().readUtf8()).getString("publicBase");
        assertTrue(saved, saved.contains("\"fr\""));
        editorController.pause().stop().destroy();
        profileController.pause().stop().destroy();
    }
}
