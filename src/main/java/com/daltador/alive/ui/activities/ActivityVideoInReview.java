/*
 * Hosts one VideoInReviewFragment in the layout's container, adding it only when the container is
 * empty.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.VideoInReviewFragment;

public class ActivityVideoInReview extends HPLifecycleActivityBase
{
    public static Intent createReviewIntent(Context context)
    {
        return new Intent(context, ActivityVideoInReview.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment)
    {
        setContentView(R.layout.activity_fragment_no_title);
        int containerId = R.id.flContainer;
        // Lookup is by container id, so after recreation the restored fragment is reused instead
        // of a second one being added.
        VideoInReviewFragment videoInReviewFragment = (VideoInReviewFragment) getSupportFragmentManager().findFragmentById(containerId);
        if (videoInReviewFragment == null)
        {
            videoInReviewFragment = VideoInReviewFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), videoInReviewFragment, containerId);
        }
    }

}
