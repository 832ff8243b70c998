/*
 * Hosts the message list screen: it sets the title from the "message" string resource and puts a
 * MessageListFragment into the container. A fragment already in the container, as after
 * recreation, is reused instead of a second one being added.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.MessageListFragment;

public class ActivityMessageList extends HPLifecycleActivityBase {
    private TextView titleView;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        this.setContentView(R.layout.activity_chat_message);

        // 初始化标题
        this.titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.message));

        // 处理 MessageListFragment
        MessageListFragment fragment = (MessageListFragment)
            this.getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // The fragment manager restores an existing fragment after configuration changes, so a new
        // one is created and added only when the container is empty.
        if (fragment == null) {
            fragment = MessageListFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }
}
