/*
 * Runs the moment-creation flow as nested fragments that CreateMomentFragmentFactory switches
 * between by tag, with "tabFragmentCreateMoment" as the root. On a fresh start the intent may
 * choose the first fragment; if it does not, the root is shown. Back navigation first lets the
 * current fragment handle it, then returns to the root, and leaves the activity only from the
 * root. A finished draft is saved, and the activity closes with a "create_moment_result" code in
 * its result bundle.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.CreateMomentFragmentFactory;
import app.fragment.factory.NavigatorListener;
import app.model3.PostDraft;
import app.dorbeno.ChatContext;
import app.chat.media.FeedService;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.MomentCreateFragment2;

public class ActivityMomentsCreate extends HPActivityBase implements NavigatorListener, MomentCreateFragment2.CreateMomentHost {


    /**
     * The first argument to finishWithResult is 0 for every code, so only the bundle value tells
     * outcomes apart: 0 after a saved post, 1 when the root fragment asks to go back.
     */
    private void finishWithResultCode(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("create_moment_result", code);

        this.finishWithResult(0, bundle);
    }

    /**
     * Created lazily by getProgress and then reused for the rest of the activity's life.
     */
    private IFullScreenProgress progress;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityMomentsCreate.class);
    }

    @Override
    protected CreateMomentFragmentFactory createNestedFragmentController() {
        return new CreateMomentFragmentFactory(
                this.getSupportFragmentManager());
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(this.getEnvironment(),
                new WallTimer(this.getEnvironment()),
                new CpuTimer(this.getEnvironment()));
    }

    @Override
    public void onCloseRequested(BaseNestedFragment fragment) {
        this.onBackPressed();
    }

    /**
     * A null draft is ignored and the screen stays open; otherwise the draft is saved with false
     * as its second argument and the activity finishes with code 0.
     */
    @Override
    public void onPostReady(PostDraft post) {
        if (post != null) {
            post.saveDraft(this.getEnvironment(), false);
            this.finishWithResultCode(0);
        }
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (this.progress == null) {
            this.progress = new FullScreenProgressImpl(this);
        }
        return this.progress;
    }

    /**
     * Back from the root fragment finishes with code 1. From any other fragment it goes through
     * onBackPressed, which switches back to the root.
     */
    @Override
    public void onBack(BaseNestedFragment fragment) {
        String tag = fragment.getTag();

        if ("tabFragmentCreateMoment".equals(tag)) {
            this.finishWithResultCode(1);
        } else {
            this.onBackPressed();
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_base_layout);

        // Skipped on recreation, since the shown fragment is restored by the fragment manager.
        // When handleFragmentIntent returns false, the root is shown; a null intent shows nothing.
        if (savedInstanceState == null) {
            Intent intent = this.getIntent();

            if (intent != null) {
                if (!this.handleFragmentIntent(intent)) {
                    this.showFragment("tabFragmentCreateMoment");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        BaseNestedFragment currentFragment = this.getCurrentFragment();

        if (currentFragment != null) {
            // A fragment that handles back itself returns true, and all further handling stops
            // there.
            if (currentFragment.onLocalBack()) return;

            if (!"tabFragmentCreateMoment".equals(currentFragment.getTag())) {
                this.showFragment("tabFragmentCreateMoment");
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public ChatContext getMomentConfig() {
        return FeedService.getAudioStore(this.getEnvironment());
    }
}
