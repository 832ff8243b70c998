/*
 * Hosts an HTML game inside a WebView: setWebView configures the view and registers BsGameBridge,
 * and loadUrl shows it. The game's JavaScript then calls back through the bridge to end the
 * spinner, request its config or close. UI changes are posted to confirmView or webView because
 * bridge calls arrive off the main thread. init, setLoadView and setWebView must run before the
 * game loads, since later calls use dlgGameList, llRankSmall, confirmView and webView without null
 * checks.
 */
package com.daltador.alive.game;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.google.gson.Gson;

public class BsWebview {

	LinearLayout llRankSmall;
	
	class GameConfig {
        public int sceneMode;
        public String currencyIcon;
        public GameConfig()
        {
        	sceneMode = 0;
        	currencyIcon = "";
        }
    }
	
	
	/**
	 * Gson serializes this class field by field, so the field names become the JSON keys the game
	 * page reads; renaming a field changes the JSON sent to it.
	 */
	class GetConfigData
    {
        public String appChannel;
        public long appId;
        public String userId;
        public String code;
        public String roomId;
        public String gameMode;
        public String language;
        public GameConfig gameConfig;
        public int gsp;
        
        public GetConfigData()
        {
        	gsp = 101;
        	appChannel = "";
	    	appId = 0;
	    	userId = "";	//	用户在游戏中的唯一标识
	    	code = "";
	    	roomId = "";	//	直播间标识
	    	gameMode = "";	//	游戏模式
	    	language = "2";
	    	gameConfig = new GameConfig();
        }
    }
    
	private WebView webView = null;
	private BsGameCodeModule codeModule = null;
	private String liveID = "";

	
	//loading image, loading background
	private ImageView imgRote;
	private View	  roteView;
	//webview背景
	private View confirmView;
	
	private Context mContext;
	private DialogGameList dlgGameList = null;
	public void init(Context context, DialogGameList dlgGameList)
	{
		mContext = context;
		this.dlgGameList = dlgGameList;
	}
	
	public void setLoadView(ImageView imgRote, View roteView, LinearLayout llRankSmall)
	{
		this.imgRote = imgRote;
		this.roteView = roteView;
		this.llRankSmall = llRankSmall;
	}
	
	public void setCodeModule(BsGameCodeModule codeModule, String liveID) {
		this.codeModule = codeModule;
		this.liveID = liveID;
	}
	
	private String getBsName() {
		return "NativeBridge";		
	}
	
	public String getConfigStr() {
		String strRet = "";
		
		// Returns an empty string when no code module is set or any lookup throws, for example
		// when getData() returns null.
		if (codeModule == null) return strRet;
		try {
			GetConfigData cfgData = new GetConfigData();
			cfgData.appChannel = this.codeModule.getData().getAppChannel();
			cfgData.appId = this.codeModule.getData().getAppId();
			cfgData.userId = CurrentSession.getCurrentSessionHolder().getProfile().getUserId();
			cfgData.code = this.codeModule.getData().getCode();
			cfgData.roomId = liveID;
        	// Game mode, language, scene mode and gsp are fixed here whatever the constructor
        	// defaults are.
        	cfgData.gameMode = "2";
        	cfgData.language = "2";

        	cfgData.gameConfig.sceneMode = 0;
        	cfgData.gameConfig.currencyIcon = this.codeModule.getData().getCoinUrl();
			cfgData.gsp = 101;
			
        	Gson gson = new Gson();
            strRet = gson.toJson(cfgData);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return strRet;
	}
	
    public void setWebView(View confirmView, WebView vw)
    {
    	this.confirmView = confirmView;
    	this.webView = vw;
    	webView.setFocusable(true);
    	webView.setFocusableInTouchMode( true );
    	
    	webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setUseWideViewPort(true);
    	webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
		// Colour 0 and alpha 0 make the WebView transparent, so the game draws over whatever lies
		// behind it.
		webView.setBackgroundColor(0);
		webView.getBackground().setAlpha(0);
		// Both listeners return false, so touches are not consumed and still reach the views'
		// normal handling.
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		confirmView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});


        // Compatibility mode lets an HTTPS game page load some HTTP resources, such as images,
        // instead of blocking all of them.
        webView.getSettings().setMixedContentMode(
        		WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        webView.setWebViewClient(new WebViewClient());
    	webView.setWebChromeClient(new WebChromeClient());
    	webView.addJavascriptInterface(new BsGameBridge(this), this.getBsName());
    }
    
    public void loadUrl(final String url)
    {
    	// Posting runs the load on the UI thread, so this can be called from any thread.
    	confirmView.post(new Runnable() {
            @Override
            public void run() {
            	confirmView.setVisibility(View.VISIBLE);
            	webView.loadUrl(url);
            }
        });
    }

    public void showRecharge()
    {
        dlgGameList.showRecharge();
    }

	public void hide()
    {
    	confirmView.post(new Runnable() {
            @Override
            public void run() {
			// hide can be posted more than once, and the null check makes later runs skip the
			// teardown and only hide the container. After this runs, webView is null, so
			// setWebView must run again before another loadUrl or callJs.
			if (webView != null) {
                    webView.loadUrl("about:blank");
					webView.clearCache(true);
					webView.clearHistory();
					webView.clearFormData();
					webView.destroy();
                    webView = null;
                }
            	confirmView.setVisibility(View.GONE);
            	dlgGameList.closeWebView();
            }
        });
    }
	
	public void hideLoad()
    {
    	confirmView.post(new Runnable() {
            @Override
            public void run() {
            	// llRankSmall is used without a null check, so setLoadView must have run before
            	// the game reports that it has loaded.
            	llRankSmall.setVisibility(View.INVISIBLE);
                if (null != roteView)
                {
                	roteView.setVisibility(View.GONE);

                }
                if (null != imgRote)
                {
                	imgRote.clearAnimation();

                }
                dlgGameList.openWebView();
            }
        });
    }
	
	public void showLoad()
    {
    	// Runs directly on the caller's thread and needs setLoadView first; one turn about the
    	// image centre takes 2000 ms and repeats until hideLoad clears it.
    	roteView.setVisibility(View.VISIBLE);
        
        Animation rotateAnim = new RotateAnimation(0, 360, 
        		Animation.RELATIVE_TO_SELF, 0.5f,
        		Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnim.setDuration(2000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        imgRote.clearAnimation();
        imgRote.startAnimation(rotateAnim);
    }
    
    public void callJs(final String js)
    {
    	webView.post(new Runnable() {
            @Override
            public void run() {
            	webView.loadUrl("javascript:" + js);
            }
        });
    }
}
