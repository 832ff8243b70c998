/*
 * Final delete-account screen with no back exit of its own. The back button is hidden and system
 * back is overridden to do nothing, so leaving the screen is not driven from this class. It hosts
 * DeleteAccountFragment with a DeleteAccountOnPresenter.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.DeleteAccountOnPresenter;
import com.daltador.alive.ui.fragments.DeleteAccountFragment;

public class ActivityDeleteAccountSureOn extends ActivityAppCompatBase implements View.OnClickListener {
    /**
     * CLEAR_TOP removes anything above an existing instance of this screen in the task, so the
     * screen ends up on top.
     */
    public static Intent createClearTopIntent(Context context) {
        Intent result = new Intent(context, ActivityDeleteAccountSureOn.class);
        result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return result;
    }

    @Override
    public void onClick(View v) {
        // This branch is reachable only if viewBack is made visible again, since onCreate hides
        // it.
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        // The listener is set but the view is hidden, consistent with the empty onBackPressed.
        backView.setVisibility(View.GONE);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.delete_account));

        DeleteAccountFragment fragment = (DeleteAccountFragment) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // A presenter is created for both a new fragment and one restored after recreation.
        if (fragment == null) {
            fragment = DeleteAccountFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }
        new DeleteAccountOnPresenter(fragment);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
