/*
 * Sets up a crawler screen. onLoadContent inflates the layout, binds the parameter, time and log
 * views and the three buttons, clears the text fields and registers this activity as the click
 * listener, then wraps the launch intent in a CrawlerIntent and passes its CrawlType to applyMode.
 * A Handler-posted Runnable forms a timer whose run removes its own pending posts.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import crawl.CrawlResult;
import app.crawl.CrawlType;
import app.intents.CrawlerIntent;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;

public class ActivityCrawler extends HPActivityBase implements View.OnClickListener{

    private TextView parametersView;
    private TextView timeView;
    private EditText logView;
    private TextView actionButton;
    private ToggleButton advancedModeButton;
    private ToggleButton checkButton;

    private long startTime = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * timerRunnable runs on that thread.
     */
    private Handler timerHandler = new Handler();

    /**
     * Running this removes any other pending post of itself from timerHandler.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            stopTimer();
        }
    };

    private CrawlResult applyMode(CrawlType mode)
    {
        switch (mode)
        {
        }
        return null;
    }

    /**
     * bindViews must run first, since every line here dereferences a bound field.
     */
    private void resetViews()
    {
        parametersView.setText("");
        logView.setText("");
        actionButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        advancedModeButton.setOnClickListener(this);
    }

    private void bindViews()
    {
        parametersView = (TextView) findViewById(R.id.txtParameters);
        timeView = (TextView) findViewById(R.id.txtTime);
        logView = (EditText) findViewById(R.id.txtLog);

        // The action button is only cast to TextView, so any TextView subclass in the layout works
        // here.
        actionButton = (TextView) findViewById(R.id.btnAction);

        checkButton = (ToggleButton) findViewById(R.id.chkButton);
        advancedModeButton = (ToggleButton) findViewById(R.id.chkButtonAdvancedMode);
    }

    private void handleIntentParams(CrawlerIntent intent)
    {
        CrawlType mode = intent.getType();
        applyMode(mode);
    }

    /**
     * removeCallbacks drops only queued posts of timerRunnable; it does not interrupt a run that
     * is already in progress.
     */
    private void stopTimer()
    {
        timerHandler.removeCallbacks(timerRunnable);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_crawler);
        bindViews();
        resetViews();

        handleIntentParams(new CrawlerIntent(getIntent()));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by comparing the clicked view's id with each bound button's id. The
        // action and check buttons share one branch.
        if (view.getId() == actionButton.getId() || view.getId() == checkButton.getId())
        {
        }
        else if (view.getId() == advancedModeButton.getId())
        {
        }
    }
}
