/*
 * Shows a looping sprite progress animation that runs only while the screen is in the foreground.
 * onCreate sets the layout, finds the animator and styles it. Because of that order, onResume and
 * onPause always act on an animator that already exists.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.help_classes.SpriteStyles;

public class ActivityProgress extends ActivityAppCompatBase {

    private ControlSpriteAnimator progressAnimator;

    private void initProgressStyle() {
        progressAnimator.setProgressStyle(SpriteStyles.defaultStyle());
    }

    private void initViews() {
        progressAnimator = (ControlSpriteAnimator) findViewById(R.id.progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_progress);
        initViews();
        // This must come after initViews, because progressAnimator stays null until the view has
        // been found.
        initProgressStyle();
    }

    @Override
    protected void onPause() {
        super.onPause();

        progressAnimator.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        progressAnimator.start();
    }
}
