/*
 * Shows a rating list for the id and type passed in the launching intent, with a back button and
 * an info icon in the header. createRatingIntent stores the two ints under "Id" and "Type".
 * onLoadContent reads them back with 0 as the default and passes them to a new RatingFragment only
 * when the container holds none. The activity handles clicks for both header views itself, and the
 * info icon opens a tip dialog that explains the rating.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.dialogs.AnchorTipDialog;
import com.daltador.alive.ui.fragments.RatingFragment;

public class ActivityRating extends HPLifecycleActivityBase implements View.OnClickListener {

    private IFullScreenProgress progress;

    /**
     * Readers of these extras must use the same keys, "Id" and "Type". A missing extra reads as 0
     * in onLoadContent.
     */
    public static Intent createRatingIntent(Context context, int id, int type) {
        Intent intent = new Intent(context, ActivityRating.class);
        intent.putExtra("Id", id);
        intent.putExtra("Type", type);
        return intent;
    }

    /**
     * Created on the first request and then reused for the life of the activity.
     */
    @Override
    protected IFullScreenProgress getProgress() {
        if (this.progress == null) {
            this.progress = new FullScreenProgressImpl(this);
        }

        return this.progress;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_rating);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        LinearLayout viewTop = findViewById(R.id.viewTop);
        ImageView viewBack = findViewById(R.id.viewBack);
        ImageView ivIllustrate = findViewById(R.id.ivIllustrate);

        // The top bar gets a top margin equal to the status bar height, because the status bar is
        // made transparent above and content is drawn beneath it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);

        viewBack.setOnClickListener(this);
        ivIllustrate.setOnClickListener(this);
        RatingFragment ratingFragment = (RatingFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        int id = getIntent().getIntExtra("Id", 0);
        int type = getIntent().getIntExtra("Type", 0);
        // When a fragment already exists after recreation, the id and type read above go unused
        // and the existing fragment is kept as it is.
        if (ratingFragment == null) {
            ratingFragment = RatingFragment.newInstance(id, type);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), ratingFragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. A click on any other view does nothing.
        if (view.getId() == R.id.viewBack) {
            finishWithTransition();
        } else if (view.getId() == R.id.ivIllustrate) {
            AnchorTipDialog tipDialog = AnchorTipDialog.newInstance(ContextHelper.getString(R.string.rating_illustrate));
            tipDialog.setTipListener(new DialogListenerAdapter(tipDialog));
            // The dialog is added to the fragment manager under the tag "ActivityRating".
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), tipDialog, "ActivityRating");
        }

    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
