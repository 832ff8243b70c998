/*
 * Hosts a single recharge fragment in an empty layout and passes activity results on to fragments.
 * onLoadContent adds the fragment only when the container is empty, so after recreation the
 * restored fragment is used instead of a duplicate.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.RechargeFragment;

import java.util.List;

public class ActivityRecharge extends HPLifecycleActivityBase {

    public static Intent createRechargeIntent(Context context) {
        return new Intent(context, ActivityRecharge.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_empty);
        RechargeFragment rechargeFragment = (RechargeFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (rechargeFragment == null) {
            rechargeFragment = RechargeFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), rechargeFragment, R.id.flContainer);
        }
    }

    /**
     * Each result is passed to every fragment in the manager's list that is currently added, not
     * only to the recharge fragment. Fragments in the list that are not added are skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
