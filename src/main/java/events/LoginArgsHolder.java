/*
 * Carries a login step from ActivityLogin2.LoginPage, optionally with an Android Bundle of extras.
 * When built with the step alone, getExtras returns null, so readers must handle a missing Bundle.
 */
package events;

import android.os.Bundle;

import com.daltador.alive.ui.activities.ActivityLogin2;

public class LoginArgsHolder {
    private ActivityLogin2.LoginPage loginStep;
    private Bundle extras;

    public LoginArgsHolder(ActivityLogin2.LoginPage loginStep) {
        this.loginStep = loginStep;
    }

    public LoginArgsHolder(ActivityLogin2.LoginPage loginStep,  Bundle extras) {
        this.loginStep = loginStep;
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ActivityLogin2.LoginPage getLoginStep() {
        return loginStep;
    }
}
