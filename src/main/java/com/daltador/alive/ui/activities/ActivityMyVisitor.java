/*
 * Hosts the visitors screen: it titles a shared layout and makes the back view close the screen. A
 * MyVisitorFragment built from the "Role" and "Count" intent extras, both 0 when missing, is added
 * only when no fragment was restored. A MyVisitorPresenter is then created with that fragment and
 * the current account.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MyVisitorPresenter;
import com.daltador.alive.ui.fragments.MyVisitorFragment;

public class ActivityMyVisitor extends HPLifecycleActivityBase implements View.OnClickListener{
    private View backButton;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_fragment);
        backButton = this.findViewById(R.id.viewBack);
        backButton.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.my_visitors));

        MyVisitorFragment fragment = (MyVisitorFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // The extras are read only when a new fragment is made.
            fragment = MyVisitorFragment.newInstance(getIntent().getIntExtra("Role", 0), getIntent().getIntExtra("Count", 0));
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        new MyVisitorPresenter(fragment, this.getAccount());
    }

    /**
     * The back view is the only view given this listener, so every click closes the screen.
     */
    @Override
    public void onClick(View view) {
        this.finishWithTransition();
    }
}
