/*
 * Forgot-ID screen in the login flow that changes pages by posting LoginArgsHolder events on the
 * default EventBus rather than navigating itself. The back arrow, the hardware back key and local
 * back all post the IDLogin page. The verify-email row posts IDLoginForgetVerify, and the contact
 * row starts the contact activity.
 */
package com.daltador.alive.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ActivityContactUs;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import org.greenrobot.eventbus.EventBus;

import events.LoginArgsHolder;

public class LoginIdForgetFragment extends ViewFragmentBase implements View.OnClickListener, IKeyDownHandler {

    /**
     * Posts the same IDLogin event as onKeyDown, but returns false here where onKeyDown returns
     * true.
     */
    @Override
    public boolean onLocalBack() {
        EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLogin));
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_id_forget;
    }

    @Override
    protected void onViewReady() {

    }

    @Override
    protected void initControls(View view) {
        // Pads the app bar using SystemBarHelper so it sits below the system bar.
        SystemBarHelper.setPadding(getContext(), view.findViewById(R.id.viewAppBar));

        view.findViewById(R.id.viewBack).setOnClickListener(this);
        view.findViewById(R.id.viewVerifyEmail).setOnClickListener(this);
        view.findViewById(R.id.viewContactUs).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLogin));
        }
        else if (id == R.id.viewVerifyEmail) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLoginForgetVerify));
        }
        else if (id == R.id.viewContactUs) {
            // Passes the intent factory as a method reference instead of building the intent here.
            startActivityFromFunction(ActivityContactUs::createClearTopIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; every other key returns false and is left to other
        // handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.IDLogin));
            return true;
        }

        return false;
    }
}
