/*
 * Opens a screen hosting one video gallery fragment and passes it an under-18 flag from the
 * launching intent under "Extra". onLoadContent reuses the fragment found by tag after recreation,
 * or adds a new one, and then binds a new VideoGalleryPresenter with the account on every load.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.VideoGalleryPresenter;
import com.daltador.alive.ui.fragments.VideoGalleryFragment;

public class ActivityVideoGallery extends HPLifecycleActivityBase
{
    public static Intent createGalleryIntent(Context context, boolean isLessThan18)
    {
        // The chat window is removed as a side effect of building the intent, before the activity
        // starts.
        HPChatContextHelper.getInstance().removeWindow();
        Intent intent;
        intent = new Intent(context, ActivityVideoGallery.class);
        intent.putExtra("Extra", isLessThan18);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        setContentView(R.layout.activity_fragment_no_title);
        // Looking up by tag lets a recreated activity keep the fragment the fragment manager
        // restored, instead of adding a duplicate.
        VideoGalleryFragment videoGalleryFragment = (VideoGalleryFragment) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "video_gallery_fragment");
        if (videoGalleryFragment == null)
        {
            videoGalleryFragment = VideoGalleryFragment.newInstance(getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), videoGalleryFragment, R.id.flContainer);
        }
        new VideoGalleryPresenter(videoGalleryFragment, getAccount());
    }
}
