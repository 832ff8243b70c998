/*
 * Shows a bottom sheet that shares a live-room link through WhatsApp, Facebook or Telegram, or
 * copies it to the clipboard. A factory method stores the type, user id and optional live uid in
 * the arguments, and setRoomInfo supplies the room id and cover image. initControls binds the
 * views, reads the arguments, loads the cover and requests the share config from the server.
 * Clicks do nothing until that config arrives; after that, each option reports the click and
 * builds a link from the configured share URL plus query parameters. Facebook results come back
 * through onActivityResult, which forwards them to the Facebook callback manager.
 */
package com.daltador.alive.ui.dialogs;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ShareConfigModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogLiveShareAction extends BaseDialogFragment implements View.OnClickListener {
    private View whatsAppView;
    private View facebookView;
    private View telegramView;
    private View copyView;

    private ImageView iconView;
    private ControlTextView contentText;
    private ControlTextView urlText;

    private com.facebook.share.widget.ShareDialog shareDialog;

    /**
     * Null until the share config request succeeds; onClick checks it to ignore clicks before
     * then.
     */
    private ShareConfigModule.ShareConfigData shareConfigData;
    /**
     * Created by the first Facebook share and reused by later ones.
     */
    private com.facebook.CallbackManager callbackManager;

    /**
     * Sent as the liveuid query parameter of every built link, and it stays 0 unless setRoomInfo
     * was called.
     */
    private long roomId;
    private int shareType, liveUid, userId;
    private String imageUrl;

    /**
     * Falls back to an empty string when no config has loaded.
     */
    private String getShareUrl2() {
        if (shareConfigData != null) {
            return shareConfigData.getShareUrl();
        }
        return "";
    }

    /**
     * A type of 0 is sent as "1"; 0 is also what getInt returns for a missing Type argument. Any
     * other value is sent in decimal form, so 3 gives "3".
     */
    private String getShareTypeText() {
        if (shareType == 0) {
            return "1";
        }
        return String.valueOf(shareType);
    }

    /**
     * There is no LiveUid entry here, so initControls reads liveUid as 0 and reportShareClick
     * sends nothing for dialogs made this way.
     */
    public static DialogLiveShareAction newInstance(int type, int uid) {
        Bundle bundle = new Bundle();
        DialogLiveShareAction sheetDialog = new DialogLiveShareAction();
        bundle.putInt("Type", type);
        bundle.putInt("UserId", uid);
        sheetDialog.setArguments(bundle);
        return sheetDialog;
    }

    public static DialogLiveShareAction newLiveInstance(int type, int uid, int liveUid) {
        Bundle bundle = new Bundle();
        DialogLiveShareAction sheetDialog = new DialogLiveShareAction();
        bundle.putInt("Type", type);
        bundle.putInt("UserId", uid);
        bundle.putInt("LiveUid", liveUid);
        sheetDialog.setArguments(bundle);
        return sheetDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    protected void initData() {
    }

    // Loads the share content and URL.
    public void loadShareConfig() {
        // Requests the config for the logged-in profile's uid on a new thread and handles the
        // reply on the main thread.
        RequestBody params = new RequestBodyBuilder()
                .put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class)
                .getShareConfig(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareConfigModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShareConfigModule codeModule) {
                        // Only ret 0 counts as success: it stores the config and fills the content
                        // and URL text views. Any other ret, and any error, leave shareConfigData
                        // null, so every share option keeps ignoring clicks.
                        if (codeModule.getRet() == 0) {
                            shareConfigData = codeModule.getShareConfigData();

                            contentText.setText(shareConfigData.getShareContent());
                            urlText.setText(shareConfigData.getShareUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * The argument is a package name. getPackageInfo throws when that package is absent, and any
     * exception becomes false.
     */
    public boolean isAppInstalled(String uri) {
        try {
            PackageManager pm = getContext().getPackageManager();
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any failure to parse the URL or start the ACTION_VIEW intent, including having no activity
     * to handle it, is caught and returned as false instead of thrown.
     */
    public boolean openUrl(String url) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Reports the share to FansClubViewModel only when a non-zero live uid was passed in; a null
     * view model also skips it.
     */
    public void reportShareClick() {
        FansClubViewModel viewModel = ViewModelHelper.getInstance().get(FansClubViewModel.class, this);
        if (viewModel != null) {
            if (liveUid != 0)
                viewModel.reportData(liveUid, GlobalDef.codeH, 1);
        }
    }

    /**
     * The image URL is read only in initControls, so a call made after that does not change the
     * shown cover. The room id is read each time a link is built.
     */
    public void setRoomInfo(long roomId, String imageUrl) {
        this.roomId = roomId;
        this.imageUrl = imageUrl;
    }

    /**
     * Only logs the outcome: success, cancel and error all end in Log.e.
     */
    private com.facebook.FacebookCallback shareCallback = new com.facebook.FacebookCallback() {
        @Override
        public void onError(FacebookException error) {
            Log.e("Facebook_onError", error.toString());
        }

        @Override
        public void onCancel() {
            Log.e("Facebook_onCancel", "");
        }

        @Override
        public void onSuccess(Object result) {
            Log.e("Facebook_onSuccess", "");
        }
    };

    /**
     * A new ShareDialog bound to this fragment is built on each call, and its result is routed
     * through callbackManager. When the link-share dialog can show, the quote and URL are posted
     * as ShareLinkContent; otherwise the Facebook app's store page is opened.
     */
    public void shareToFacebook(String quote, String url) {
        if (callbackManager == null)
            callbackManager = com.facebook.CallbackManager.Factory.create();
        shareDialog = new com.facebook.share.widget.ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);

        if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(quote)
                    .setContentUrl(Uri.parse(url))
                    .build();

            shareDialog.show(linkContent);
        } else {
            try {
                openUrl("market://details?id=com.facebook.katana");
            } catch (ActivityNotFoundException anfe) {
                openUrl("https://play.google.com/store/apps/details?id=com.facebook.katana");
            }
        }
    }

    /**
     * Setting the package sends the ACTION_SEND intent only to Telegram. When Telegram is not
     * installed, its store page is opened instead.
     */
    public void shareToTelegram(String message) {
        if (isAppInstalled("org.telegram.messenger")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("org.telegram.messenger");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            shareIntent.setType("text/plain");

            getActivity().startActivity(shareIntent);
        } else {
            try {
                openUrl("market://details?id=org.telegram.messenger");
            } catch (ActivityNotFoundException anfe) {
                openUrl("https://play.google.com/store/apps/details?id=org.telegram.messenger");
            }
        }
    }

    @Override
    protected void initControls(View rootView) {
        whatsAppView = rootView.findViewById(R.id.viewShareWa);
        facebookView = rootView.findViewById(R.id.viewShareFb);
        telegramView = rootView.findViewById(R.id.viewShareTg);
        copyView = rootView.findViewById(R.id.viewShareCopy);

        iconView = rootView.findViewById(R.id.imgShareIcon);
        contentText = rootView.findViewById(R.id.textShareContent);
        urlText = rootView.findViewById(R.id.textShareUrl);

        whatsAppView.setOnClickListener(this);
        facebookView.setOnClickListener(this);
        telegramView.setOnClickListener(this);
        copyView.setOnClickListener(this);

        // Special channels hide the Telegram option.
        if (ChannelUtil.isSpecialChannel()) {
            telegramView.setVisibility(View.GONE);
        } else {
            telegramView.setVisibility(View.VISIBLE);
        }

        // The type is 1 when there are no arguments. With arguments, a missing Type key gives 0,
        // which getShareTypeText turns back into "1".
        shareType = 1;
        if (getArguments() != null) {
            shareType = getArguments().getInt("Type");
            userId = getArguments().getInt("UserId");
            liveUid = getArguments().getInt("LiveUid", 0);
        }

        // The config request starts here, so shareConfigData stays null, and clicks are ignored,
        // until the reply arrives.
        loadShareConfig();

        Glide.with(getContext())
                .load(imageUrl)
                .into(iconView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to callbackManager delivers Facebook share results to shareCallback. It is
        // skipped when no Facebook share has started.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (shareConfigData == null)
            return;

        // Every click accepted after the config has loaded is reported before its branch runs.
        reportShareClick();

        StringBuilder builder = new StringBuilder();
        int id = v.getId();
        // This link puts the share link inside WhatsApp's text parameter, so its separators are
        // percent-encoded: %3F for ?, %26 for & and %3D for =. With share URL U, type 1, user id 7
        // and room id 42, the text decodes to U?t=1&c=<masked
        // uid>&code=7&liveuid=42&ct=1&channelCode=<channel>.
        if (id == R.id.viewShareWa) {
            builder.append("https://api.whatsapp.com/send/?text=");
            builder.append(getShareUrl2());
            builder.append("%3Ft%3D" + getShareTypeText());
            builder.append("%26c%3D" + IMHelp.getInstance().getMaskedUid());
            builder.append("%26code%3D").append(userId);
            builder.append("%26liveuid%3D").append(roomId);
            builder.append("%26ct%3D1");
            builder.append("%26channelCode%3D").append(ChannelUtil.resolveChannel(ContextHelper.getContext()));
            openUrl(builder.toString());
            dismiss();
        } else if (id == R.id.viewShareFb) {
            builder.append(getShareUrl2());
            builder.append("?t=" + getShareTypeText());
            builder.append("&c=" + IMHelp.getInstance().getMaskedUid());
            builder.append("&code=").append(userId);
            builder.append("&liveuid=").append(roomId);
            builder.append("&ct=1");
            builder.append("&channelCode=").append(ChannelUtil.resolveChannel(ContextHelper.getContext()));

            shareToFacebook("Live", builder.toString());
        } else if (id == R.id.viewShareTg) {
            builder.append(getShareUrl2());
            builder.append("?t=" + getShareTypeText());
            builder.append("&c=" + IMHelp.getInstance().getMaskedUid());
            builder.append("&code=").append(userId);
            builder.append("&liveuid=").append(roomId);
            builder.append("&ct=1");
            builder.append("&channelCode=").append(ChannelUtil.resolveChannel(ContextHelper.getContext()));

            shareToTelegram(builder.toString());

            dismiss();
        } else if (id == R.id.viewShareCopy) {
            builder.append(getShareUrl2());
            builder.append("?t=" + getShareTypeText());
            builder.append("&c=" + IMHelp.getInstance().getMaskedUid());
            builder.append("&code=").append(userId);
            builder.append("&liveuid=").append(roomId);
            builder.append("&ct=1");
            builder.append("&channelCode=").append(ChannelUtil.resolveChannel(ContextHelper.getContext()));

            // The success toast is shown before the clip is written. The clip has a null label and
            // the built link as its text.
            ContextHelper.showToastFromResource(R.string.copy_success, Toast.LENGTH_SHORT);
            ClipboardManager clipboard = (ClipboardManager) ContextHelper.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, builder.toString());
            clipboard.setPrimaryClip(clip);
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        if (getDialog().getWindow() != null) {
            Window windows = getDialog().getWindow();
            windows.setGravity(Gravity.BOTTOM);// 设置对话框位置
            // The sheet slides with the MaterialDialogSheetAnimation style and sits on a
            // transparent background, so only the layout's own shape shows.
            windows.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            windows.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = windows.getAttributes();
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            windowParams.dimAmount = 0f;
            windows.setAttributes(windowParams);

            // The sheet spans the full width, and its height wraps the content.
            windows.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
