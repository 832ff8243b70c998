/*
 * Lets the user edit one piece of text and sends the result out through the EventBus rather than
 * as an activity result. createIntent packs a title, the starting text, a caller-chosen type code
 * and a maximum length into extras. onLoadContent reads them back, shows the title and a Save
 * action, and hands the text and length to a TextEditFragment. Saving posts a TagSelection
 * carrying the stored type and the typed text, then closes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.TextEditFragment;

import events.TagSelection;

import errors.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class ActivityTextEdit extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Read in onClick for the current input; set in onLoadContent to either the restored fragment
     * or a new one.
     */
    private TextEditFragment fragment;
    /**
     * Echoed back in the posted event so the subscriber can tell which value was edited; it is 0
     * when the extra is missing.
     */
    private int              type;

    /**
     * The extra keys here must match the ones read in onLoadContent.
     */
    public static Intent createIntent(Context context, String name, String content, int type, int maxLength) {
        Intent intent = new Intent(context, ActivityTextEdit.class);
        intent.putExtra("Type", type);
        intent.putExtra("Name", name);
        intent.putExtra("Extra", content);
        intent.putExtra("Max", maxLength);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));

        TextView tvAction = findViewById(R.id.tvAction);
        tvAction.setText(ContextHelper.getString(R.string.save));
        tvAction.setOnClickListener(this);

        type = getIntent().getIntExtra("Type", 0);
        fragment = (TextEditFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == fragment) {
            // Missing extras give null starting text and a maximum length of 0, and both are
            // passed on unchanged.
            fragment = TextEditFragment.newInstance(getIntent().getStringExtra("Extra"), getIntent().getIntExtra("Max", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            ActivityUtils.finish(this);
        } else if (id == R.id.tvAction) {
            // Empty or null input shows a toast and keeps the screen open, so subscribers never
            // receive empty text.
            if (!TextUtils.isEmpty(fragment.getInputText())) {
                EventBus.getDefault().post(new TagSelection(type, fragment.getInputText()));
                ActivityUtils.finish(this);
            } else {
                ContextHelper.showToastFromResource(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
            }
        }
    }
}
