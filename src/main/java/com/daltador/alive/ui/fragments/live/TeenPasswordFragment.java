/*
 * Runs one step of the teen-mode PIN flow, picked by a type number in the arguments: setting a
 * PIN, confirming it against one passed in, exiting teen mode, or unlocking it. onViewReady reads
 * the type and the expected PIN and sets the tips to match. A text watcher enables the action
 * button once four characters are typed. onClick sends the trimmed PIN to the presenter, or to the
 * setting screen, depending on the type. The ActionListView callbacks each open another screen.
 */
package com.daltador.alive.ui.fragments.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivityTeenList;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import app.contract.ActionListView;
import app.contract.ToastView;

public class TeenPasswordFragment extends ViewFragmentBase implements View.OnClickListener, ActionListView {
    /**
     * These are the values read from the "Type" argument; any other value, such as the default 0,
     * matches no case in updateTipsForType or onClick.
     */
    private static final int TYPE_SETTING = 1;
    private static final int TYPE_CONFIRM = 2;
    private static final int TYPE_EXIT = 3;
    private static final int TYPE_UNLOCK = 4;

    private ToastView presenter;
    private TextView tip1Text;
    private TextView tip2Text;
    private PinEntryView pinEntryView;
    private View supportView;
    private TextView actionButton;
    /**
     * Expected PIN for the confirm step, passed in by newInstance; it stays null when that
     * argument is missing.
     */
    private String password;
    private int type;
    public static TeenPasswordFragment newInstance(int type, String password) {

        Bundle bundle = new Bundle();
        TeenPasswordFragment fragment = new TeenPasswordFragment();
        bundle.putInt("Type", type);
        bundle.putString("Password", password);
        fragment.setArguments(bundle);
        return fragment;
    }

    private Intent createSettingIntent(Activity activity) {
        // Applied only when the action is tapped, so the PIN is read from the entry at that
        // moment.
        return ActivityTeenSetting.newIntentWithPassword(activity, 2, pinEntryView.getText().toString().trim());
    }

    @Override
    public void onTeenAdded() {
        startActivityFromFunction(ActivityTeenList::newIntent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teen_setting;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() != null) {
            // A missing "Type" falls back to 0, which leaves the tips as the layout defines them.
            type = getArguments().getInt("Type", 0);
            password = getArguments().getString("Password");
        }
        // updateTipsForType writes to the views found in initControls, so they must already exist
        // when this runs.
        updateTipsForType();
    }

    @Override
    public void onTeenDeleted() {
        // Opens the main screen, while the add and unlock callbacks open the teen list instead.
        startActivityFromFunction(MainActivity::createIntent);
    }

    /////////////////////////////////////////////////////////////////////////
    // Controls
    /////////////////////////////////////////////////////////////////////////


    @Override
    protected void initControls(View rootView) {

        tip1Text = rootView.findViewById(R.id.tvTip1);
        tip2Text = rootView.findViewById(R.id.tvTip2);
        pinEntryView = rootView.findViewById(R.id.etxtSmsCode);
        pinEntryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four characters is the threshold: "123" keeps the button gray and unclickable,
                // while "1234" turns it orange and clickable. actionButton is looked up below,
                // which is in time because the watcher only runs after the text changes.
                if (s.length() >= 4) {
                    actionButton.setClickable(true);
                    actionButton.setTextColor(ContextHelper.getColor(R.color.white));
                    actionButton.setBackgroundResource(R.drawable.btn_orange_bg);
                } else {
                    actionButton.setClickable(false);
                    actionButton.setTextColor(ContextHelper.getColor(R.color.lrp_gray39));
                    actionButton.setBackgroundResource(R.drawable.btn_gray_4);
                }
            }
        });
        supportView = rootView.findViewById(R.id.viewSupport);
        actionButton = rootView.findViewById(R.id.tvAction);
        actionButton.setOnClickListener(this);
        // Needed after setOnClickListener, which makes a view clickable; this resets the button to
        // match the current PIN length.
        actionButton.setClickable(pinEntryView.getText().length() >= 4);
        supportView.setOnClickListener(this);
    }

    /////////////////////////////////////////////////////////////////////////
    // Presenter
    /////////////////////////////////////////////////////////////////////////

    public void bindPresenter(ToastView presenter) {
        this.presenter = presenter;
        // Registers the presenter so it receives this fragment's lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    public void updateTipsForType() {
        // Each case sets the title, whether the second tip shows and whether the support view
        // shows. Setting is the only type that shows the second tip; exit and unlock are the only
        // types that show support.
        switch (type) {
            case TYPE_UNLOCK:
                tip2Text.setVisibility(View.GONE);
                tip1Text.setText(ContextHelper.getString(R.string.teens_unlock));
                supportView.setVisibility(View.VISIBLE);
                break;
            case TYPE_SETTING:
                tip2Text.setVisibility(View.VISIBLE);
                tip1Text.setText(ContextHelper.getString(R.string.teens_setting_password));
                supportView.setVisibility(View.GONE);
                break;
            case TYPE_CONFIRM:
                tip2Text.setVisibility(View.GONE);
                tip1Text.setText(ContextHelper.getString(R.string.confirm_password));
                supportView.setVisibility(View.GONE);
                break;
            case TYPE_EXIT:
                tip2Text.setVisibility(View.GONE);
                tip1Text.setText(ContextHelper.getString(R.string.teens_exit));
                supportView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // Event Handlers
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            // The button is unclickable under four characters, so every branch gets at least four
            // characters before trimming.
            switch (type) {
                case TYPE_UNLOCK:
                    presenter.unlockTeenMode(pinEntryView.getText().toString().trim());
                    break;
                case TYPE_SETTING:
                    startActivityFromFunction(this::createSettingIntent);
                    break;
                case TYPE_CONFIRM:
                    // Compares the trimmed entry with the PIN from the arguments; when that PIN is
                    // null, equals is false and the mismatch toast appears. On a match, the stored
                    // PIN, not the typed text, goes to the presenter.
                    if (pinEntryView.getText().toString().trim().equals(this.password)) {
                        presenter.confirmPassword(this.password);
                    } else {
                        ContextHelper.showToastFromResource(R.string.password_must_match, Toast.LENGTH_LONG);
                    }
                    break;
                case TYPE_EXIT:
                    presenter.exitTeenMode(pinEntryView.getText().toString().trim());
                    break;
            }
        }

        if (v.getId() == R.id.viewSupport) {
        }
    }

    @Override
    public void onTeenUnlocked() {
        startActivityFromFunction(ActivityTeenList::newIntent);
    }

    @Override
    public void setPresenter(Object o) {
        // The cast throws ClassCastException unless the object is a ToastView.
        bindPresenter((ToastView) o);
    }
}
