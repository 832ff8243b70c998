/*
 * Shows a card for matching a random PK opponent, with the user's avatar and a looping progress
 * bar, and lets the user cancel the match. startMatching() stores the uid, loads the avatar and
 * starts an infinite ValueAnimator whose values become the progress bar's start margin. Tapping
 * the cancel area opens a confirm dialog that cannot be dismissed. Confirming sends pkMatchCancel
 * with the uid, and a successful reply shows a toast and notifies the MatchCancelListener.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.daltador.alive.rest.request.RequestParams;

public class LivePKMatchingView extends LinearLayout implements View.OnClickListener {
    private View frameView;
    private View progressView;
    private ImageView avatarView;
    private View cancelView;
    /**
     * Created in startMatching(). stopAnimation() cancels whichever animator was created last.
     */
    private ValueAnimator progressAnimator;
    /**
     * Null until startMatching() runs. cancelMatch() sends it.
     */
    private String uid;
    private MatchCancelListener matchCancelListener;

    public LivePKMatchingView(Context context) {
        this(context, null);
    }

    /**
     * Static accessor that the anonymous Observer in cancelMatch() uses to reach the listener.
     */
    static MatchCancelListener getMatchCancelListener(LivePKMatchingView instance) {
        return instance.matchCancelListener;
    }

    private void onCancelConfirmed(DialogInterface dialogInterface, int i) {
        cancelMatch();
    }

    /**
     * The cancel button only closes the dialog, and no request is sent.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    // Slides the progress bar by moving its start margin
    private void onProgressUpdate(ValueAnimator animation) {
        LogUtils.verbose("pkProgressAnimator", "value:" + animation.getAnimatedValue());
        // The cast assumes the progress view's parent in the inflated layout is a FrameLayout.
        // Each frame sets the start margin to the current animated int, which ranges from 28dp
        // before the frame's start edge to 60dp past it.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressView.getLayoutParams();
        lp.setMarginStart((Integer) animation.getAnimatedValue());
        progressView.setLayoutParams(lp);
        // setLayoutParams already asks for a new layout, and invalidate also asks for a redraw.
        progressView.invalidate();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_pk_matching, this);
        frameView = findViewById(R.id.viewFrame);
        progressView = findViewById(R.id.viewProgress);
        avatarView = findViewById(R.id.ivAvatar1);
        cancelView = findViewById(R.id.viewCancel);
        cancelView.setOnClickListener(this);
        // Clipping to the outline set below rounds the frame's corners to 25dp. The sliding
        // progress bar is cut off wherever it passes outside the frame.
        frameView.setClipToOutline(true);
        frameView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, My.Device.dpToPixels(25));
            }
        });
    }

    /**
     * The subscription is not stored and errors are ignored. Nothing visible happens unless the
     * server reports success.
     */
    public void cancelMatch() {
        RequestParams requestParams = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .pkMatchCancel(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // On success, the listener is told if one is set. The view does not stop
                        // its own animation here.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToastFromResource(R.string.cancel_success, Toast.LENGTH_LONG);
                            if (getMatchCancelListener(LivePKMatchingView.this) != null)
                                getMatchCancelListener(LivePKMatchingView.this).onMatchCancelled();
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

    public void stopAnimation() {
        if (progressAnimator != null)
            progressAnimator.cancel();
    }

    public void startMatching(String url, String uid) {
        this.uid = uid;
        Glide.with(getContext())
                .load(url)
                .placeholder(R.drawable.ic_pk_placeholder)
                .error(R.drawable.ic_pk_placeholder)
                .into(avatarView);

        // The range is in pixels, from −28dp to 60dp. For example, if dpToPixels scales by 3, it
        // runs from −84 to 180. Each pass takes 1200 ms and repeats without end, so the bar jumps
        // back to the start every 1.2 s until stopAnimation() cancels it.
        progressAnimator = ValueAnimator.ofInt((int) -My.Device.dpToPixels(28), (int) My.Device.dpToPixels(60));
        progressAnimator.addUpdateListener(animation -> onProgressUpdate(animation));
        progressAnimator.setDuration(1200);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.start();
    }

    @Override
    public void onClick(View v) {
        DialogContainer pkRandomCancel = Dialogs.createMessageDialog(getContext(),
                ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.pk_match_random_cancel),
                ContextHelper.getString(R.string.yes),
                (dialogInterface, i) -> onCancelConfirmed(dialogInterface, i),
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        // With back-press cancel and touch-outside both turned off, the user has to pick yes or
        // cancel.
        pkRandomCancel.setCancelable(false);
        pkRandomCancel.setCanceledOnTouchOutside(false);
        pkRandomCancel.show();
    }

    public void setMatchCancelListener(MatchCancelListener matchCancelListener) {
        this.matchCancelListener = matchCancelListener;
    }

    public LivePKMatchingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKMatchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called on the main thread once the server accepts a match cancel.
     */
    public interface MatchCancelListener {
        void onMatchCancelled();
    }
}
