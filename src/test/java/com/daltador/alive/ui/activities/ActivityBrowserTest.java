package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.intents.Browser2Intent;
import app.intents.BrowserIntent;

/** The in-app browsers: the URL the program hands them, and the links their pages follow. */
@RunWith(RobolectricTestRunner.class)
public class ActivityBrowserTest {

    @Test
    public void browserLoadsTheHandedUrlAndRoutesAppLinks() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Ann");
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        BrowserIntent.launch("https://h5.test/help", null, "Help", host, "EN");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityBrowser.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith("https://h5.test/help?lng=en&uid=7&ver="));
        assertTrue(url, url.contains("&culture=en"));

        ActivityController<ActivityBrowser> browserController = Robolectric.buildActivity(ActivityBrowser.class, intent).setup();
        ActivityBrowser browser = browserController.get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Help", ((TextView) browser.findViewById(R.id.txtHeader)).getText().toString());

        // a page's app link to a user opens that user's profile
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "hellopalapp://user?uid=42"));
        Intent profile = shadowOf(browser).getNextStartedActivity();
        assertEquals(ActivityProfileDetails.class.getName(), profile.getComponent().getClassName());
        assertEquals("42", profile.getStringExtra("UserId"));
        controller.pause().stop().destroy();
        browserController.pause().stop().destroy();
    }

    @Test
    public void browser2SendsStoreLinksOutside() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        Browser2Intent.launch("https://h5.test/policy?doc=terms", null, "Terms", host, "EN");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityBrowser2.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith("https://h5.test/policy?doc=terms&lng=en&") && url.contains("&culture=en"));

        ActivityController<ActivityBrowser2> browserController = Robolectric.buildActivity(ActivityBrowser2.class, intent).setup();
        ActivityBrowser2 browser = browserController.get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("Terms", ((TextView) browser.findViewById(R.id.txtHeader)).getText().toString());

        // a store link goes to the phone's browser, other links stay in the page
        String store = "https://play.google.com/store/apps/details?id=x";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(store));
        ResolveInfo outside = new ResolveInfo();
        outside.activityInfo = new ActivityInfo();
        outside.activityInfo.packageName = "browser.test";
        outside.activityInfo.name = "Browser";
        shadowOf(browser.getPackageManager()).addResolveInfoForIntent(view, outside);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, store));
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store, opened.getDataString());
        client.shouldOverrideUrlLoading(web, "https://h5.test/policy?doc=privacy");
        assertNull(shadowOf(browser).getNextStartedActivity());
        controller.pause().stop().destroy();
        browserController.pause().stop().destroy();
    }
}
