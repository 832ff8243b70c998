/*
 * Lets the user edit a single profile text field, which is a nickname, a signature or an
 * occupation depending on the "Type" extra (0, 1 or 2), and hands the result back to the caller.
 * newIntent packs the starting text, the type and the role. onLoadContent reads these back to pick
 * the title and to build the NicknameFragment that holds the input. save passes the fragment's
 * text to CheckContentHelper.checkChatText. On success it finishes with RESULT_OK and a bundle
 * whose key depends on the type; the back key and the back icon finish with no result bundle.
 */
package com.daltador.alive.ui.personal_center.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.activities.HPLifecycleActivityBase;
import com.daltador.alive.ui.fragments.BaseAccountFragment;
import com.daltador.alive.ui.personal_center.ui.fragments.NicknameFragment;

public class ActivityEditModify extends HPLifecycleActivityBase implements View.OnClickListener {
    private TextView titleView;
    private TextView saveView;
    private BaseAccountFragment currentFragment;
    private NicknameFragment editFragment;
    private int type;
    private int roleType = 0;

    /**
     * The extra keys written here must match the ones read in onLoadContent. roleType is only
     * passed on to the fragment.
     */
    public static Intent newIntent(Context context, String text, int type, int roleType) {
        Intent intent = new Intent(context, ActivityEditModify.class);
        intent.putExtra("Type", type);
        intent.putExtra("PersonalUserText", text);
        intent.putExtra("Role", roleType);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        setContentView(R.layout.activity_personal_setting_group);
        titleView = findViewById(R.id.tvTitle);
        saveView = findViewById(R.id.tvAdd);
        saveView.setOnClickListener(this);
        saveView.setVisibility(View.VISIBLE);
        saveView.setText(R.string.save);
        findViewById(R.id.ivBack).setOnClickListener(this);

        // A missing extra defaults to 0, so the screen falls back to nickname editing.
        type = getIntent().getIntExtra("Type", 0);
        roleType = getIntent().getIntExtra("Role", 0);
        final String text = getIntent().getStringExtra("PersonalUserText");
        currentFragment = (BaseAccountFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A type outside 0 to 2 leaves the title unset, but the fragment is still created with
        // that type.
        switch (type) {
            case 0:
                titleView.setText(R.string.nick_name);
                break;
            case 1:
                titleView.setText(R.string.personal_edit_signature);
                break;
            case 2:
                titleView.setText(R.string.occupation);
                break;
        }
        // editFragment is null on a new instance, so the fragment is always built from the
        // intent's text, type and role. Any fragment found in the container is replaced.
        if (editFragment == null) {
            currentFragment = editFragment = NicknameFragment.newInstance(text, type, roleType);
        }
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), currentFragment, R.id.flContainer);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            close();
        } else if (id == R.id.tvAdd) {
            save();
        }
    }

    private void close() {
        finishWithTransition();
    }

    /**
     * Reads the text from editFragment, so it relies on onLoadContent having created it before the
     * save button can be clicked.
     */
    private void save() {
        String text = editFragment.getInputText();
        CheckContentHelper.checkChatText(text, new CheckContentHelper.ICheckTextListener() {
            @Override
            public void onError(String error) {
                // The error string is ignored; the user sees a fixed sensitive-content toast, and
                // the screen stays open so the text can be changed.
                ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                // The key tells the caller which field changed. For example, with type 1 and text
                // "hello", the bundle holds PersonalUserSign = "hello". Any other type still
                // finishes with RESULT_OK, but with an empty bundle.
                switch (type) {
                    case 0:
                        bundle.putString("PersonalUserNickname", text);
                        break;
                    case 1:
                        bundle.putString("PersonalUserSign", text);
                        break;
                    case 2:
                        bundle.putString("PersonalUserOccupation", text);
                        break;
                }
                finishWithResult(Activity.RESULT_OK, bundle);
            }
        }, null);
    }
}
