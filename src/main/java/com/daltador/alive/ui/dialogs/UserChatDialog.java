/*
 * Runs a one-to-one chat as a bottom sheet covering three quarters of the screen. A PermissionView
 * presenter must be supplied through setPresenter or setChatPresenter before the view is built.
 * initControls opens the chat through that presenter, which answers through this view's callbacks
 * such as showChat and onError. showChat fills the header (name, role colours, online text), moves
 * the child navigator to the chat message fragment, and configures a ChatMessagePresenter bound to
 * that fragment. The action button opens a menu leading to the profile, the report screen, or
 * confirmations for blocking and deleting history.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.fragments.ChatFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.utils.ViewUtils;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.content.ChatRoomMember;
import app.contract.ChatScreenView;
import app.contract.ChatMessageMainView;
import app.contract.PermissionView;
import events.EmoticonMessageHolder;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ChatNavigator;

import java.util.List;

public class UserChatDialog extends BaseDialogFragment implements View.OnClickListener, ChatMessageMainView {
    private TextView titleView;
    private TextView onlineView;
    /**
     * Read from the "Type" argument; when it is 2, the profile and report menu items do nothing.
     */
    private int type;

    /**
     * Drives opening the chat, blocking, and the blocked state; it is also returned as the
     * lifecycle observer.
     */
    private PermissionView presenter;
    /**
     * Created either by the navigator callback or in showChat from the fragment tagged
     * "chat_message_fragment".
     */
    private ChatMessagePresenter chatPresenter;

    private String userId;

    /**
     * Non-null while a confirmation dialog is open; onDialogDismissed clears it.
     */
    private DialogContainer dialogContainer;

    /**
     * Binds the message presenter to the given chat screen, the loaded account and the "UserId"
     * argument.
     */
    private void initChatPresenter(ChatScreenView w){
        chatPresenter=new ChatMessagePresenter(w, getAccount(), getArguments().getString("UserId"));
    }

    /**
     * The host menu is hidden first for every item. Block and delete act only after the user
     * confirms in a dialog.
     */
    private void onMenuItemSelected(HPActivityBase target, View view){
        target.hideMenu();

        int viewId=view.getId();
        if(viewId==R.id.itemArchiveUser){
            if(type!=2)
                startSharedElementActivity(activity -> getProfileIntent(activity));
        }else if(viewId==R.id.itemBlockItemUser){
            showConfirmDialog(ContextHelper.getString(R.string.tip),ContextHelper.getString(R.string.sure_block_user), ContextHelper.getString(R.string.yes),(dialog,which) -> onBlockConfirmed(dialog,which),ContextHelper.getString(R.string.no),null);
        }else if(viewId==R.id.itemReportUser){
            if(type!=2)
                startSharedElementActivity(activity -> getReportIntent(activity));
        }else if(viewId==R.id.itemDeleteMessage){
            showConfirmDialog(null,String.format(ContextHelper.getString(R.string.delete_confirmation), ContextHelper.getString(R.string.message)), ContextHelper.getString(R.string.yes),(dialog,which) -> onDeleteConfirmed(dialog,which),ContextHelper.getString(R.string.no),null);
        }
    }

    private Intent getProfileIntent(Activity activity){
        return ActivityProfile.createIntentWithUserId(activity,userId);
    }

    private void onBlockConfirmed(DialogInterface dialog, int which){
        presenter.blockUser(userId);
    }

    private Intent getReportIntent(Activity activity){
        // The report screen takes the id as an int, so userId must hold a decimal number here.
        return ActivityUserReport.createIntent(activity,2,Integer.parseInt(userId));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which){
        // Clears the local one-to-one history with this user, then posts EmoticonMessageHolder(3)
        // on the default EventBus for any subscriber.
        IMHelp.getInstance().clearC2CHistory(userId,null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmoticonMessageHolder(3));
    }

    private void showConfirmDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener){
        // The dialog is attached to the current foreground activity; if there is none, nothing is
        // shown.
        Activity activity= ProgramControllerHelper.getController().getCurrentActivity();
        // only one confirmation dialog at a time
        if(dialogContainer==null&& activity !=null) {
            dialogContainer=Dialogs.createMessageDialog(activity, title, message, positiveText, positiveListener, null, null, negativeText, negativeListener);
            // Clearing the field on dismiss lets the next menu choice open a new dialog.
            dialogContainer.setOnDismissListener(this::onDialogDismissed);
        }
    }

    private void onDialogDismissed(DialogInterface dialog){
        dialogContainer=null;
    }

    public static UserChatDialog newInstance(String userId,int type){
        Bundle bundle=new Bundle();
        UserChatDialog fragment=new UserChatDialog();
        bundle.putString("UserId",userId);
        bundle.putInt("Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as newInstance plus "UserName", which initControls prefers over the IM nickname for the
     * title.
     */
    public static UserChatDialog newInstanceWithName(String userId,String userName,int type){
        Bundle bundle=new Bundle();
        UserChatDialog fragment=new UserChatDialog();
        bundle.putString("UserId",userId);
        bundle.putString("UserName",userName);
        bundle.putInt("Type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragmentNavigator createNavigator(){
        // The navigator receives a callback that builds chatPresenter from the chat screen it
        // creates.
        return new ChatNavigator(getChildFragmentManager(),(w -> initChatPresenter(w)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_message;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver(){
        return presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    @Override
    protected void initControls(View view) {
        if(getArguments()!=null) {
            type = getArguments().getInt("Type");
        }

        titleView=view.findViewById(R.id.tvTitle);
        onlineView=view.findViewById(R.id.tvOnline);

        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.ivAction).setOnClickListener(this);

        userId=getArguments().getString("UserId","");

        String userName=getArguments().getString("UserName");
        V2TIMUserInfo userInfo=IMUserManager.getInstance().getUserInfo(getArguments().getString("UserId"));
        // A supplied name wins; otherwise the cached IM nickname is used if present. If neither
        // exists, the title stays empty for showChat to fill. The online label stays hidden until
        // showChat has data.
        if(TextUtils.isEmpty(userName)) {
            if(userInfo!=null)
                titleView.setText(userInfo.getNickName());
        }else
            titleView.setText(userName);
        onlineView.setVisibility(View.GONE);

        navigateTo("full_screen_fragment");

        // Without a presenter the chat cannot be opened, so the dialog closes itself. Otherwise
        // the presenter loads the chat and reports back through showChat or onError.
        if(presenter==null)
            dismissAllowingStateLoss();
        else
            presenter.openChat(userId);
    }

    @Override
    public void showChat(BaseModule module) {
        // The module is cast to UserChatModule. Its nickname is used only when initControls left
        // the title empty.
        UserChatModule userChatModule = (UserChatModule) module;

        if (TextUtils.isEmpty(titleView.getText())) {
            titleView.setText(userChatModule.getInfo().getNickname());
        }

        // A positive role id selects a list of colour strings from PowerConfig for a horizontal
        // gradient on the name. An entry that fails to parse stays 0 in the array, which as an
        // ARGB value is fully transparent.
        if (userChatModule.getInfo().getUser_role() != null && userChatModule.getInfo().getUser_role().getRole_id() > 0) {

            List<String> colors = PowerConfig.getInstance().getColorful_name_color(userChatModule.getInfo().getUser_role().getRole_id());

            if (colors != null && !colors.isEmpty()) {
                int[] colorArray = new int[colors.size()];

                for (int i = 0; i < colors.size(); i++) {

                    try {
                        colorArray[i] = Color.parseColor(colors.get(i));
                    } catch (IllegalArgumentException e) {}
                }

                ViewUtils.setHorizontalGradient(titleView, colorArray);
            }
        }

        onlineView.setVisibility(View.VISIBLE);

        // A stealthy user is shown as offline without querying IM, and the same flag is later
        // passed to setVipOnly.
        boolean stealth = false;
        if (userChatModule.getInfo().getSetting() != null && userChatModule.getInfo().getSetting().isIs_stealthy()) {
            onlineView.setText(ContextHelper.getString(R.string.offline));
            stealth = true;
        } else {
            // getUserStatus delivers the status through onFailure; it is cast to int and mapped by
            // getOnlineStatusText.
            IMHelp.getInstance().getUserStatus(String.valueOf(userChatModule.getInfo().getUid()), new RequestCallback() {
                @Override
                public void onFailure(Object t) {
                    int status = (int) t;
                    onlineView.setText(getOnlineStatusText(status));
                }

                @Override
                public void onErrorCode(int code) {

                }
            });
        }

        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("UserId", userId);

        // The child fragment receives the type and user id. Everything below runs only when
        // navigateTo reports success.
        if (navigateTo("chat_message_fragment", args)) {

            // If the navigator callback did not create the presenter, it is built here from the
            // attached fragment found by its tag.
            if (chatPresenter == null) {
                ChatFragment fragment = (ChatFragment) getChildFragmentManager().findFragmentByTag("chat_message_fragment");
                if (fragment != null) {
                    initChatPresenter(fragment);
                }
            }

            // The gift list, the own user info, the other user's nickname, uid and uidx, and the
            // own uid are packed into a ChatRoomMember for the presenter.
            ChatRoomMember chatRoomMember = new ChatRoomMember();

            chatRoomMember.setMembers(userChatModule.getGift_list());
            chatRoomMember.setChatUser(userChatModule.getSelf());

            chatRoomMember.setChannel(userChatModule.getInfo().getNickname());
            chatRoomMember.setAvatar(getAccount().getProfile().getUid());
            chatRoomMember.setUserId(String.valueOf(userChatModule.getInfo().getUid()));
            chatRoomMember.setRemark(userChatModule.getInfo().getNickname());
            chatRoomMember.setDisplayName(String.valueOf(userChatModule.getInfo().getUidx()));

            chatPresenter.setChatInfo(chatRoomMember);

            // Without a setting object, the menu flag is left unchanged.
            if (userChatModule.getInfo().getSetting() != null) {
                chatPresenter.setMenuAllowed(userChatModule.getInfo().getSetting().isIs_disturb());
            }

            chatPresenter.setVipOnly(stealth);
            chatPresenter.setMuted(userChatModule.isIs_black());

            // Without role information on the own user, the flag is set to false.
            if (userChatModule.getSelf().getUser_role() != null && userChatModule.getSelf().getUser_role().getRole() != null) {
                chatPresenter.setCanLoadMore(userChatModule.getSelf().getUser_role().getRole().isIs_chat_video());
            } else
                chatPresenter.setCanLoadMore(false);
        }
    }

    @Override
    public void onError() {
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void refreshOnlineState(){
        // Re-queries the IM status for userId and rewrites the label with the same mapping used in
        // showChat.
        IMHelp.getInstance().getUserStatus(String.valueOf(userId), new RequestCallback() {
            @Override
            public void onFailure(Object t) {
                int status=(int)t;
                onlineView.setText(getOnlineStatusText(status));
            }

            @Override
            public void onErrorCode(int code) {

            }
        });
    }

    @Override
    public void setVideoChatEnabled(boolean stealthMode){
        if(chatPresenter !=null)
            chatPresenter.setCanLoadMore(stealthMode);
    }

    // status 1 means the user is online
    public static String getOnlineStatusText(int status){
        // Any other value, including 0 or a negative one, gives the offline text.
        if(status==1)
            return ContextHelper.getString(R.string.online);
        return ContextHelper.getString(R.string.offline);
    }

    @Override
    public void showCommonTip(CommonTipEvent event) {
    }

    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        if(viewId==R.id.viewBack)
            dismiss();
        else if(viewId==R.id.ivAction){
            // The host activity is cast to HPActivityBase, which provides the menu dialog. The
            // block item is bound only while the presenter reports the user as not blocked.
            if(getHostActivity()!=null){
                HPActivityBase target=(HPActivityBase)getHostActivity();

                LayoutInflater inflater= LayoutInflater.from(target);
                View contentView =inflater.inflate(R.layout.layout_chat_message_menu,null,false);

                ItemViewBinder.bindTextItem(contentView, R.id.itemArchiveUser, MenuAction.CHAT_ACTION_PREVIEW_PROFILE, R.string.view_profile,(view2)->onMenuItemSelected(target,view2));
                ItemViewBinder.bindTextItem(contentView,R.id.itemDeleteMessage, MenuAction.MESSAGE_DELETE,R.string.delete_message,(view2 -> onMenuItemSelected(target,view2)));
                ItemViewBinder.bindTextItem(contentView,R.id.itemReportUser,MenuAction.CHAT_ACTION_REPORT_USER,R.string.report,(view2 -> onMenuItemSelected(target,view2)));

                if(!presenter.isBlocked())
                    ItemViewBinder.bindTextItem(contentView,R.id.itemBlockItemUser,MenuAction.PROFILE_DETAILS_BLOCK,R.string.block_user,(view2 -> onMenuItemSelected(target,view2)));

                target.showMenuDialog(contentView);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Accepts any object and casts it to PermissionView, so a different type throws
        // ClassCastException.
        setChatPresenter((PermissionView)presenter);
    }

    public void setChatPresenter(PermissionView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the title bar and applies the DialogEditNothing style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);

            // The sheet sits at the bottom, resizes for the soft keyboard, does not dim the
            // screen, and is full width at 75% of screen height; a 2000 px screen gives 1500.
            int height = (int) (My.Device.getScreenHeight() * 0.75f);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
