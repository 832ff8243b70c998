/*
 * Lists the users who rewarded one moment. The moment id from the intent goes into a
 * MomentGiftHistoryFragment under the "rewarders" title, and that fragment is reused if the
 * container already holds it. A MomentGiftHistoryPresenter is then created with the fragment and
 * the current account.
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
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentGiftHistoryPresenter;
import com.daltador.alive.ui.fragments.live.MomentGiftHistoryFragment;

public class ActivityMomentGiftHistory extends HPLifecycleActivityBase implements View.OnClickListener {
    private View backButton;

    /**
     * Stores the moment id as "Id"; onLoadContent reads it back with a default of 0.
     */
    public static Intent newIntent(Context context, int momentId) {
        Intent intent = new Intent(context, ActivityMomentGiftHistory.class);
        intent.putExtra("Id", momentId);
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
        textView.setText(ContextHelper.getString(R.string.rewarders));

        // 处理 MomentGiftHistoryFragment
        MomentGiftHistoryFragment fragment = (MomentGiftHistoryFragment)
                this.getSupportFragmentManager().findFragmentById(R.id.flContainer);

        // A new fragment is added only if the container is empty, which keeps the restored
        // instance after recreation.
        if (fragment == null) {
            fragment = MomentGiftHistoryFragment.newInstance(
                    this.getIntent().getIntExtra("Id", 0));

            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // 创建 Presenter
        new MomentGiftHistoryPresenter(fragment, this.getAccount());
    }

    @Override
    public void onClick(View v) {
        this.finishWithTransition();
    }
}
