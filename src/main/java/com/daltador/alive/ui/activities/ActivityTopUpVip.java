/*
 * Hosts a VipTopUpFragment2 in a layout without a title bar and attaches a PurchaseVipPresenter to
 * it with its last argument set to true, unlike ActivityTopUpNoVip, which passes false.
 * onActivityResult passes every result on to each fragment that is currently added, so a fragment
 * that started another activity still gets the reply.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.PurchaseVipPresenter;
import com.daltador.alive.ui.fragments.VipTopUpFragment2;

import java.util.List;

public class ActivityTopUpVip extends HPLifecycleActivityBase implements View.OnClickListener{

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityTopUpVip.class);
    }
    
    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        setContentView(R.layout.activity_fragment_no_title);

        VipTopUpFragment2 topUpFragment = (VipTopUpFragment2) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (null == topUpFragment) {
            topUpFragment = VipTopUpFragment2.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), topUpFragment, R.id.flContainer);
        }
        // Built on every load, including after recreation, around whichever fragment is in the
        // container; the instance is not kept in a field.
        new PurchaseVipPresenter(topUpFragment, getAccount(),true);

    }

    /**
     * Left empty; no view registers this activity as its click listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Fragments that are not currently added are skipped, so a detached one is not handed
            // a result.
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
