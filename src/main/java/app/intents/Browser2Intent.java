/*
 * Wraps an Android Intent that opens ActivityBrowser2, with chainable setters that write extras
 * into it and a static launch helper. The setters write under the key fields into the intent
 * returned by getIntent(). launch applies them after two guards: a controller block check and an
 * empty-URL check. When both pass, it may log the source, joins the URL to a base URL and starts
 * the activity from the given Activity.
 */
package app.intents;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityBrowser2;
import com.daltador.alive.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class Browser2Intent extends BaseIntent {

    public Browser2Intent(Context context) {
        super(context);
    }

    /**
     * These key strings have the same values as the keys in BrowserIntent.
     */
    private final String urlKey = "url";
    private final String headerTextKey = "headerText";
    private final String showBackButtonKey = "showBackButton";
    private final String showTypeKey = "showType";
    private final String referenceNameKey = "referenceName";
    private final String openExternalKey = "openExternal";
    //region getter
    @Override
    protected Class getIntentClass() {
        return ActivityBrowser2.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    //endregion
    //region setter
    public Browser2Intent setHeaderText(String headerText) {
        this.getIntent().putExtra(headerTextKey, headerText);
        return this;
    }
    /**
     * Returns void, unlike the other setters, so it cannot be used in a chain.
     */
    public void setOpenExternal(boolean openExternal) {
        this.getIntent().putExtra(openExternalKey, openExternal);
    }
    public Browser2Intent setShowBackButton(boolean showBackButton) {
        this.getIntent().putExtra(showBackButtonKey, showBackButton);
        return this;
    }
    public Browser2Intent setUrl(String url) {
        this.getIntent().putExtra(urlKey, url);
        return this;
    }
    //endregion
    //region createIntent

    public static void launch( String url,
                               String sourceStr,
                               String titleStr,
                               Activity activity,
                               String baseUrl )
    {
        // Passes true to isBlocked; when the controller reports blocked, nothing is logged and no
        // activity starts.
        if (ProgramControllerHelper.getController().isBlocked(true))
            return;

		// TextUtils.isEmpty is true for both null and "", so either URL makes launch do nothing.
		if (!TextUtils.isEmpty(url)) {
            // A null source skips the analytics call; any non-null value, even an empty one, is
            // logged as the "Action" parameter of an "Action Login" event.
            if(sourceStr != null) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", sourceStr);
                ServiceCallbacks.logWithExtras("Action Login", params);
            }

            Browser2Intent intent = new Browser2Intent(activity);
            // The stored URL is what UrlUtils.buildUrl returns for baseUrl and url, not the raw
            // url argument.
            intent.setUrl(UrlUtils.buildUrl(baseUrl, url));
            intent.setOpenExternal(false);
            intent.setHeaderText(titleStr);
            intent.setShowBackButton(true);
            activity.startActivity(intent.getIntent());
		}
    }
    //endregion
}
