/*
 * Keeps a referral link and hash as an AuthSession, backed by RefConfig. handleIntent reads the
 * link from a launch intent once, stores it and calls login, which sends the hash in a
 * photo-upload request and records whether the server accepted it. isSessionValid and
 * isRefTextEnabled read the stored checked flag and hash.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.worker.SingleThreadRunner;
import app.listing.EventAdapter;
import app.response3.ResultResponse;
import app.core2.RefConfig;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileHashEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import com.daltador.alive.rest.request.PhotoUploadRequest;

import java.util.List;

public class ReferralLinkHandler extends MemoCache implements AuthSession {
    private static final ReferralLinkHandler INSTANCE = new ReferralLinkHandler();
    private final RefConfig referralStore = new RefConfig();

    ReferralLinkHandler() {
    }

    /**
     * Without a hash, the app's current auth session supplies one: the last path segment of its
     * username, else its token, else an empty string. Errors while filling the entry are logged
     * and the entry is still returned.
     */
    private ProfileHashEntry buildReferralProfile(String hashId) {
        if (TextUtils.isEmpty(hashId)) {
            AuthSession authSession = AppContainer.getInstance().getAuthSession();
            String username = authSession.getUsername();
            if (!StringHelper.isNullOrEmpty(username)) {
                hashId = Uri.parse(username).getLastPathSegment();
            } else if (!StringHelper.isNullOrEmpty(authSession.getToken())) {
                hashId = authSession.getToken();
            } else {
                hashId = "";
            }
        }
        ProfileHashEntry entry = new ProfileHashEntry();
        try {
            entry.setHashId(hashId);
            entry.setType(1);
        } catch (Exception e) {
            LogHelper.error(e);
        }
        return entry;
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null)
            return;

        // Only the first intent is processed; markNotFirst runs before the path is checked, so a
        // first intent with data that is not a referral link still uses up that chance.
        if (!referralStore.isRefFirst())
            return;

        Uri data = intent.getData();
        if (data == null)
            return;

        referralStore.markNotFirst();

        String ref = data.toString();
        List<String> segments = data.getPathSegments();
        String value = segments != null && segments.size() > 0 ? segments.get(0) : null;
        // A referral link has "rf" as its first path segment, and its last segment is the hash;
        // the full URI string is stored as the link before login.
        if (value != null && value.equals("rf")) {
            String hash = segments.get(segments.size() - 1);
            referralStore.setRefLinkAndHash(ref, hash);
            login(hash, null);
        }
    }

    @Override
    public String getToken() {
        return referralStore.getRefHash();
    }

    @Override
    public void logout() {
        referralStore.clear();
    }

    @Override
    public String getUsername() {
        return referralStore.getRefLink();
    }

    @Override
    public boolean isAuthenticated() {
        return !StringHelper.isNullOrEmpty(referralStore.getRefHash());
    }

    /**
     * The profile entry is attached only when it is non-empty. On a response, the checked flag is
     * set to the result; success keeps the hash but stores an empty link, so getUsername then
     * returns "", and failure clears the store. A null response changes nothing and the caller's
     * adapter is not notified.
     */
    @Override
    public void login(final String hash, final EventAdapter adapter) {
        PhotoUploadRequest request = new PhotoUploadRequest(new DefaultEndpointProvider());
        ProfileHashEntry entry = buildReferralProfile(hash);
        if (!entry.isEmpty()) {
            request.setProfileEntry(entry);
        }
        CurrentSession.sendPhotoUploadAsync(request, new EventAdapter() {
            @Override
            public void onNotice(ResultResponse response) {
                super.onNotice(response);
                if (response == null)
                    return;

                referralStore.setRefHashChecked(response.isSuccessful());
                if (response.isSuccessful()) {
                    referralStore.setRefLinkAndHash("", hash);
                } else {
                    referralStore.clear();
                }

                if (adapter != null) {
                    adapter.onNotice(response);
                }
            }
        });
    }

    @Override
    public boolean isSessionValid() {
        return referralStore.isRefHashChecked();
    }

    /**
     * Both conditions are needed: a checked hash from a successful login and a non-empty stored
     * hash.
     */
    @Override
    public boolean isRefTextEnabled() {
        return isSessionValid() && isAuthenticated();
    }

    @Override
    protected SingleThreadRunner create(UserSessionContext session) {
        return new SingleThreadRunner(session);
    }
}
