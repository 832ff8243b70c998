/*
 * Builds every URL holder once from an EndpointInfo and hands them out through the ApiServices
 * interface. The constructor gives each holder one host. The getHost5 host feeds the account
 * social, user profile and base API sets, the files host feeds API v1, the session host feeds the
 * social set, the travel host feeds the root set, and the referral host feeds the social v1 set.
 * The chat host feeds the moments, apis, payment, reward and index sets. Getters do no work and
 * return the same instances each time, so the URLs stay those computed at construction.
 */
package app.core2;

import com.daltador.alive.help_classes.Labeled;
import com.daltador.alive.hp_interfaces.AdminEndpoints;
import com.daltador.alive.hp_interfaces.ApiServices;
import com.daltador.alive.hp_interfaces.AuthStrings;
import com.daltador.alive.hp_interfaces.EndpointUrls;
import com.daltador.alive.hp_interfaces.Identifiers;
import com.daltador.alive.hp_interfaces.KeyValueSet;
import com.daltador.alive.hp_interfaces.ResourceStrings;
import com.daltador.alive.hp_interfaces.Session;
import com.daltador.alive.hp_interfaces.SingleValue;
import com.daltador.alive.hp_interfaces.TextPair;
import com.daltador.alive.hp_interfaces.UrlSet;

public class EndpointRegistry implements
        ApiServices {

    private final AccountSocialUrls accountSocial;
    private final UserProfileUrls userProfile;
    private final BaseApiUrls baseApi;
    private final ApiV1Urls apiV1;
    private final SocialUrls socialApi;
    private final RootUrls rootApi;
    private final MomentsUrls momentsApi;
    private final ApisUrls apisApi;
    private final PaymentUrls paymentApi;
    private final SocialV1Urls socialV1Api;
    private final RewardUrls rewardApi;
    private final IndexUrls indexApi;

    /**
     * Hosts are read only here and the fields are final. If the EndpointInfo changes later, a new
     * registry is needed to pick up the new values.
     */
    public EndpointRegistry(EndpointInfo endpoints) {
        accountSocial = new AccountSocialUrls(endpoints.getHost5());
        userProfile = new UserProfileUrls(endpoints.getHost5());
        baseApi = new BaseApiUrls(endpoints.getHost5());
        apiV1 = new ApiV1Urls(endpoints.getFiles());
        socialApi = new SocialUrls(endpoints.getSession());
        rootApi = new RootUrls(endpoints.getTravel());
        momentsApi = new MomentsUrls(endpoints.getChat());
        apisApi = new ApisUrls(endpoints.getChat());
        paymentApi = new PaymentUrls(endpoints.getChat());

        socialV1Api = new SocialV1Urls(endpoints.getReferral());
        rewardApi = new RewardUrls(endpoints.getChat());
        indexApi = new IndexUrls(endpoints.getChat());


    }

    @Override
    public Session getSession() {
        return accountSocial;
    }

    @Override
    public UrlSet getUrlSet() {
        return apisApi;
    }

    /**
     * Interface names differ from holder names: getAccount returns the root URLs, getIdentifiers
     * the index URLs and getTextPair the payment URLs.
     */
    @Override
    public Labeled getAccount() {
        return rootApi;
    }

    @Override
    public Identifiers getIdentifiers() {
        return indexApi;
    }

    @Override
    public KeyValueSet getKeyValues() {
        return apiV1;
    }

    @Override
    public ResourceStrings getResourceStrings() {
        return momentsApi;
    }

    @Override
    public TextPair getTextPair() {
        return paymentApi;
    }

    @Override
    public EndpointUrls getEndpointUrls() {
        return userProfile;
    }

    @Override
    public AuthStrings getAuthStrings() {
        return socialApi;
    }

    @Override
    public SingleValue getSingleValue() {
        return baseApi;
    }

    @Override
    public AdminEndpoints getAdminEndpoints() {
        return socialV1Api;
    }
}
