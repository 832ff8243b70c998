/*
 * Shows one message-list fragment, chosen by the "Type" extra, under a page title that the "Title"
 * extra can replace. Fragments are shown by tag through showFragment, using the
 * MessageFragmentFactory returned by createNestedFragmentController; switchPanel lets the
 * presenter side switch to another tag later. A LiveNoticePresenter is constructed with this view,
 * and setPresenter stores the presenter it receives and registers it as a lifecycle observer. On
 * back, the tag of the visible fragment is reported to that presenter before the activity
 * finishes.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.contract.LiveNoticePresenterContract;
import app.contract.WarningView;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.MessageFragmentFactory;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.LiveNoticePresenter;

public class ActivityLiveNotice extends HPLifecycleActivityBase implements WarningView {

    private TextView titleText;
    private LiveNoticePresenterContract presenter;
    private View backView;

    /**
     * Passes no Type extra, so onLoadContent reads 0 and shows message_fragment.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityLiveNotice. class);
    }

    public static Intent createIntentWithType(Context context, int messageType) {
        Intent intent = new Intent(context, ActivityLiveNotice. class);
        intent.putExtra("Type",messageType);
        return intent;
    }

    public static Intent createIntentWithTitle(Context context, int messageType,String title) {
        Intent intent = new Intent(context, ActivityLiveNotice. class);
        intent.putExtra("Type",messageType);
        intent.putExtra("Title",title);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_live_notice);

        titleText = findViewById(R.id.tvPageTitle);
        backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this::onBackClick);
        // The constructed presenter is not kept here; the field is filled only when setPresenter
        // is called with it.
        new LiveNoticePresenter(this);
        String messageTitle = getIntent().getStringExtra("Title");

        // The layout's own title stays unless a non-empty Title extra is passed.
        if(!TextUtils.isEmpty(messageTitle)){
            titleText.setText(messageTitle);
        }
        int messageType = getIntent().getIntExtra("Type",0);
        if (messageType == 2){
            showFragment("message_notice_fragment");
        }else if (messageType == 1){
            showFragment("message_live_fragment");
        }else if(messageType == 3){
            showFragment("message_moment_fragment");
        }else if(messageType == 4){
            showFragment("message_follow_fragment");
        }else if(messageType == 5){
            showFragment("message_help_fragment");
        }else if(messageType == 6){
            showFragment("message_sysetem_fragment");
        }else if(messageType == 7){//互动消息-俱乐部
            showFragment("message_interact_club");
        }else if(messageType == 8){
            showFragment("message_worth_fragment");
        }else if(messageType == 9){//活动消息
            showFragment("message_activity_fragment");
        }else if(messageType == 10){//互动消息
            showFragment("message_interact_fragment");
        }else if(messageType != 11){
            showFragment("message_fragment");
        }

        StatusBarUtil.from(ActivityLiveNotice.this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true).process();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Adding the presenter as a lifecycle observer lets it follow this activity's lifecycle
     * events.
     */
    public void attachPresenter(LiveNoticePresenterContract presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new MessageFragmentFactory(getSupportFragmentManager());
    }

    @Override
    public void switchPanel(String tag) {
        showFragment(tag);
    }

    /**
     * Both the system back action and viewBack end here. The tag of the visible fragment, if any, is
     * reported to the presenter before the activity finishes, and super is not called.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            presenter.onTabSelected(currentFragment.getTag());
        }
        finish();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any presenter object that does not implement LiveNoticePresenterContract makes this cast
        // throw ClassCastException.
        attachPresenter((LiveNoticePresenterContract) presenter);
    }
}
