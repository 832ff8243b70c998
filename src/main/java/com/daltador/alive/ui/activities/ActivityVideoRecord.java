/*
 * Hosts the video recording and preview fragments and moves between them by tag name, through the
 * navigator built in createNestedFragmentController. The under-18 flag from the intent's "Extra"
 * is copied into every bundle it builds. A non-empty "Path" extra opens the preview directly.
 * BundleListener callbacks switch to the preview when a bundle is received, and back to the
 * recorder when one is saved.
 */
package com.daltador.alive.ui.activities;

import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.RecordVideoFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;

public class ActivityVideoRecord extends HPLifecycleActivityBase implements BundleListener
{
    private IFullScreenProgress progress;

    public static Intent createRecordIntent(Context context, boolean isLessThan18)
    {
        Intent intent = new Intent(context, ActivityVideoRecord.class);
        intent.putExtra("Extra", isLessThan18);
        return intent;
    }

    /**
     * Same as createRecordIntent, but adds a file path that makes onLoadContent open the preview
     * first.
     */
    public static Intent createRecordIntentWithPath(Context context, boolean isLessThan18, String path)
    {
        Intent intent = new Intent(context, ActivityVideoRecord.class);
        intent.putExtra("Extra", isLessThan18);
        intent.putExtra("Path", path);
        return intent;
    }

    @Override
    public void onBundleReceived(Bundle bundle)
    {

        // Adds the flag to the caller's bundle, since it comes from the intent and not from the
        // recorder.
        bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
        showFragmentWithArgs("record_video_preview_fragment", bundle);
    }

    @Override
    public void onBundleSaved(Bundle bundle)
    {
        // The saved bundle is passed on unchanged, without the flag that onBundleReceived adds.
        showFragmentWithArgs("record_video_fragment", bundle);
    }

    @Override
    protected IFullScreenProgress getProgress()
    {
        if (progress == null)
        {
            // Created lazily on first request and reused afterwards.
            progress = new FullScreenProgressImpl(this);
        }

        return progress;
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController()
    {
        return new RecordVideoFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        setContentView(R.layout.activity_fragment_no_title_tab);
        final String path = getIntent().getStringExtra("Path");
        if (!TextUtils.isEmpty(path))
        {
            Bundle bundle = new Bundle();
            bundle.putString("Path", path);
            bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
            // "Event" is set only on this direct-to-preview path; the recorder path and
            // onBundleReceived do not add it.
            bundle.putBoolean("Event", true);
            showFragmentWithArgs("record_video_preview_fragment", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Extra", getIntent().getBooleanExtra("Extra", false));
            showFragmentWithArgs("record_video_fragment", bundle);
        }
    }
}
