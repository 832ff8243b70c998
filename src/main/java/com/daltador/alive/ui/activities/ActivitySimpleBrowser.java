/*
 * Hosts a WebView page described by the launching intent's extras: address, optional title,
 * optional rule address and optional JSON request headers. Setup runs in a fixed order: bind
 * views, read extras, configure the WebView, then load. Page script calls back through the bridge
 * registered as "AndroidCallback", and each call is moved onto the UI thread before it touches
 * activity state. The signed-in user's id, role and avatar arrive asynchronously and are later
 * used by the share dialog and the contact screen. When the title is the recharge string, a timed
 * new-user gift dialog may also appear.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.UserSelfViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.dialogs.DialogLiveShareAction;
import com.daltador.alive.ui.dialogs.NewGuyGiftDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ActivitySimpleBrowser extends HPActivityBase implements View.OnClickListener {

    private View btnBack;

    /**
     * Extra HTTP headers for the first load, decoded from the "UriHeader" JSON extra; stays null
     * when that extra is absent or empty.
     */
    private Map headers;
    private WebView webView;

    private TextView tvRule;
    private ImageView ivContact;
    private ImageView btnOpenMenu;

    private View webProgress;

    private TextView txtHeader;

    private BrowserWebViewClient webViewClient;

    /**
     * Values read from the intent in parseIntent; uriRule also backs the rule link when no tag has
     * been set on it.
     */
    private String uri;
    private String title;
    private String uriRule;

    /**
     * Filled by applySelfInfo once the self-profile LiveData emits, so they hold 0 or null until
     * then.
     */
    private int uid;
    private int roleId;
    private String avatar;
    private MainViewModel mainViewModel;
    private UserSelfViewModel selfViewModel;


    /**
     * Neither factory sets "UriHeader", so pages opened this way load without extra headers.
     */
    public static Intent createIntent(Context context, String uri, String title) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        return intent;
    }

    /**
     * A non-empty uriRule shows the rule link instead of the menu button, as decided in
     * parseIntent.
     */
    public static Intent createIntentWithRule(Context context, String uri, String title, String uriRule) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        intent.putExtra("UriRule", uriRule);
        return intent;
    }

    /**
     * The page always opens under the history-record title, whatever the address.
     */
    private Intent createRecordIntent(String uri, Activity activity){

        return ActivitySimpleBrowser.createIntent(this, uri, ContextHelper.getString(R.string.history_record));
    }

    private Intent createContactUsIntent(Activity activity){
        // The login user id is parsed with Integer.parseInt, so it must be a decimal integer
        // string.
        return ActivityContactUs.createIntentWithUser(activity, roleId, Integer.parseInt(IMHelp.getInstance().getLoginUser()));
    }
    /**
     * Leaves the previous values untouched when the module or its self entry is null; roleId is
     * updated only when a role object is present.
     */
    private void applySelfInfo(UserSelfModule userSelfModule){
        if (userSelfModule != null && userSelfModule.getSelf()!= null) {
            avatar = userSelfModule.getSelf().getAvatar();
            uid = userSelfModule.getSelf().getUidx();
            if(userSelfModule.getSelf().getUser_role() != null)
                roleId = userSelfModule.getSelf().getUser_role().getRole_id();
        }
    }
    /**
     * Exposed to page script under the name "AndroidCallback". WebView invokes these methods on a
     * thread of its own, so each one posts its work to the UI thread before touching views or
     * starting activities.
     */
    public class JsBridge {

        ActivitySimpleBrowser activity;

        public JsBridge(ActivitySimpleBrowser activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void userCenterClick() {

            // Uses the activity's back handling, so it first steps back through web history and
            // closes the screen only when none is left.
            runOnUiThread(() -> userCenterOnUi());
        }

        @JavascriptInterface
        public void userInviteClick() {

            runOnUiThread(() -> userInviteOnUi());
        }

        @JavascriptInterface
        public void rechargeClick() {

            // Does nothing at all unless the build is on the special channel.
            runOnUiThread(() -> rechargeOnUi());
        }



        @JavascriptInterface
        public void chatWithUser(String userId) {

            runOnUiThread(() -> chatWithUserOnUi(userId));
        }

        /**
         * An empty or null address hides the rule link; otherwise the address is kept as its click
         * target.
         */
        @JavascriptInterface
        public void showRecordEntrance(String uri) {

            runOnUiThread(() -> showRecordEntranceOnUi(uri));
        }

        private void userInviteOnUi() {

            if (activity != null) {

                activity.showShareDialog();
            }
        }

        private void userCenterOnUi() {

            if (activity != null) {

                activity.onBackPressed();
            }
        }

        private void rechargeOnUi() {

            if(ChannelUtil.isSpecialChannel()){
                ActivitySimpleBrowser.this.startActivityWithTransition(ActivitySettings::transactionIntent);
            }
        }

        private void chatWithUserOnUi(String userId) {

            if (activity != null) {

                activity.startActivityWithTransition(activity -> createChatIntent(userId,activity));
            }
        }

        private void showRecordEntranceOnUi(String uri) {

            if (activity != null) {

                activity.updateRecordButton(uri);
            }
        }

        private static Intent createChatIntent(String userId, Activity activity){

            return ActivityChatMessage.newIntent(activity, userId);
        }
    }

    /**
     * The tag stored here takes precedence over uriRule when the rule link is clicked.
     */
    public void updateRecordButton(String uri) {

        if (TextUtils.isEmpty(uri)) {

            tvRule.setVisibility(View.GONE);
        } else {

            tvRule.setTag(uri);
            tvRule.setVisibility(View.VISIBLE);
        }
    }

    private void showNewGuyGiftDialog() {
        // The tag lookup keeps a second copy from being added while one is already attached.
        NewGuyGiftDialog giftDialog = (NewGuyGiftDialog) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_new_guy_gift");
        if (giftDialog == null) {
            if (mainViewModel != null) {
                PurchaseResponseModule value = mainViewModel.newGuyGiftData.getValue();
                // With no gift data loaded yet, no dialog is built.
                if (value == null) {
                    return;
                }
                PurchaseResponseModule.Data data = value.getData();
                giftDialog = NewGuyGiftDialog.newInstance(data, 3);
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), giftDialog, "dialog_new_guy_gift");
            }
        }
    }

    /**
     * Views must be bound before parseIntent, which sets their visibility; setupWebView must
     * follow parseIntent because it reads the title; loadPage needs the parsed uri and headers.
     */
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {

        setContentView(R.layout.activity_web_view);

        initViews();

        parseIntent(getIntent());

        setupWebView();

        loadPage();

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        selfViewModel = new ViewModelProvider(this).get(UserSelfViewModel.class);
        selfViewModel.getUserSelfLiveData().observe(this, userSelfModule -> {
            applySelfInfo(userSelfModule);
        });
        // The observer is registered first, so the loaded profile reaches applySelfInfo.
        selfViewModel.loadUserSelf();
        // The gift dialog is considered only when the given title equals the recharge string and
        // the "_recharge" flag is still false.
        if(!TextUtils.isEmpty(title) && title.equals(ContextHelper.getString(R.string.recharge))&& ViewModelHelper.getInstance() != null) {

            mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);

            if (mainViewModel != null) {
                if(!SaveGlobalHelper.getInstance().get("_recharge", false)) {
                    PurchaseResponseModule value = mainViewModel.newGuyGiftData.getValue();
                    // An early return here only skips the gift dialog; everything before it is
                    // already set up.
                    if (value == null || !value.isSuccess()) {
                        return;
                    }
                    PurchaseResponseModule.Data data = value.getData();
                    if (data == null) {
                        return;
                    }
                    int buyState = data.getBuyState();
                    long endTime = value.getEndTime();
                    long ct = System.currentTimeMillis();
                    // Needs an unbought gift, a nonzero countdown and an end time still in the
                    // future.
                    if (buyState == 0 && data.getCountdown() != 0 && endTime > ct) {
                        // The countdown is reset to the seconds left: an end time 90,000 ms ahead
                        // gives 90.
                        data.setCountdown((int) (endTime - ct) / 1000);
                        showNewGuyGiftDialog();
                    }
                }
            }
        }

    }

    private void initViews() {

        btnBack = findViewById(R.id.btnBack);

        webView = findViewById(R.id.webView);

        txtHeader = findViewById(R.id.txtHeader);

        webProgress = findViewById(R.id.webProgress);

        tvRule = findViewById(R.id.tvRule);

        btnOpenMenu = findViewById(R.id.btnOpenMenu);
        ivContact = findViewById(R.id.ivContact);

        // Underlines the rule link's text while keeping the flags it already has.
        tvRule.setPaintFlags(tvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setupWebView() {

        // A missing title leaves the header empty so that onReceivedTitle can fill it from the
        // page.
        if (!TextUtils.isEmpty(title)) {

            txtHeader.setText(title);
        }

        btnBack.setOnClickListener(this);

        tvRule.setOnClickListener(this);

        ivContact.setOnClickListener(this);

        webViewClient = new BrowserWebViewClient();

        webView.setWebViewClient(webViewClient);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                LogUtils.debug("WebViewJS", consoleMessage.message());

                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                super.onReceivedTitle(view, title);
                // An explicit title from the intent always wins over the page's own title.
                if (!TextUtils.isEmpty(ActivitySimpleBrowser.this.title))
                    return;

                // Ignored when the page reports its URL as its title or when the title contains
                // the fixed marker string.
                if (title.equals(view.getUrl()) || title.contains("Sample Land"))
                    return;

                txtHeader.setText(title);
            }
        });

        webView.addJavascriptInterface(new JsBridge(this), "AndroidCallback");

        // JavaScript must be on for the bridge above to be reachable from the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        // File and content access stay on for this WebView, while pages loaded from file URLs may
        // not read other file or cross-origin content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    private void parseIntent(Intent intent) {

        if (intent == null)
            return;

        uri = intent.getStringExtra("Uri");

        title = intent.getStringExtra("Title");

        uriRule = intent.getStringExtra("UriRule");

        // A rule address shows the rule link and removes the menu button; without one, the menu
        // button stays INVISIBLE, keeping its layout space.
        if (uriRule != null && uriRule.isEmpty() == false) {

            tvRule.setVisibility(View.VISIBLE);
            btnOpenMenu.setVisibility(View.GONE);
        } else {

            tvRule.setVisibility(View.GONE);
            btnOpenMenu.setVisibility(View.INVISIBLE);
        }

        // The contact icon appears only for addresses containing "task/superId".
        if(uri != null && uri.contains("task/superId")){
            ivContact.setVisibility(View.VISIBLE);
        }else {
            ivContact.setVisibility(View.GONE);
        }

        String uriHeader = intent.getStringExtra("UriHeader");
        if (uriHeader != null && uriHeader.isEmpty() == false) {
                 // The JSON must be an object of string keys to string values.
                 headers = new Gson().fromJson(uriHeader, new TypeToken<Map<String, String>>(){}.getType());
        }
    }

    private void loadPage() {

        LogUtils.info("WebView", uri);

        // A missing address leaves the WebView blank.
        if (uri == null)
            return;

        // Addresses containing "userTopUp" also report the goPay tracking event before loading.
        if (uri.contains("userTopUp")) {

            AdjustUtils.trackEvent(AdjustUtils.goPay);
        }

        // Headers are sent only for this first load.
        if (headers!=null && !headers.isEmpty()) {
            webView.loadUrl(uri, headers);
        } else {
            webView.loadUrl(uri);
        }



    }

    /**
     * Builds the same kind of intent as createRecordIntent; onClick uses this one for tag
     * addresses.
     */
    private Intent buildRecordIntent(String uri, Activity activity){

        return ActivitySimpleBrowser.createIntent(this, uri, ContextHelper.getString(R.string.history_record));
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {

        // The WebView is resumed and paused together with the activity so its page stays in step
        // with the screen.
        super.onResumeWithEnvironment(environment);

        webView.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();

        webView.onPause();
    }

    @Override
    protected void onDestroy() {


        if (webView != null) {
            // Loading about:blank and clearing history, cache and form data before destroy empties
            // the page; the field is set to null afterward.
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearFormData();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == btnBack.getId()) {

            onBackPressed();
        } else if (v.getId() == tvRule.getId()) {

            if (tvRule.getTag() != null) {

                // A tag set by the page takes precedence; both branches pass the address through
                // buildRechargeUrl and open it under the history-record title.
                String url = HPChatContextHelper.getInstance().buildRechargeUrl(tvRule.getTag().toString());
                startActivityWithTransition(activity -> this.buildRecordIntent(url,activity));
                return;
            }

            String url = HPChatContextHelper.getInstance().buildRechargeUrl(uriRule);
            startActivityWithTransition(activity -> this.createRecordIntent(url,activity));
        }else if(v.getId() == ivContact.getId()){
            startActivityWithTransition(activity -> this.createContactUsIntent(activity));
        }
    }

    @Override
    public void onBackPressed() {

        // Back steps through web history first and closes the activity only when no earlier page
        // remains.
        if (webView.canGoBack()) {

            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void showShareDialog() {

        // Reuses an attached dialog found by tag; in both cases it is given the current login user
        // id and the avatar, which may still be null before the profile loads.
        DialogLiveShareAction shareAction = (DialogLiveShareAction) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(),
                "dialog_live_share_action");
        if (shareAction == null) {
            shareAction = DialogLiveShareAction.newInstance(2, uid);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), shareAction,
                    "dialog_live_share_action");
        }
        shareAction.setRoomInfo(Integer.parseInt(IMHelp.getInstance().getLoginUser()), avatar);
    }

    private class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {

            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            // The progress view is shown on every page start and hidden on every finish, including
            // loads that follow links.
            webProgress.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            webProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.debug("WebViewError", "Error " + errorCode + ": " + description);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.debug("WebViewHttpError", "HTTP Error: " + errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only logs; the handler is neither told to proceed nor to cancel
            LogUtils.debug("WebViewSSLError", "SSL Error: " + error.toString());
        }
    }

    @Override
    public void startActivityWithTransition(Functions.IF1<Intent, Activity> factory) {

        // The factory receives this activity; a null intent means nothing is started.
        Intent intent = factory.call(this);

        if (intent == null)
            return;

        // Starts with a scene transition animation; enter and return transitions both slide in
        // from the right.
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    protected Transition createEnterTransition() {

        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {

        return createRightSlideTransition();
    }
}
