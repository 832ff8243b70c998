/*
 * Screen that shows the billing history fragment under a title bar with a back button.
 * onLoadContent, called by the lifecycle base, inflates the shared fragment layout, sets the title
 * and adds a BillingFragment to the container if it does not already hold one. Tapping back
 * finishes the activity with its exit transition.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.BillingFragment;

public class ActivityBillingToMe extends HPLifecycleActivityBase implements View.OnClickListener {

    private View backButton;

    /*
* Lifecycle
* */
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_fragment_smoke);
        backButton = findViewById(R.id.viewBack);
        backButton.setOnClickListener(this);

        final TextView titleView = (TextView) findViewById(R.id.tvTitle);

        titleView.setText(ContextHelper.getString(R.string.billing_history));

        // After the activity is recreated, the fragment manager has already restored the fragment
        // in flContainer; checking first avoids adding a second copy.
        BillingFragment bannedFragment = (BillingFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (bannedFragment == null) {

            bannedFragment = BillingFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), bannedFragment, R.id.flContainer);
        }
    }
//--------------------------------------
// Events handling
//--------------------------------------

    @Override
    public void onClick(View v) {

        // backButton is the only view using this listener; the id check keeps other clicks from
        // finishing the screen.
        if (v.getId() == R.id.viewBack) {
            finishWithTransition();
        }
    }
}
