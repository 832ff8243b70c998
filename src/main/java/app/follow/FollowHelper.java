/*
 * Static helpers for following, unfollowing and favorites on top of a user session. toggleFollow
 * and removeFavorite check the session and special ids, then either ask for confirmation in a
 * message dialog or act at once. The actions go through the session's relation sync queue or
 * through sendFollow. sendFollow and buildFollowRequest post a TextToggle event right away and
 * send followAdd or followDel through Retrofit on the io scheduler, observing on the main thread.
 * A single private instance holds the task listener shared by every UserListTask started here,
 * which logs task failures.
 */
package app.follow;

import android.content.Context;
import android.content.DialogInterface;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.AccountRestrictions;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.models.favorites.HPExtraInfoModel;
import com.daltador.moment.tasks.TaskMomentException;

import app.chatlist.ItemListBase;
import app.model2.BaseTaskListener;
import app.moment.UserListTask;
import chat.message.SpecialIds;
import events.TextToggle;
import org.greenrobot.eventbus.EventBus;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FollowHelper {
    public interface ActionCallback {
        void onSuccess();

        void onError();
    }

    public interface UserListener {
        void onUserResult(ItemListBase model);
    }

    public interface ResultCallback2 {
        void onResult(boolean success);
    }

    private FollowHelper() {
        // Shared by every UserListTask started from this class through INSTANCE. Failures go to
        // the base handler first and are then logged.
        this.listener = new BaseTaskListener() {
            @Override
            public void onReceive(List list, boolean finished) {
                super.onReceive(list);
            }

            @Override
            public void onFailure(TaskMomentException ex) {
                super.onFailure(ex);
                ErrorLogger.error(ex);
            }
        };
    }

    /**
     * Created eagerly; only its listener is used.
     */
    private static final FollowHelper INSTANCE = new FollowHelper();
    private BaseTaskListener listener;

    private static void onFollowError(Object obj) {
    }

    private static void onFollowSuccess(Object obj) {
    }

    /**
     * Returns true only when a follow request was sent. profileDetails must be non-null once the
     * session check passes, since its uid is read right away.
     */
    public static boolean toggleFollow(Context context, UserSessionContext profileSession, ProfileRelation profileRelation, ProfileDetails profileDetails, ResultCallback2 callback) {
        if (profileSession == null || SpecialIds.isKnownId(profileDetails.getUid())) {
            return false;
        }
        if (!AccountRestrictions.checkCanCreatePost(context, profileSession)) {
            return false;
        }
        // Any existing relation whose action is not 3 is treated as already followed. The user is
        // asked to confirm removal and false is returned; the unfollow happens later in
        // onUnfollowConfirmed if yes is chosen.
        if (profileRelation != null && profileRelation.getAction() != 3) {
            Dialogs.createMessageDialog(context, null, String.format(ContextHelper.getString(R.string.ask_remove_from_following), profileDetails.getName()), ContextHelper.getString(R.string.yes), (dialog, which) -> onUnfollowConfirmed(callback, profileSession, profileDetails, dialog, which), null, null, ContextHelper.getString(R.string.no), null);
            return false;
        }
        // Blocks a follow that would push pending relations past the limit. Example: max 100 with
        // 100 pending gives 100 < 101, so the limit dialog shows; with 99 pending, 100 < 100 is
        // false and the follow proceeds.
        if (AccountRestrictions.getMaxFollowing() < profileSession.getRelationSync().countPending() + 1) {
            AccountRestrictions.showFollowLimitDialog(context);
            return false;
        }
        // The toast shows before the request, since sendFollow does not wait for the server.
        ContextHelper.showToastFromResource(R.string.you_are_now_following_this_user, 0);
        // Passes true here, while onUnfollowConfirmed starts the same task for the same uid with
        // false.
        new UserListTask(profileSession.getChatSessionManager(), true, INSTANCE.listener).setIdsFromString(profileDetails.getUid()).start();
        sendFollow(profileSession, profileSession.getAccount().getUid(), profileDetails.getUid(), profileSession.getChatSessionManager().getToken(), true, true);
        return true;
    }

    public static boolean removeFavorite(Context context, UserSessionContext profileSession, ProfileRelation profileRelation, UserProfileData userProfileData, ResultCallback2 callback) {
        // The special-id check here uses the session's own uid, not the target profile's.
        if (profileSession == null || SpecialIds.isKnownId(profileSession.getUid())) {
            return false;
        }
        // With a relation whose action is not 3, removal waits on confirmation. Otherwise the
        // profile is queued as added and true is returned.
        if (profileRelation != null && profileRelation.getAction() != 3) {
            return confirmRemoveFavorite(context, profileSession, userProfileData, callback);
        }
        profileSession.getRelationSync().enqueueProfileAdded(userProfileData);
        return true;
    }

    /**
     * Always returns false. The change happens in the yes handler, which notifies callback before
     * removing the uid from favorites; "no" has no listener, so declining changes nothing.
     */
    public static boolean confirmRemoveFavorite(Context context, UserSessionContext profileSession, UserProfileData userProfileData, ResultCallback2 callback) {
        Dialogs.createMessageDialog(context, null, String.format(ContextHelper.getString(R.string.ask_remove_from_favorites), HPExtraInfoModel.getCommonName(userProfileData, profileSession)), ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (callback != null) {
                    callback.onResult(true);
                }
                profileSession.getRelationSync().enqueueRemoval(userProfileData.getUid());
            }
        }, null, null, ContextHelper.getString(R.string.no), null);
        return false;
    }

    public static void sendFollow(UserSessionContext profileSession, String uid, String followUid, String token, boolean follow, boolean isClicked) {
        RequestBody body = new RequestBodyBuilder().put("uid", uid).put("follow_uid", followUid).build();
        Observable observableFollowAdd = follow
                ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body)
                : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body);
        // The event is posted before the request is subscribed, so event listeners see the new
        // state whatever the server answers.
        EventBus.getDefault().post(new TextToggle(followUid, follow));
        // The request runs on the io scheduler with results delivered on the main thread; callers
        // get no completion signal from this method.
        observableFollowAdd.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onFollowSuccess(result), error -> onFollowError(error));
    }

    private static Observable buildFollowRequest(String uid, String followUid, String liveUid, boolean follow) {
        // Same body as sendFollow plus live_uid. The TextToggle event is posted when the
        // observable is built, before anyone subscribes.
        RequestBody body = new RequestBodyBuilder().put("uid", uid).put("follow_uid", followUid).put("live_uid", liveUid).build();
        Observable observableFollowAdd = follow ? RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followAdd(body) : RetrofitNetwork.retrofitAPI.create(API.UserApi.class).followDel(body);
        EventBus.getDefault().post(new TextToggle(followUid, follow));
        return observableFollowAdd;
    }

    private static void notifySuccess(ActionCallback actionCallback, Object obj) {
        actionCallback.onSuccess();
    }

    private static void notifyError(ActionCallback actionCallback, Object obj) {
        actionCallback.onError();
    }

    /**
     * Sends the same request either way, with isClicked false, and returns the follow flag itself.
     */
    public static boolean setFollow(UserSessionContext profileSession, boolean follow, String followUid, String token) {
        if (follow) {
            sendFollow(profileSession, profileSession.getAccount().getUid(), followUid, token, follow, false);
            return true;
        }
        sendFollow(profileSession, profileSession.getAccount().getUid(), followUid, token, follow, false);
        return false;
    }

    public static void followUser(UserSessionContext account, String uid, String followUid, String liveUid, boolean follow, final ActionCallback actionCallback) {
        // Success and error reach actionCallback on the main thread. actionCallback must be
        // non-null, since notifySuccess and notifyError call it directly.
        buildFollowRequest(uid, followUid, liveUid, follow).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> notifySuccess(actionCallback, result), error -> notifyError(actionCallback, error));
    }

    /**
     * Both methods only delegate to the session's relation sync: this one through loadAndDeliver,
     * and removeCallback through fetchRelationsAsync with the given type.
     */
    public static void addCallback(UserSessionContext account, UserListener userListener) {
        account.getRelationSync().loadAndDeliver(userListener);
    }

    public static void removeCallback(UserSessionContext account, String type, UserListener userListener) {
        account.getRelationSync().fetchRelationsAsync(type, userListener);
    }

    private static void onUnfollowConfirmed(ResultCallback2 callback, UserSessionContext profileSession, ProfileDetails profileDetails, DialogInterface dialogInterface, int which) {
        // The callback fires before the unfollow task and request start, and the dialog is
        // cancelled last.
        if (callback != null) {
            callback.onResult(true);
        }
        new UserListTask(profileSession.getChatSessionManager(), false, INSTANCE.listener).setIdsFromString(profileDetails.getUid()).start();
        sendFollow(profileSession, profileSession.getAccount().getUid(), profileDetails.getUid(), profileSession.getChatSessionManager().getToken(), false, true);
        dialogInterface.cancel();
    }
}
