/*
 * Exposes the extras of an Intent received by ActivityLogin through the ErrorState interface: an
 * error code, description, title, token, user id and a validity flag, plus clear to drop the error
 * details. Its key names match the ones SplashIntent's setters write.
 */
package app.intents;

import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import app.login.ErrorState;

public class LoginIntent extends BaseIntent implements ErrorState {

    public LoginIntent(Intent intent) {
        super(intent);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityLogin.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    @Override
    public int getError() {
        // Returns -1 when no "ErrorResponse" extra is present.
        return this.getIntent().getIntExtra("ErrorResponse", -1);
    }
    @Override
    public String getDescription() {
        return this.getIntent().getStringExtra("What");
    }
    @Override
    public String getTitle() {
        return this.getIntent().getStringExtra("Title");
    }
    @Override
    public String getToken() {
        return this.getIntent().getStringExtra("token");
    }
    @Override
    public String getUserId() {
        return this.getIntent().getStringExtra("userId");
    }
    @Override
    public boolean isValid() {
        // The validity flag is the "prevHouseKeeping" extra, false when absent.
        return this.getIntent().getBooleanExtra("prevHouseKeeping", false);
    }
    @Override
    public void clear() {
        // Only the error-related extras are removed; Title, token and userId stay, so their
        // getters still return values after clear.
        this.getIntent().removeExtra("What");
        this.getIntent().removeExtra("ErrorResponse");
        this.getIntent().removeExtra("prevHouseKeeping");
    }

}
