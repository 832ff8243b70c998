/*
 * Wraps an Intent aimed at ActivityBrowser with typed getters and setters over its extras. The
 * sender builds it from a Context, and the receiver can wrap the Intent it gets through the Intent
 * constructor to read it back. ShowType is stored as its int value and turned back into a constant
 * by fromValue. createIntent builds a ready Intent with fixed flags, and launch adds a controller
 * block check before starting it.
 */
package app.intents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.activities.ActivityBrowser;
import com.daltador.alive.utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class BrowserIntent extends BaseIntent {

    public BrowserIntent(Context context) {
        super(context);
    }
    public BrowserIntent(Intent intent) {
        super(intent);
    }

    /**
     * Each constant carries the int written as the extra, and fromValue maps that int back, so
     * changing a number stops older stored values from matching.
     */
    public enum ShowType {
        DEFAULT(0),
        TUTORIAL(1),
        NEWS(2),
        LEARNING_LANGUAGE(3);

		public final int value;
        private ShowType(int value) {
			this.value = value;
		}
        /**
         * Checks every constant in turn; for example, 2 gives NEWS, while 7 matches none and
         * throws IllegalArgumentException instead of returning null.
         */
        public static ShowType fromValue(int value ) {
        	ShowType result = null;
        	for(ShowType a : ShowType.values())
        		if(a.value == value) {
        			result = a;
        			break;
        		}
            if(result == null)
                throw new IllegalArgumentException("EShowType - fromInt");
        	return result;
		}
    }

    private final String urlKey = "url";
    private final String headerTextKey = "headerText";
    private final String showBackButtonKey = "showBackButton";
    private final String showTypeKey = "showType";
    private final String referenceNameKey = "referenceName";
    private final String openExternalKey = "openExternal";
    //region getter
    @Override
    protected Class getIntentClass() {
        return ActivityBrowser.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    public String getHeaderText() {
        return this.getIntent().getStringExtra(headerTextKey);
    }
    public String getReferenceName() {
        return this.getIntent().getStringExtra(referenceNameKey);
    }
    public boolean isShowBackButton() {
        // Defaults to true when the extra is absent.
        return this.getIntent().getBooleanExtra(showBackButtonKey, true);
    }
    public ShowType getShowType() {
        // A missing extra falls back to DEFAULT's value 0 and yields DEFAULT, but a stored int
        // outside 0 to 3 makes fromValue throw.
        return ShowType.fromValue(this.getIntent().getIntExtra(showTypeKey, ShowType.DEFAULT.value));
    }
    public String getUrl() {
        return this.getIntent().getStringExtra(urlKey);
    }
    public boolean isOpenExternal() {
        // Defaults to false when absent, the same value createIntent writes explicitly.
        return this.getIntent().getBooleanExtra(openExternalKey, false);
    }
    //endregion
    //region setter
    public BrowserIntent setHeaderText(String headerText) {
        this.getIntent().putExtra(headerTextKey, headerText);
        return this;
    }
    public void setOpenExternal(boolean openExternal) {
        this.getIntent().putExtra(openExternalKey, openExternal);
    }
    public void setReferenceName(String name) {
        this.getIntent().putExtra(referenceNameKey, name);
    }
    public BrowserIntent setShowBackButton(boolean showBackButton) {
        this.getIntent().putExtra(showBackButtonKey, showBackButton);
        return this;
    }
    public BrowserIntent setShowType(ShowType showType) {
        // Reads showType.value, so a null argument throws NullPointerException.
        this.getIntent().putExtra(showTypeKey, showType.value);
        return this;
    }
    public BrowserIntent setUrl(String url) {
        this.getIntent().putExtra(urlKey, url);
        return this;
    }
    //endregion
    //region createIntent
    public static Intent createIntent(String url,
                                      String sourceAction,
                                      String title,
                                      Activity activity,
                                      String baseUrl)
    {
        // A null or empty url returns null without logging, so callers of createIntent must check
        // the result.
        if (!TextUtils.isEmpty(url)) {
            if(sourceAction != null) {
                Map<String, String> params = new HashMap<>();
                params.put("Action", sourceAction);
                ServiceCallbacks.logWithExtras("Action Login", params);
            }

            BrowserIntent intent = new BrowserIntent(activity);
            // The stored URL is the output of UrlUtils.buildUrl on baseUrl and url, not the raw
            // argument.
            intent.setUrl(UrlUtils.buildUrl(baseUrl, url));
            intent.setOpenExternal(false);
            intent.setHeaderText(title);
            intent.setShowBackButton(true);
            return intent.getIntent();
		}

        return null;
    }

    public static void launch( String url,
                               String sourceStr,
                               String titleStr,
                               Activity activity,
                               String baseUrl )
    {
        // When the controller reports blocked, the method returns before any logging or intent
        // creation.
        if (ProgramControllerHelper.getController().isBlocked(true))
            return;

        // This repeats createIntent's empty check, so the Intent passed to startActivity here is
        // never null.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = createIntent(url, sourceStr, titleStr, activity, baseUrl);
            activity.startActivity(intent);
        }
    }
    //endregion
}
