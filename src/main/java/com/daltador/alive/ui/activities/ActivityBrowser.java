/*
 * Shows a web page inside the app, either from a URL carried by the launching BrowserIntent or
 * from a news or tutorial URL fetched first through UrlFetchTask. BrowserWebViewClient turns links
 * starting with "hellopalapp" into activity launches, view intents or an EventBus post. In
 * restricted mode it also sends any move away from the first page's host and path to the system
 * browser. BrowserChromeClient swaps the page for a fullscreen custom view and back, sharing
 * customView, customViewContainer and customViewCallback with the back key and onPause.
 * onLoadContent must run findViews before setupBrowser, which wires listeners onto those views.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.WindowManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.SpriteStyles;
import com.daltador.alive.help_classes.UrlFetchTask;
import com.daltador.alive.help_classes.UserSettings;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.services.ServiceCallbacks;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.greenrobot.eventbus.EventBus;
import app.core2.AppConfig;
import app.core.ExecutorPools;
import app.intents.BrowserIntent;
import app.response3.UrlResponse;

import events.TimestampFlagHolder;

import java.util.HashMap;
import java.util.Map;

public class ActivityBrowser extends HPActivityBase implements View.OnClickListener, DownloadListener {
	private WebView webView;
	private ViewStub progressStub;
	private View progressView;
	/**
	 * Non-null exactly while a fullscreen custom view is shown; isCustomViewShowing, onKeyDown and
	 * onHideCustomView all test this field.
	 */
	private View customView;
	private FrameLayout customViewContainer;
	private WebChromeClient.CustomViewCallback customViewCallback;
	private LinearLayout webViewPage;
	private View backButton;
	private BrowserChromeClient chromeClient;
	private BrowserWebViewClient webViewClient;
	private TextView headerText;
	/**
	 * Copied from BrowserIntent.isOpenExternal in setupBrowser; when true,
	 * shouldOverrideUrlLoading keeps the WebView on the first page's host and path.
	 */
	private boolean restrictNavigation;
	private View progressBar;
	/**
	 * The first page loaded, from the intent or from the fetched tutorial; restricted mode
	 * compares every later navigation against it.
	 */
	private String currentUrl;
	/**
	 * Stays false until the first intercepted navigation in restricted mode, so that one always
	 * passes unchecked.
	 */
	private boolean hostVerified;

	private ControlSpriteAnimator progressAnimator;
	private View menuButton;
	private ContextMenuPopup contextMenu;

	/**
	 * Shows the overlay spinner and disables the menu, then fetches a URL on the shared pool for
	 * the given type code in the user's language; the menu is re-enabled only after a usable URL
	 * arrives.
	 */
	private void loadTutorial(String refName, int type) {
		this.setProgressShown(true);
		this.menuButton.setEnabled(false);
		UrlFetchTask task = new UrlFetchTask(this.getEnvironment().getProfileApi()){
			protected void handleResult(UrlResponse result) {
				super.onPostExecute(result);
				// The fetch can finish after onDestroy has nulled webView; returning here keeps a
				// destroyed activity from touching its views.
				if (webView == null) {
					return;
				}
				setProgressShown(false);
				// A null result, a failed response or an empty URL closes the activity, since
				// there is then no page to show.
				if (result != null && result.isSuccessful() && !TextUtils.isEmpty(result.getUrl())) {
					UserSettings userSettings = AppConfig.getInstance().getUserSession();
					// The flag lives in the stored user settings, so "Show Tutorial Once" is
					// logged at most once across launches, while "Show Tutorial" is logged on
					// every successful load.
					if (!userSettings.isShowTutorialOnce()) {
						userSettings.setShowTutorialOnce(true);
						Map<String, String> params = new HashMap<>();
						params.put("RefName", refName);
						ServiceCallbacks.logWithExtras("Show Tutorial Once", params);
					}
					Map<String, String> params = new HashMap<>();
					params.put("RefName", refName);
					ServiceCallbacks.logWithExtras("Show Tutorial", params);
					// Assigning currentUrl here gives restricted mode its reference page for
					// fetched content.
					webView.loadUrl(currentUrl = result.getUrl());
					menuButton.setEnabled(true);
				} else {
					finish();
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				handleResult((UrlResponse) result);
			}
		};
		String lang = LanguageUtils.getUserLanguage(this.getEnvironment());
		task.executeOnExecutor(ExecutorPools.poolExecutor, new UrlFetchTask.UrlFetchParams[]{new UrlFetchTask.UrlFetchParams(type, refName, lang)});
	}

	/**
	 * NEWS uses fetch code 1, TUTORIAL and LEARNING_LANGUAGE both use 2; any other type loads
	 * nothing, leaving the page blank.
	 */
	private void openByLinkType(BrowserIntent.ShowType type, String referenceName) {
		switch (type) {
		case NEWS:
			this.loadTutorial(referenceName, 1);
			break;
		case TUTORIAL:
			this.loadTutorial(referenceName, 2);
			break;
		case LEARNING_LANGUAGE:
			this.loadTutorial(referenceName, 2);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves a fullscreen custom view, then steps back through page history; only
		// when neither applies does the base handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.isCustomViewShowing()) {
				this.hideCustomView();
				return true;
			}
			if (this.customView == null && this.webView.canGoBack()) {
				this.webView.goBack();
				return true;
			}
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Restores the normal layout before pausing, so the page is not left hidden behind an
		// empty fullscreen container on return.
		if (this.isCustomViewShowing()) {
			this.hideCustomView();
		}
		webView.onPause();
	}

	@Override
	protected void onResumeWithEnvironment(UserSessionContext env) {
		super.onResumeWithEnvironment(env);
		webView.onResume();
	}

	public boolean isCustomViewShowing() {
		return this.customView != null;
	}

	private class BrowserChromeClient extends WebChromeClient {
		private View loadingView;

		@Override
		public View getVideoLoadingProgressView() {
			// Inflated once on first request and reused for every later video.
			if (loadingView == null) {
				loadingView = View.inflate(ActivityBrowser.this, R.layout.layout_webprogress, null);
			}
			return this.loadingView;
		}

		@Override
		public void onHideCustomView() {
			super.onHideCustomView();
			// Makes repeat calls from the back key, onPause and the WebView itself harmless once
			// the view is gone.
			if (customView == null) {
				return;
			}

			// Undoes onShowCustomView in reverse: portrait orientation, no fullscreen flags, page
			// visible, custom view detached, WebView notified, and customView cleared so
			// isCustomViewShowing turns false.
			ActivityBrowser.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			ActivityBrowser.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			ActivityBrowser.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			webView.setVisibility(View.VISIBLE);
			webViewPage.setVisibility(View.VISIBLE);
			customViewContainer.setVisibility(View.GONE);
			customView.setVisibility(View.GONE);
			customViewContainer.removeView(customView);
			customViewCallback.onCustomViewHidden();
			customView = null;
		}

		@Override
		public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback customViewCallback) {
			// The page's requested orientation is ignored; both overloads share one path with free
			// rotation.
			this.onShowCustomView(view, customViewCallback);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			ActivityBrowser.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
			ActivityBrowser.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			ActivityBrowser.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// A second custom view while one is showing is refused at once through its own
			// callback, leaving the first in place.
			if (customView != null) {
				callback.onCustomViewHidden();
				return;
			}

			customView = view;
			webViewPage.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			customViewContainer.setVisibility(View.VISIBLE);
			customViewContainer.addView(view);
			customViewCallback = callback;
		}
	}

	/**
	 * Intercepts navigation and records the last started page URL, which the menu's open-outside
	 * item and the one-time reload read.
	 */
	private class BrowserWebViewClient extends WebViewClient {
		/**
		 * Limits the reload after an external open to once for this client, so a page that keeps
		 * redirecting outward cannot loop.
		 */
		private boolean reloadAttempted;
		private String pageUrl;

		public BrowserWebViewClient() {
			this.pageUrl = "";
		}

		String getPageUrl() {
			return this.pageUrl;
		}

		private Intent buildMomentIntent(String type, Activity activity) {
			// Type "1" gives a true flag, any other number false; non-numeric text makes
			// Integer.parseInt throw.
			return ActivityMomentCreate.newIntentWithFlag(ActivityBrowser.this, Integer.parseInt(type) == 1);
		}

		private Intent buildLivePlayIntent(String userId, String src, String title, Activity activity) {
			return ActivityLivePlay.createLivePlayIntentBasic(ActivityBrowser.this, userId, Integer.parseInt(src), title);
		}

		private Intent buildProfileIntent(String userId, Activity activity) {
			return ActivityProfileDetails.createIntentForUserId(ActivityBrowser.this, userId);
		}

		private Intent buildUserProfileIntent(String userId, Activity activity) {
			return ActivityProfileDetails.createIntentForUserId(ActivityBrowser.this, userId);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Hides the thin bar that onPageStarted shows.
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every URL with this prefix is consumed and never loaded in the WebView; all checks
			// below are substring matches.
			if (url.startsWith("hellopalapp")) {
				// These two tests are separate ifs, so one URL can trigger them and also one
				// branch of the chain below.
				if (url.contains("bindMobile")) {
					ActivityBrowser.this.startActivityWithTransition(ActivitySetting::createSafeVerifyIntent);
				}

				if (url.contains("publish")) {

					try {
						// Reads the first query pair after '?': "…publish?type=1&x=2" gives
						// "?type=1", then "1". A URL without '?' makes indexOf return -1,
						// substring throws, and the error is only logged.
						String typeParam = url.substring(url.indexOf("?")).split("&")[0];
						String type = typeParam.substring(typeParam.indexOf("=") + 1);
						ActivityBrowser.this.startActivityWithTransition(activity -> buildMomentIntent(type, activity));
					} catch (Exception e) {
						LogHelper.error(e);
					}

				}

				// Must come before the "recharge" test, since every "recharge_vip" URL also
				// contains "recharge".
				if (url.contains("recharge_vip")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				} else if (url.contains("recharge")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else if (url.contains("refresh_gold")) {
					// Only posts a TimestampFlagHolder(true) on the default EventBus; nothing
					// opens.
					EventBus.getDefault().post(new TimestampFlagHolder(true));
				} else if (url.contains("nobleCenter")) {
					// Camel-case names are rewritten to snake case before re-dispatch, e.g.
					// "nobleCenter" becomes "noble_center".
					url = url.replace("nobleCenter","noble_center");
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				}
				else if (url.contains("myMedal")) {
					url = url.replace("myMedal","my_medal");
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}

				else if (url.contains("taskCenter")) {
					url = url.replace("taskCenter","task_center");
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

					intent .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}else if (url.contains("live")) {
					try {
						// Expects four query pairs in fixed order, read by position; e.g.
						// "?a=7&b=Hi&c=9&d=1" yields 7, "Hi", 9 and type 1, which picks live play,
						// while any other type opens the profile. Fewer pairs throw, are logged,
						// and the URL is still consumed below.
						String[] params = url.substring(url.indexOf("?")).split("&");
						String userIdParam = params[0];
						String userId = userIdParam.substring(userIdParam.indexOf("=") + 1);
						String titleParam = params[1];
						String title = titleParam.substring(titleParam.indexOf("=") + 1);
						String streamIdParam = params[2];
						String stream_id = streamIdParam.substring(streamIdParam.indexOf("=") + 1);
						String typeParam = params[3];
						if (Integer.parseInt(typeParam.substring(typeParam.indexOf("=") + 1)) == 1) {
							ActivityBrowser.this.startActivityWithTransition(activity -> buildLivePlayIntent(stream_id, userId, title, activity));
						} else {
							ActivityBrowser.this.startActivityWithTransition(activity -> buildProfileIntent(userId, activity));

						}
						return true;

					} catch (Exception e) {
						LogHelper.error(e);
					}
				}else if (url.contains("user")) {
						try {
							// Only the first query value is taken as the user id; names of the
							// pairs are never checked.
							String userIdParam = url.substring(url.indexOf("?")).split("&")[0];
							String userId = userIdParam.substring(userIdParam.indexOf("=") + 1);
							ActivityBrowser.this.startActivityWithTransition(activity -> buildUserProfileIntent(userId, activity));
							return true;
						} catch (Exception e) {
							LogHelper.error(e);
						}
				}
				return true;


			}


			// In restricted mode, after the first page any move to another host or path opens outside the app
			if (restrictNavigation) {
				if (hostVerified && !TextUtils.isEmpty(currentUrl)) {
					Uri up = Uri.parse(currentUrl);
					Uri cu = Uri.parse(url);
					if (!TextUtils.equals(up.getHost(), cu.getHost()) || !TextUtils.equals(up.getPath(), cu.getPath())) {
						My.Device.openUrlInBrowser(ActivityBrowser.this, url);
						return true;
					}
				}
				hostVerified = true;
			} else {
				// Outside restricted mode, WebUrlsHelper classifies each URL; only OPEN_EXTERNAL
				// is acted on, and every other action falls through to normal loading.
				switch (WebUrlsHelper.instance.resolveAction(url)) {
				case OPEN_EXTERNAL:
					// When the external open succeeds and a page has started before, the WebView
					// stops and reloads that last page once.
					if (My.Device.openUrlInBrowser(ActivityBrowser.this, url) && !TextUtils.isEmpty(this.pageUrl) && !this.reloadAttempted) {
						this.reloadAttempted = true;
						view.stopLoading();
						view.loadUrl(this.pageUrl);
					}
					return true;
				default:
					break;
				}
			}

			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Recorded before the bar appears, so getPageUrl reflects the newest navigation even
			// while it is still loading.
			this.pageUrl = url;
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void showProgress() {
		// A ViewStub can only be inflated once, so the non-null progressView guards the inflate
		// and the animator setup.
		if (progressView == null) {
			progressView = this.progressStub.inflate();
			progressAnimator = progressView.findViewById(R.id.progress);
			progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
		}
		progressView.setVisibility(View.VISIBLE);
		progressAnimator.start();
	}

	private void hideProgress() {
		// Does nothing if the overlay was never inflated.
		if (progressView != null) {
			this.progressView.setVisibility(View.GONE);
		}
	}

	private void setProgressShown(boolean state) {
		if (state) {
			this.showProgress();
		} else {
			this.hideProgress();
		}
	}

	@Override
	protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
		// The status bar is styled before setContentView, then views are found before setupBrowser
		// uses them.
		StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
		setContentView(R.layout.activity_browser);
		this.findViews();
		this.setupBrowser();

	}

	private void findViews() {
		this.progressStub = (ViewStub) this.findViewById(R.id.viewStubProgressInProcess);
		this.customViewContainer = (FrameLayout) this.findViewById(R.id.customViewContainer);
		this.webViewPage = (LinearLayout) this.findViewById(R.id.webViewPage);
		this.backButton = this.findViewById(R.id.viewBack);
		this.webView = this.findViewById(R.id.webView);
		this.headerText = this.findViewById(R.id.txtHeader);
		this.progressBar = this.findViewById(R.id.webProgress);
		this.menuButton = this.findViewById(R.id.btnOpenMenu);
	}

	private void setupBrowser() {
		this.backButton.setOnClickListener(this);
		this.menuButton.setOnClickListener(this);
		this.webViewClient = new BrowserWebViewClient();
		this.webView.setWebViewClient(this.webViewClient);
		this.chromeClient = new BrowserChromeClient();
		this.webView.setWebChromeClient(this.chromeClient);
		// JavaScript must be on for the pages' scheme links and custom video views to work as
		// handled above.
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.getSettings().setSaveFormData(true);
		this.webView.setDownloadListener(this);

		BrowserIntent intent = new BrowserIntent(this.getIntent());

		this.restrictNavigation = intent.isOpenExternal();
		this.backButton.setVisibility(intent.isShowBackButton() ? View.VISIBLE : View.INVISIBLE);
		this.headerText.setText(intent.getHeaderText());
		if (intent.getShowType() == BrowserIntent.ShowType.DEFAULT) {
			// DEFAULT loads at once and sets currentUrl here; other show types load later, after
			// the fetch in loadTutorial.
			this.webView.loadUrl(currentUrl = intent.getUrl());
		} else {
			this.openByLinkType(intent.getShowType(), intent.getReferenceName());
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are told apart by view id, since this activity listens to both buttons.
		if (v.getId() == this.backButton.getId()) {
			this.finish();
		} else if (v.getId() == this.menuButton.getId()) {
			this.showContextMenu();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling webView after destroy is what lets a late fetch result detect the closed
		// activity.
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
	}

	private void showContextMenu() {
		// At most one menu at a time: contextMenu stays set until dismissed or until show fails.
		if (this.contextMenu != null) {
			return;
		}

		// The menu is anchored to the controller's current activity, and a blocked controller
		// suppresses it entirely.
		final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
		if (activity == null) {
			return;
		}

		if (ProgramControllerHelper.getController().isBlocked(true)) {
			return;
		}

		(this.contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {

			@Override
			public void onMenuDismissed() {
				contextMenu = null;
			}

			@Override
			public void onItemSelected(int tag) {
				// Tag 0 is the only item added below, "open in" the system browser.
				if (tag == 0) {
					String url = webViewClient.getPageUrl();
					if (!TextUtils.isEmpty(url)) {
						// drop the token parameter before opening the page outside the app
						url = url.contains("?token=") ? url.substring(0, url.indexOf("?token=")) : url.contains("&token=") ? url.substring(0, url.indexOf("&token=")) : url;
						My.Device.openUrlInBrowser(activity, url);
					}
				}
			}
		}).setLayoutResId(R.layout.layout_context_menu2).setItemLayoutResId(R.layout.layout_context_menu_item2))
				.addItem(0, null, ContextHelper.getString(R.string.open_in_dots));
		try {
			this.contextMenu.show(activity, this.menuButton, 0, activity.getResources().getDimensionPixelSize(R.dimen.indent_10));
		} catch (Exception e) {
			// Clearing the field after a failed show lets the user try the menu again.
			this.contextMenu = null;
			LogHelper.error(e);
		}
	}

	/**
	 * Delegates to the chrome client, which ignores the call when no custom view is showing.
	 */
	public void hideCustomView() {
		this.chromeClient.onHideCustomView();
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		try {
			// Hands the file to DownloadManager with the page's cookies and user agent, names it
			// with URLUtil.guessFileName, saves it under public Downloads and notifies on
			// completion; any failure is only logged.
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setMimeType(mimetype);
			request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
			request.addRequestHeader("User-Agent", userAgent);
			request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
					URLUtil.guessFileName(url, contentDisposition, mimetype));
			DownloadManager manager = (DownloadManager) this.getSystemService(Activity.DOWNLOAD_SERVICE);
			manager.enqueue(request);
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}
}
