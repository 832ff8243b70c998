/*
 * Runs a one-to-one chat screen for the user named by the "UserId" extra. onLoadContent sets the
 * title, either from the "UserName" extra or from an IM user lookup, shows the full-screen
 * fragment and asks the bound PermissionView presenter to open the chat. showChat takes the server
 * response and does three things: it styles the title, queries the partner's online status and
 * shows the chat fragment with a ChatRoomMember built from that response. The chat fragment's
 * navigator creates the ChatMessagePresenter through createChatPresenter, so that presenter can
 * still be null, and the code checks it before each use. The action menu offers profile, report,
 * history deletion and blocking; deletion and blocking go through a confirmation dialog, and only
 * one such dialog can be held at a time.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.contract.ChatScreenView;
import app.contract.ChatMessageMainView;
import app.contract.PermissionView;
import app.content.ChatRoomMember;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ChatNavigator;
import events.EmoticonMessageHolder;
import okhttp3.RequestBody;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.ChatMessagePresenter;
import com.daltador.alive.ui.dialogs.TipSureCancelDialog;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.utils.ViewUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import android.widget.Toast;

/**
 * One-to-one chat screen for the user passed as "UserId". The title and online status are filled
 * first, and the chat fragment is shown once the user info arrives in showChat.
 */
public class ActivityChatMessage extends HPLifecycleActivityBase implements ChatMessageMainView, View.OnClickListener
{
    /**
     * Only the "UserId" extra is set, so onLoadContent has no name and falls back to the IM user
     * lookup for the title.
     */
    public static Intent newIntent(Context context, String subjectId)
    {
        final Intent intent = new Intent(context, ActivityChatMessage.class);
        intent.putExtra("UserId", subjectId);
        return intent;
    }

    /**
     * Carrying "UserName" lets onLoadContent set the title at once and skip the IM lookup;
     * showChat then keeps that title, because it only fills an empty one.
     */
    public static Intent newIntentWithName(Context context, String subjectId, String name)
    {
        final Intent intent = new Intent(context, ActivityChatMessage.class);
        intent.putExtra("UserId", subjectId);
        intent.putExtra("UserName", name);
        return intent;
    }

    /**
     * Only status 1 reads as online; every other value, including 0 or a negative code, reads as
     * offline.
     */
    public static String getOnlineStatusText(int status){
        String statusStr;
        if(status == 1){
            statusStr = ContextHelper.getString(R.string.online);
        }else{
            statusStr = ContextHelper.getString(R.string.offline);
        }
        return statusStr;
    }

    /**
     * Holds the current confirmation dialog from creation until its dismiss listener clears it;
     * while it is set, showConfirmDialog creates nothing new.
     */
    private DialogContainer confirmDialog;

    /**
     * Stays null until the chat fragment's navigator calls createChatPresenter, so every use below
     * checks for null first.
     */
    private ChatMessagePresenter chatPresenter;
    /**
     * Set only through setPresenter/bindPresenter; onLoadContent, onClick and blockUser
     * dereference it, so it must be bound before those run.
     */
    private PermissionView presenter;

    /**
     * Read from the "UserId" extra in onLoadContent; it serves as the IM conversation id, the
     * block target and, parsed as an int, the report subject.
     */
    private String userId;

    private TextView titleView;
    private TextView onlineView;

    /**
     * Registering the presenter as a lifecycle observer lets it receive this activity's lifecycle
     * events directly.
     */
    public void bindPresenter(PermissionView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }


    private Intent buildProfileIntent(Activity activity)
    {
        return ActivityProfile.createIntentWithUserId(activity,userId);
    }

    /**
     * userId must be a decimal integer string: Integer.parseInt accepts "1024" but throws
     * NumberFormatException for "u1024".
     */
    private Intent buildReportIntent(Activity activity)
    {
        return ActivityUserReport.createIntent(activity, 2,
                Integer.parseInt(userId));
    }

    /**
     * Confirmation handler for Delete message: clears the one-to-one history for userId with no
     * completion callback, then posts the EmoticonMessageHolder event straight away, without
     * waiting for the clear to finish.
     */
    private void deleteHistory(DialogInterface dialogInterface, int i){
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(this.userId,null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new EmoticonMessageHolder(3));
    }

    /**
     * Confirmation handler for Block: sends black_uid (the chat partner) and uid (the signed-in
     * user) to blackAdd on the IO scheduler and handles the reply on the main thread.
     */
    private void blockUser(DialogInterface dialogInterface, int i){
        final RequestBody requestParams= new RequestBodyBuilder().put("black_uid", this.userId).put("uid", getAccount().getProfile().getUid()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).blackAdd(requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(EmptyModule emptyModule) {
                // Only a reply that HttpStatusHelp accepts marks the presenter as blocked, which
                // drops the Block item the next time the menu opens; rejected replies and errors
                // change nothing and show nothing.
                if ( HttpStatusHelp.isSuccess(emptyModule) ) {
                    ActivityChatMessage.this.presenter.setBlocked(true);
                    ContextHelper.showToastFromResource(R.string.block_success, Toast.LENGTH_LONG);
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

    private void onMenuItemClicked(View v)
    {
        // The menu is hidden for every click, including ids that match no branch below.
        hideMenu();

        final int id = v.getId();
        if ( id == R.id.itemArchiveUser ) {
            startActivityWithTransition(this::buildProfileIntent);
        } else if ( id == R.id.itemBlockItemUser ) {
                // Blocking needs confirmation: Yes runs blockUser, and No is given a null
                // listener.
                showConfirmDialog(
                        ContextHelper.getString(R.string.tip),
                        ContextHelper.getString(R.string.sure_block_user),
                        ContextHelper.getString(R.string.yes), this::blockUser,
                        ContextHelper.getString(R.string.no), null);
        } else if ( id == R.id.itemReportUser ) {
            startActivityWithTransition(this::buildReportIntent);
        } else if ( id == R.id.itemDeleteMessage ) {
            // The delete prompt has no title; delete_confirmation is a format string that is
            // filled with the message string.
            showConfirmDialog(null, String.format(ContextHelper.getString(R.string.delete_confirmation)
                    , ContextHelper.getString(R.string.message)), ContextHelper.getString(R.string.yes), this::deleteHistory,
                    ContextHelper.getString(R.string.no), null);
        }
    }



    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((PermissionView) presenter);
    }



    /**
     * The id is read from the intent again rather than from the userId field, because this can be
     * called whenever the navigator builds the fragment.
     */
    private void createChatPresenter(ChatScreenView view){
        final String userId = getIntent().getStringExtra("UserId");
        this.chatPresenter = new ChatMessagePresenter(view, getAccount(), userId);
    }

    private void showConfirmDialog(String title, String message,
                                   String positiveString, DialogInterface.OnClickListener positiveListener,
                                   String neutralString, DialogInterface.OnClickListener neutralListener)
    {
        // The dialog is attached to whatever activity the program controller reports as current,
        // which need not be this one.
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        // A request made while a dialog is held, or while there is no current activity, is dropped
        // silently.
        if (this.confirmDialog == null && activity != null) {
            this.confirmDialog = Dialogs.createMessageDialog(activity, title,
                    message, positiveString, positiveListener, null, null,
                    neutralString, neutralListener);

            // Clearing the field on dismiss is what allows a later confirmation to be created.
            this.confirmDialog.setOnDismissListener(this::clearConfirmDialog);
        }
    }

    // region callbacks

    @Override
    public void showCommonTip(CommonTipEvent event) {
        // The tip dialog's confirm action is a no-op; the dialog is added under a fixed tag.
        final TipSureCancelDialog dialog = TipSureCancelDialog.newInstanceExtra(event.getData());
        dialog.setSureListener(ActivityChatMessage::doNothing);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_tip_sure_cancel");
    }

    @Override
    public void showChat(BaseModule result)
    {
        // The cast assumes a UserChatModule; any other BaseModule subtype throws
        // ClassCastException.
        final UserChatModule model = (UserChatModule) result;

        // A title already set from the intent or the IM lookup wins; the server nickname is used
        // only when the title is empty.
        if ( TextUtils.isEmpty(this.titleView.getText()) ) {
            this.titleView.setText(model.getInfo().getNickname());
        }


        // Role ids of 0 or below are skipped; a role with a colour list gets a horizontal gradient
        // across the title, for example two parsed colours give a two-stop gradient.
        if(model.getInfo().getUser_role() != null && model.getInfo().getUser_role().getRole_id() > 0){
            List<String> colors = PowerConfig.getInstance().getColorful_name_color(model.getInfo().getUser_role().getRole_id());
            if(colors != null && !colors.isEmpty()){
                int[] intColors = new int[colors.size()];
                for (int i = 0; i < colors.size(); i++) {
                    // A colour that fails to parse leaves 0 in its slot, which is
                    // fully transparent.
                    try {
                        intColors[i] = Color.parseColor(colors.get(i));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                ViewUtils.setHorizontalGradient(this.titleView, intColors);
            }
        }

        // The status line first becomes visible here; a stealthy partner shows offline at once,
        // and the stealth flag later feeds setVipOnly.
        this.onlineView.setVisibility(View.VISIBLE);
        boolean stealth = false;
        if ( model.getInfo().getSetting() != null && model.getInfo().getSetting().isIs_stealthy() ) {
            this.onlineView.setText(ContextHelper.getString(R.string.offline));
            stealth = true;
        }
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(model.getInfo().getUid()));
        // The status arrives in onFailure as an Integer and overwrites the text set just above
        // once it comes in; onErrorCode leaves the text unchanged.
        IMHelp.getInstance().getUserStatus(String.valueOf(model.getInfo().getUid()), new RequestCallback() {
            @Override
            public void onFailure(Object object) {
                Integer integer = (Integer) object;
                ActivityChatMessage.this.onlineView.setText(ActivityChatMessage.getOnlineStatusText(integer));
            }

            @Override
            public void onErrorCode(int errorCode) {
            }

        });
        Bundle args = new Bundle();
        args.putString("UserId", this.userId);
        // The chat data is set only when showFragmentWithArgs returns true; if chatPresenter was
        // still not created by then, the activity finishes instead of running a chat without a
        // presenter.
        if ( showFragmentWithArgs("chat_message_fragment", args) ) {
            if ( this.chatPresenter == null ) {
                finish();
                return;
            }

            // Bundles gifts, both users' info, the partner's nickname and the ids for the chat
            // presenter; uid and uidx are converted to strings.
            final ChatRoomMember chatInfo = new ChatRoomMember();
            chatInfo.setGiftList(model.getGift_list());
            chatInfo.setSelfInfo(model.getSelf());
            chatInfo.setChannel(model.getInfo().getNickname());
            chatInfo.setSelfUid(getAccount().getProfile().getUid());
            chatInfo.setUserId(String.valueOf(model.getInfo().getUid()));
            chatInfo.setDisplayName(model.getInfo().getNickname());
            chatInfo.setTargetUidx(String.valueOf(model.getInfo().getUidx()));

            this.chatPresenter.setChatInfo(chatInfo);


            // Without a setting object, setMenuAllowed is not called and the presenter keeps its
            // own value.
            if(model.getInfo().getSetting() != null){
                this.chatPresenter.setMenuAllowed(model.getInfo().getSetting().isIs_disturb());
            }
            this.chatPresenter.setVipOnly(stealth);
            this.chatPresenter.setMuted(model.isIs_black());
            // setCanLoadMore follows the signed-in user's is_chat_video role flag and is false
            // when the role or its detail is missing; setVideoChatEnabled can change it later.
            if(model.getSelf().getUser_role() != null && model.getSelf().getUser_role().getRole() != null){
                this.chatPresenter.setCanLoadMore(model.getSelf().getUser_role().getRole().isIs_chat_video());
            }else{
                this.chatPresenter.setCanLoadMore(false);
            }

        }
    }

    // endregion

    // region HPLifecycleActivityBase Members

    @Override
    protected BaseFragmentNavigator createNestedFragmentController()
    {
        // Passing createChatPresenter lets the navigator create chatPresenter from the chat
        // fragment's view.
        return new ChatNavigator(getSupportFragmentManager(), this::createChatPresenter);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session)
    {
        // setContentView must run before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_chat_message);
        // Sets the shared floating flag, which onDestroy resets together with the subtitle set
        // below.
        HPChatContextHelper.getInstance().setFloatingShown(true);
        // The instance is not kept here; this.presenter is set only through setPresenter, and
        // openChat below dereferences it, so binding must have happened by then.
        new ChatMessageMainPresenter(this, getAccount());

        this.titleView = (TextView) findViewById(R.id.tvTitle);
        this.onlineView = (TextView) findViewById(R.id.tvOnline);

        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivAction).setOnClickListener(this);

        this.userId = getIntent().getStringExtra("UserId");
        HPChatContextHelper.getInstance().setSubtitle(this.userId);
        String nickName = getIntent().getStringExtra("UserName");
        if(TextUtils.isEmpty(nickName)){
            // With no name extra, the title comes from IMUserManager: a non-null return fills it
            // now, and the callback fills it again later from the full info delivered to
            // onFailure.
            V2TIMUserInfo info = IMUserManager.getInstance().getUserInfoAsync(getIntent().getStringExtra("UserId"), new RequestCallback() {
                @Override
                public void onFailure(Object object) {
                    V2TIMUserFullInfo item = (V2TIMUserFullInfo) object;
                    ActivityChatMessage.this.titleView.setText(item.getNickName());
                }

                @Override
                public void onErrorCode(int errorCode) {
                }
            });
            if(info != null) {
                this.titleView.setText(info.getNickName());
            }
        }else{
            this.titleView.setText(nickName);
        }
        // Hidden until showChat makes it visible.
        this.onlineView.setVisibility(View.GONE);

        // The full-screen fragment stays in place until showChat shows the chat fragment with the
        // user id as its argument.
        showFragment("full_screen_fragment");


        // Throws NullPointerException if no presenter has been bound through setPresenter.
        this.presenter.openChat(userId);

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    /**
     * Ignored while chatPresenter is null, that is, before the chat fragment has been built.
     */
    @Override
    public void setVideoChatEnabled(boolean stealth)
    {
        if ( this.chatPresenter != null ) {
            this.chatPresenter.setCanLoadMore(stealth);
        }
    }

    @Override
    public void onError()
    {
        finishWithTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentManager manager = getSupportFragmentManager();
        final List<Fragment> fragments = manager.getFragments();

        // forward the result to every added fragment
        for (Fragment fragment : fragments) {
            // Only fragments still attached receive the result.
            if ( fragment.isAdded() ) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    // endregion

    // region View.OnClickListener Members

    @Override
    public void onClick(View v)
    {
        final int id = v.getId();
        if ( id == R.id.viewBack ) {
            finishWithTransition();
        } else if ( id == R.id.ivAction ) {
            // The menu view is inflated anew on each tap, so the items it offers reflect the
            // blocked state at that moment.
            final View.OnClickListener listener = this::onMenuItemClicked;

            final View view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_chat_message_menu, null, false);
            ItemViewBinder.bindTextItem(view, R.id.itemArchiveUser, MenuAction.CHAT_ACTION_PREVIEW_PROFILE, R.string.view_profile, listener);
            ItemViewBinder.bindTextItem(view, R.id.itemDeleteMessage, MenuAction.MESSAGE_DELETE, R.string.delete_message, listener);
            ItemViewBinder.bindTextItem(view, R.id.itemReportUser, MenuAction.CHAT_ACTION_REPORT_USER, R.string.report, listener);
            // Block is offered only while the presenter reports the user as not blocked; a
            // successful blockUser flips that state.
            if(!presenter.isBlocked()){
                ItemViewBinder.bindTextItem(view, R.id.itemBlockItemUser, MenuAction.PROFILE_DETAILS_BLOCK, R.string.block_user, listener);
            }
            showMenuDialog(view);
        }
    }

    // endregion

    // region HPLifecycleActivityBase Members

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Resets the shared flag and the subtitle that onLoadContent set.
        HPChatContextHelper.getInstance().setFloatingShown(false);
        HPChatContextHelper.getInstance().setSubtitle("");
    }

    // endregion

    private void clearConfirmDialog(DialogInterface dialog)
    {
        this.confirmDialog = null;
    }


    /**
     * Queries the partner's status again by userId; the result arrives through onFailure, and
     * onErrorCode leaves the text unchanged.
     */
    @Override
    public void refreshOnlineState() {
        IMHelp.getInstance().getUserStatus(String.valueOf(userId), new RequestCallback() {
            @Override
            public void onFailure(Object object) {
                Integer integer = (Integer) object;
                ActivityChatMessage.this.onlineView.setText(ActivityChatMessage.getOnlineStatusText(integer));
            }

            @Override
            public void onErrorCode(int errorCode) {
            }

        });
    }

    /**
     * Confirm action for the tip dialog.
     */
    private static void doNothing()
    {
        // no  operation
    }
}
