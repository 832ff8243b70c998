/*
 * Screen that submits a URL through AnchorTaskViewModel and reports the outcome. It shows a
 * progress header built from the "progress" and "targetValue" extras. It also shows the current
 * profile's ID, nickname and avatar, with the avatar loaded by Glide. The submit button passes the
 * typed URL to addTask. An observer on addTaskResult clears the field and shows a toast when the
 * result is true.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.BaseChatHolder;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.AnchorTaskViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityInsUpload extends HPLifecycleActivityBase implements View.OnClickListener {

    private ControlTextView postingInsView;
    private ControlTextView nicknameView;
    private CircleImageView avatarView;
    private EditText urlInput;
    private TextView submitButton;
    private ControlTextView idView;

    /**
     * Kept as strings and used only to build the header text.
     */
    private String progressValue;
    private String targetValue;

    private AnchorTaskViewModel viewModel;

    /**
     * The extra keys here must match the ones onLoadContent reads back.
     */
    public static Intent createIntent(Context context, String progressValue, String targetValue) {
        Intent intent = new Intent(context, ActivityInsUpload.class);
        intent.putExtra("progress", progressValue);
        intent.putExtra("targetValue", targetValue);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_ins_upload);
        View backView = findViewById(R.id.viewBack);
        postingInsView = (ControlTextView) findViewById(R.id.tvPostingIns);
        nicknameView = (ControlTextView) findViewById(R.id.tvNickname);
        avatarView = (CircleImageView) findViewById(R.id.ivAvatar);
        avatarView = (CircleImageView) findViewById(R.id.ivAvatar);
        urlInput = (EditText) findViewById(R.id.editTextInsUrl);
        idView = (ControlTextView) findViewById(R.id.tvId);


        submitButton = (TextView) findViewById(R.id.btnIns);

        backView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        progressValue = getIntent().getStringExtra("progress");
        targetValue = getIntent().getStringExtra("targetValue");

        // With progress "2" and target "5", the header is the posting_ins string followed by
        // "(2/5)". A missing extra appears as "null".
        postingInsView.setText(ContextHelper.getString(R.string.posting_ins) + "(" + progressValue + "/" + targetValue + ")");


        idView.setText("ID:" + BaseChatHolder.getCurrentSessionHolder().getProfile().getUserId());
        nicknameView.setText(BaseChatHolder.getCurrentSessionHolder().getProfile().getNickname());
        Log.e("昵称", "===" + BaseChatHolder.getCurrentSessionHolder().getProfile().getNickname());
        Log.e("昵称", "=11111==" + BaseChatHolder.getCurrentSessionHolder().getProfile().getAvatar());
        // The same placeholder image is shown while loading and when loading fails.
        Glide.with(this).load(BaseChatHolder.getCurrentSessionHolder().getProfile().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(avatarView);
        // Scoped to this activity, so the view model outlives configuration changes. It must exist
        // before observeUploadResult subscribes to it.
        viewModel = new ViewModelProvider(this).get(AnchorTaskViewModel.class);
        observeUploadResult();

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        } else if (v.getId() == R.id.btnIns) {
            // The check does not trim, so a URL made only of spaces is still submitted.
            if (!urlInput.getText().toString().isEmpty()) {
                viewModel.addTask(urlInput.getText().toString());
            } else {
                ContextHelper.showToast(ContextHelper.getString(R.string.url_empty), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Using this activity as lifecycle owner means results arrive only while it is active. The
     * observer is dropped when the activity is destroyed.
     */
    private void observeUploadResult() {
        viewModel.addTaskResult.observe(this, (result) -> {
            onUploadResult(result);
        });
    }

    private void onUploadResult(Boolean success) {
        // Only a true result has a visible effect; false leaves the input and shows nothing.
        if (success) {
            urlInput.setText("");
            ContextHelper.showToast(ContextHelper.getString(R.string.upload_successful), Toast.LENGTH_LONG);
        }
    }
}
