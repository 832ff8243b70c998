/*
 * Runs one profile search request off the main thread and hands the outcome to a search fragment
 * if it is still attached. performSearch sends the request with the session credentials and the
 * page token from SearchParams, buildResult caches each returned profile and wraps it for display,
 * and deliverResult posts the SearchResult back. Every failure path gives a SearchResult with
 * status 0, so isOk is false and the profile list is empty.
 */
package app.listing;

import android.os.AsyncTask;

import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.rest.request.SearchRequest;
import com.daltador.alive.ui.fragments.FindPalFragment;

import alive.dao.ProfileRepository;

import app.response3.UsersMetaResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProfileSearchTask extends AsyncTask {
    /**
     * Held weakly so a pending search does not keep a closed fragment in memory.
     */
    private final WeakReference fragmentRef;
    private final UserSessionContext account;

    public ProfileSearchTask(FindPalFragment model, UserSessionContext profile) {
        this.account = profile;
        this.fragmentRef = new WeakReference(model);
    }

    /**
     * Builds the result from a successful response; token, hasMore and profiles are always set,
     * even when no users came back.
     */
    private SearchResult buildResult(UsersMetaResponse body, UserSearchFilter target) {
        List responses = body.getUsers();
        // The status is the meta's getObsolete value, so isOk holds only when that value is 1.
        SearchResult result = new SearchResult(body.getMeta().getObsolete());
        List<ModelFindProfile> search = null;
        String token = "";
        boolean more = false;

        // A null or empty user list leaves token empty, hasMore false and the list empty, without
        // reading the page data.
        if (!(responses == null || responses.size() <= 0)) {
            token = body.getMeta().getToken();
            more = body.getMeta().hasMore();
            search = new ArrayList(responses.size());
            ProfileRepository repository = getAccount().getProfileServices().getAccountService();

            for (Object response : responses) {
                UserProfileData data = (UserProfileData)response;
                // Each profile is cached in the repository before being wrapped, in response
                // order.
                repository.cacheProfile(data);
                search.add(new ModelFindProfile(account, data));
            }
        }

        if (search == null) {
            search = new ArrayList();
        }

        SearchResult.setToken(result, token);
        SearchResult.setProfiles(result, search);
        SearchResult.setHasMore(result, more);
        return result;
    }

    /**
     * Runs on the worker thread; only the first SearchParams is used.
     */
    protected SearchResult performSearch(SearchParams[] params) {
        SearchResult result;

        try {
            SearchParams temp = params[0];
            UserSearchFilter target = temp.getTarget();
            FullProfileDetails details = account.getAccount();
            String token = account.getSessionToken();
            SearchRequest request = new SearchRequest(account.getProfileApi(), token, details.getUserId(),
                    account.getSessionKey(), target, temp.getToken(), false);
            UsersMetaResponse response = (UsersMetaResponse) request.execute();

            // A missing response, an unsuccessful one, or any error text all count as failure.
            if (response == null || !response.isSuccessful() || !response.getError().isEmpty()) {
                return new SearchResult(false, 0);
            }

            result = buildResult(response, target);
        } catch (Exception ex) {
            LogHelper.error(ex);
            result = new SearchResult(false, 0);
        }

        return result;
    }

    public UserSessionContext getAccount() {
        return this.account;
    }

    protected void deliverResult(SearchResult result) {
        super.onPostExecute(result);
        FindPalFragment container = (FindPalFragment) fragmentRef.get();

        // Delivers only to a fragment that still exists, is added and is not detached; otherwise
        // the result is dropped.
        if (container != null && container.isAdded() && !container.isDetached()) {
            container.onSearchResult(result);
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return performSearch((SearchParams[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((SearchResult) result);
    }

    /**
     * The constructor writes take and skip into the filter it is given, so that filter object is
     * changed for the caller too.
     */
    public static class SearchParams {
        private String token;
        private int limit;
        private int offset;
        private final UserSearchFilter target;

        public SearchParams(String token, UserSearchFilter filter, int take, int skip) {
            this.token = token;
            this.limit = take;
            this.offset = skip;
            this.target = filter;
            filter.setTake(take);
            filter.setSkip(skip);
        }

        public UserSearchFilter getTarget() {
            return target;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * Page of search results plus the token and more-flag for fetching the next page; isOk needs
     * status 1.
     */
    public static class SearchResult {
        private String token;
        private final int status;
        private boolean hasMore;
        private List profiles;

        public SearchResult(int status) {
            this.status = status;
        }

        static void setHasMore(SearchResult result, boolean more) {
            result.hasMore = more;
        }

        static void setProfiles(SearchResult result, List profiles) {
            result.profiles = profiles;
        }

        static void setToken(SearchResult result, String token) {
            result.token = token;
        }

        public List getProfiles() {
            return this.profiles;
        }

        public String getToken() {
            return this.token;
        }

        public boolean hasMore() {
            return this.hasMore;
        }

        public boolean isOk() {
            return this.status == 1;
        }

        /**
         * Failure or placeholder form: empty token and profile list rather than nulls.
         */
        public SearchResult(boolean hasMore, int status) {
            this.token = "";
            this.profiles = new ArrayList();
            this.status = status;
            this.hasMore = hasMore;
        }
    }
}
