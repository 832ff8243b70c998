/*
 * Offers a choice between joining by voice or by video, gated on the user's level. On setup it
 * requests the user's own profile and caches the returned level in GlobalData. Each join tap
 * compares the cached level with the minimum from ShareSettingHelper, then either shows a toast or
 * calls the optional JoinListener and closes. The request's subscription goes into a
 * CompositeDisposable that onDestroy clears.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class JoinVideoChatDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Created in initData; it holds the subscription from loadUserSelf so it is dropped along with
     * the dialog.
     */
    private CompositeDisposable disposables;

    private View joinVoiceView;
    private View joinVideoView;
    private View closeView;

    private JoinListener joinListener;

    private void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    /**
     * Only a successful response overwrites the cached level. On failure the previous value stays
     * in effect, or the default 0 that the join checks fall back to.
     */
    private static void saveUserLevel(UserSelfModule module){
        if(HttpStatusHelp.isSuccess(module)){
            GlobalData.getInstance().putInt(GlobalDef.selfLevelKey,module.getSelf().getGrade().getLv());
        }
    }

    public static JoinVideoChatDialog newInstance(){
        return new JoinVideoChatDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_join_video_chat;
    }

    @Override
    protected void initData() {
        // These views are looked up in initControls, which therefore must have run before this
        // point.
        joinVoiceView.setOnClickListener(this);
        joinVideoView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        // This must exist before loadUserSelf runs, because the request hands its subscription to
        // addDisposable, which would otherwise dereference null.
        disposables=new CompositeDisposable();

        loadUserSelf();
    }

    // refreshes the cached user level used by the join checks
    public void loadUserSelf(){
        // The body carries the current session's uid, and the response goes to saveUserLevel.
        // Calling this before initData has created disposables would fail in addDisposable.
        RequestBody requestParams = new RequestBodyBuilder().put("uid", CurrentSession.getCurrentSessionHolder().getProfile().getUid()).build();
        HttpRepo.request(
                RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestParams),
                this::addDisposable,
                (module -> {
                    saveUserLevel(module);
                })
        );
    }

    @Override
    protected void initControls(View view) {
        joinVoiceView=view.findViewById(R.id.flVoiceJoin);
        joinVideoView=view.findViewById(R.id.flVideoJoin);
        closeView=view.findViewById(R.id.ivClose);
    }

    public void setJoinListener(JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    @Override
    public void onClick(View view) {
        int viewId=view.getId();
        if(viewId==R.id.flVoiceJoin) {

            // The check is strict: with a minimum of 5, a cached level of 4 shows the toast naming
            // 5, while 5 passes. Once the check passes the dialog closes whether or not a listener
            // is set.
            if(GlobalData.getInstance().getInt(GlobalDef.selfLevelKey,0) < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel())
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), Toast.LENGTH_SHORT);
            else{
                if(joinListener!=null)
                    joinListener.onVoiceJoin();

                dismiss();
            }
        }else if(viewId==R.id.flVideoJoin) {

            // This is the same level gate as the voice join, ending in onVideoJoin instead.
            if(GlobalData.getInstance().getInt(GlobalDef.selfLevelKey,0) < ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel())
                ContextHelper.showToast(String.format(ContextHelper.getString(R.string.live_mic_level_limit_tip),ShareSettingHelper.getInstance().getApplyLiveMultiMinLevel()), Toast.LENGTH_SHORT);
            else{
                if(joinListener!=null)
                    joinListener.onVideoJoin();

                dismiss();
            }

        }else if(viewId==R.id.ivClose) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // disposables is only assigned in initData, so it is null if the dialog is destroyed
        // before that ran.
        if(disposables!=null)
            disposables.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is centered, full width with content height, on a transparent background so
        // only the layout's own drawing shows.
        if (getDialog() != null){
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;

                window.setAttributes(params);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * These callbacks fire after the level check passes, just before the dialog dismisses itself.
     */
    public interface JoinListener{
        void onVoiceJoin();
        void onVideoJoin();
    }
}
