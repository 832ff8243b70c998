/*
 * Runs a Google sign-in for an IAuthSocialListener and reports the result through that listener.
 * setSocialListener builds sign-in options that ask for email, profile and an ID token, creates a
 * client on the listener's activity and starts the sign-in screen with request code 1000. The host
 * forwards the activity result to onActivityResult, which routes a successful one to
 * handleSignInResult. There the ID token becomes a TWO_WAY AccountRequest2 sent as kind 1, while
 * failures are sent as kind 2 with value 0.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.authorize.IAuthSocialListener;
import com.daltador.alive.common.authorize.IAuthorize;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.AccountRequest2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleAuthorizer implements IAuthorize {

    private IAuthSocialListener listener;
    private GoogleSignInClient client;

    GoogleAuthorizer() {}

    private void handleSignInResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        GoogleSignInAccount account;
        try {
            account = task.getResult(ApiException.class);
            String id = null;
            // Only a non-null account with an ID token reaches the listener as a result. A missing
            // ID token or an ApiException is logged where applicable and reported as a cancel.
            if (account != null) {
                id = account.getIdToken();
                if (id == null) {
                    notifyCancelled();
                    return;
                }

                // Unlike the Facebook flow, only the ID token is sent, as the auth token, with
                // TWO_WAY relations.
                AccountRequest2 request = new AccountRequest2(new DefaultEndpointProvider(), RelationsType.TWO_WAY).setAuthToken(id);

                listener.onSocialResult(GoogleAuthorizer.class, 1, request);
            }
        } catch (ApiException ex) {
            LogHelper.error2("signInResult:failed code=" + ex.getStatusCode());
            notifyCancelled();
        }
    }

    @Override
    public void setSocialListener(IAuthSocialListener listener) {

        // A null listener leaves the previous listener and client untouched.
        if (listener == null) {
            return;
        }
        this.listener = listener;
        GoogleSignInOptions gso = new GoogleSignInOptions.
                Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();
        client = GoogleSignIn.getClient(this.listener.getActivity(), gso);
        startSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The code 1000 must match the one used in startSignIn. With that code, a result other
        // than OK or CANCELED sends no callback; any other request code is reported as a cancel.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                handleSignInResult(data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                notifyCancelled();
            }
        } else {
            notifyCancelled();
        }
    }

    private void notifyCancelled() {
        listener.onSocialResult(GoogleAuthorizer.class, 2, 0);
    }

    private void startSignIn() {
        Intent signInIntent = client.getSignInIntent();
        listener.getActivity().startActivityForResult(signInIntent, 1000);
    }
}
