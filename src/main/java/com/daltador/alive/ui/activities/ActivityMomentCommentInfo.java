/*
 * Shows the detail page for one comment on a moment. The intent's moment id, comment id and user
 * id go into a MomentCommentFragment in the container, under a "comment details" title. A fragment
 * that is already present is reused. A MomentCommentInfoPresenter is then built around that
 * fragment with the moment id, comment id and current account.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MomentCommentInfoPresenter;
import com.daltador.alive.ui.fragments.MomentCommentFragment;

public class ActivityMomentCommentInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    private View backButton;

    /**
     * Writes the "Id", "CommentId" and "UserId" extras that onLoadContent reads back; a missing
     * extra is read as 0.
     */
    public static Intent newIntent(Context context, int momentId, int commentId, int userId) {
        Intent intent = new Intent(context, ActivityMomentCommentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("CommentId", commentId);
        intent.putExtra("UserId", userId);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        this.setContentView(R.layout.activity_fragment);

        // back control
        this.backButton = this.findViewById(R.id.viewBack);
        this.backButton.setOnClickListener(this);

        // 初始化界面标题
        TextView textView = this.findViewById(R.id.tvTitle);
        textView.setText(ContextHelper.getString(R.string.comment_details));

        // 处理 MomentCommentFragment
        MomentCommentFragment fragment = (MomentCommentFragment)
                this.getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // The fragment is created only when none is attached to the container, so a recreated
        // activity keeps the restored fragment and its arguments.
        if (fragment == null) {
            fragment = MomentCommentFragment.newInstance(
                    this.getIntent().getIntExtra("Id", 0),
                    this.getIntent().getIntExtra("CommentId", 0),
                    this.getIntent().getIntExtra("UserId", 0));

            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // 创建 Presenter
        new MomentCommentInfoPresenter(fragment,
                this.getIntent().getIntExtra("Id", 0),
                this.getIntent().getIntExtra("CommentId", 0),
                this.getAccount());
    }

    @Override
    public void onClick(View v) {
        this.finishWithTransition();
    }
}
