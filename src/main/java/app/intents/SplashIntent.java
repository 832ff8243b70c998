/*
 * Builds the Intent that opens ActivitySplash, carrying error details and login credentials as
 * extras. The keys "ErrorResponse", "What", "Title", "token" and "userId" are the ones LoginIntent
 * reads, so renaming one here must be matched there.
 */
package app.intents;

import android.content.Context;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivitySplash;

public class SplashIntent extends BaseIntent {
    public SplashIntent(Context context) {
        super(context);
    }
    @Override
    protected Class getIntentClass() {
      return ActivitySplash.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    //region setter
    public void setErrorResponse(int errorResponse) {
        this.getIntent().putExtra("ErrorResponse", errorResponse);
    }
    public void setWhat(String what) {
        // "What" is the extra that LoginIntent.getDescription returns.
        this.getIntent().putExtra("What", what);
    }
    public void setTitle(String title) {
        this.getIntent().putExtra("Title", title);
    }
    public void setToken(String token) {
        this.getIntent().putExtra("token", token);
    }
    public void setUserId(String userId) {
        this.getIntent().putExtra("userId", userId);
    }
    //endregion
}
