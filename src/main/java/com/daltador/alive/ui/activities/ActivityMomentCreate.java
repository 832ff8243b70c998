/*
 * Hosts the screen for creating a moment: a MomentCreateFragment in an untitled container plus a
 * MomentCreatePresenter. The presenter is given an ImageUploader config built from the
 * environment, the application context and that fragment. A boolean "Extra" flag from the intent
 * is passed to the fragment. This activity also supplies a full-screen progress indicator, created
 * on first request.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentCreatePresenter;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.fragments.MomentCreateFragment;

import upload.ImageUploader;

public class ActivityMomentCreate extends HPLifecycleActivityBase {
    // 进度指示器
    private IFullScreenProgress progress;

    /**
     * 创建启动 Intent
     */
    public static Intent newIntent(Context context) {
        // The plain entry point first calls removeWindow on the shared HPChatContextHelper;
        // newIntentWithFlag does not.
        HPChatContextHelper.getInstance().removeWindow();
        return new Intent(context, ActivityMomentCreate.class);
    }

    /**
     * 创建带标志的启动 Intent
     */
    public static Intent newIntentWithFlag(Context context, boolean flag) {
        Intent intent = new Intent(context, ActivityMomentCreate.class);
        // The flag is stored as the boolean "Extra" read in onLoadContent; intents from newIntent
        // leave it absent, which reads as false.
        intent.putExtra("Extra", flag);
        return intent;
    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created lazily on first use and then reused for the life of this activity.
        if (progress == null) {
            progress = new FullScreenProgressImpl(this);
        }
        return progress;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        this.setContentView(R.layout.activity_fragment_no_title);

        // Initialize fragment
        MomentCreateFragment fragment = (MomentCreateFragment)
                this.getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // Only an empty container gets a new fragment, so after recreation the existing fragment
        // and its original flag are kept.
        if (fragment == null) {
            fragment = MomentCreateFragment.newInstance(
                    this.getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // Build presenter configuration
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .environment(this.getEnvironment())
                .context(ContextHelper.getContext())
                .fragment(fragment)
                .option(false)
                .limit(1)
                .build();

        // Initialize presenter
        new MomentCreatePresenter(fragment, config, this.getAccount());
    }
}
