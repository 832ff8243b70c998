/*
 * Shows a message taken from the launching intent, with one button that closes the screen. The
 * layout is inflated by hand, its views are bound and filled from ResetContentIntent, and only
 * then is the root set as content.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

import app.intents.ResetContentIntent;

public class ActivityResetContent extends ActivityAppCompatBase {
    private TextView contentText;
    private TextView okButton;

    private void initViews(final View root) {
        contentText = (TextView) root.findViewById(R.id.textView);
        okButton = (TextView) root.findViewById(R.id.btnOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The message is read once, from the intent the activity was created with.
        ResetContentIntent contentIntent = new ResetContentIntent(getIntent());
        contentText.setText(contentIntent.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the views can be found and filled on the detached root
        // before setContentView attaches it.
        final View root = getLayoutInflater().inflate(R.layout.activity_reset_content, null);
        initViews(root);
        setContentView(root);
    }

    /**
     * The pause and resume overrides only call the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
