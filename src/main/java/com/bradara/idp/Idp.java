package com.bradara.idp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bradara.idp.analytics.IdpAnalyticsEventDispatcher;
import com.bradara.idp.analytics.IdpBehavioursService;
import com.bradara.idp.feature.auth.interactor.NotifyLoginInteractor;
import com.bradara.idp.feature.autologin.Autologin;
import com.bradara.idp.feature.blueconic_provider.BlueconicProvider;
import com.bradara.idp.feature.blueconic_provider.IdpBlueConicClient;
import com.bradara.idp.feature.fan_id.FanId;
import com.bradara.idp.feature.infra.Infra;
import com.bradara.idp.feature.infra.repository.JWTRepository;
import com.bradara.idp.feature.profile.Profile;
import com.bradara.idp.feature.profile.interactor.fetch_user.FetchUserRequestModel;
import com.bradara.idp.user.IdpUser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The sign-in facade over the Gigya SDK: one shared instance holds the settings the web screens
 * read (URLs, key, locale, extra parameters), the feature modules (profile, fan id, token) and the
 * signed-in user. fullyInitSdk must run before any other call reaches the SDK.
 */
public class Idp {

    private static Idp sharedInstance;

    // Settings given at initialisation, read by the web view and the API providers
    public String baseUrl;
    public String webViewUrl;
    public String apiKey;
    public String apiDomain;
    public String locale;
    public final HashMap<String, String> extraParams = new HashMap<>();
    /** Account fields put in the JWT claims; empty asks for the default claims. */
    public final HashSet<String> accountFields = new HashSet<>();
    /** Profile fields whose change from the web screens marks the profile as visibly updated. */
    public final HashSet<String> profileSchemaFields = new HashSet<>();
    /** Country of the device, cached after the first geo look-up. */
    public String countryCode;

    public FirebaseAnalytics firebaseAnalytics;
    public IdpAnalyticsEventDispatcher analyticsEventDispatcher;
    public IdpBehavioursService behavioursService;
    public final ProfileState profileState = new ProfileState();
    /** Listeners waiting for a new token; while any is registered a successful call drops the cached token. */
    public final HashSet<Object> jwtListeners = new HashSet<>();

    // Feature modules, built by fullyInitSdk
    public Profile profile;
    public FanId fanId;
    public Infra infra;
    public Autologin autologin;
    public Dependencies dependencies;
    public GigyaModule gigyaModule;

    private IdpUser user;

    private Idp() {
        new NotifyLoginInteractor();
        behavioursService = BehavioursServiceProvider.behavioursService;
    }

    public static synchronized Idp getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Idp();
        }
        return sharedInstance;
    }

    public static Idp getSharedInstance() {
        return getInstance();
    }

    /**
     * The shared BlueConic client; the Idp instance is made first, since the client reads the fan id from it.
     */
    public static IdpBlueConicClient getBlueConic() {
        getInstance();
        return BlueconicProvider.client;
    }

    /**
     * Starts the SDK: keeps the settings, makes the Gigya instance and builds the feature modules,
     * which register themselves as event listeners. A second call only updates the settings.
     */
    public void fullyInitSdk(Application application, String baseUrl, String apiKey, String locale, String apiDomain) {
        AppContextProvider.application = application;
        this.baseUrl = baseUrl;
        this.webViewUrl = baseUrl;
        this.apiKey = apiKey;
        this.locale = locale;
        this.apiDomain = apiDomain;
        if (GigyaProvider.gigya == null) {
            GigyaProvider.gigya = Gigya.getInstance(GigyaAccount.class);
        }
        if (infra == null) {
            infra = new Infra();
            profile = new Profile();
            fanId = new FanId();
            autologin = new Autologin();
            dependencies = new Dependencies(new Repositories(infra.jwtInteractor.repository));
            gigyaModule = new GigyaModule(new ApiClient(new TokenService(infra.jwtInteractor.repository)));
        }
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        }
        behavioursService = BehavioursServiceProvider.behavioursService;
    }

    public void setAnalyticsEventDispatcher(IdpAnalyticsEventDispatcher dispatcher) {
        this.analyticsEventDispatcher = dispatcher;
    }

    /** Parameters added to the next web screen's URL; they replace the ones set before. */
    public void setAdditionalWebviewParameters(Map<String, String> parameters) {
        extraParams.clear();
        if (parameters != null) {
            extraParams.putAll(parameters);
        }
    }

    public void addEventListener(IdpEventListener listener) {
        EventListeners.addListener(listener);
    }

    public boolean isLoggedIn() {
        Gigya gigya = GigyaProvider.gigya;
        return gigya != null && gigya.isLoggedIn();
    }

    /** The Gigya UID stored at the last account change, or null when none is known. */
    public String getGigyaId() {
        Application application = AppContextProvider.application;
        if (application == null) {
            return null;
        }
        return application.getSharedPreferences("USER_IDS", Context.MODE_PRIVATE).getString("GIGYA_ID", null);
    }

    /** The user of the last successful fetch, or null while none was fetched or after logout. */
    public IdpUser getUser() {
        return user;
    }

    public void setUser(IdpUser user) {
        this.user = user;
    }

    /** Account info of the signed-in user, from the cache while it is fresh; keeps it as the current user. */
    public void fetchCurrentUser(IdpResponseHandler<GigyaApiResponse> handler) {
        fetchUser(handler, false);
    }

    /** Account info of the signed-in user, always from the server; keeps it as the current user. */
    public void refreshUser(IdpResponseHandler<GigyaApiResponse> handler) {
        fetchUser(handler, true);
    }

    private void fetchUser(IdpResponseHandler<GigyaApiResponse> handler, boolean forceRefresh) {
        if (profile == null) {
            if (handler != null) {
                handler.onFailure(GigyaError.errorFrom("SDK not initialized"));
            }
            return;
        }
        profile.fetchUserInteractor.fetchUser(new FetchUserRequestModel(new UserHandler(this, handler), forceRefresh));
    }

    /** Ends the Gigya session; the user is dropped and the listeners hear onLogout. Without a handler the result is logged. */
    public void logout(IdpResponseHandler<GigyaApiResponse> handler) {
        user = null;
        Logout.logout(handler != null ? handler : new LogoutResultLogger());
    }

    /**
     * Handler of a logout that nobody waits for (a session the server no longer accepts, or a logout
     * called without a handler): the result is only logged.
     */
    static class LogoutResultLogger extends IdpResponseHandler<GigyaApiResponse> {

        @Override
        public final void onSuccess(GigyaApiResponse response) {
            Log.d("com.bradara.idp.Idp", "Logged out");
        }

        @Override
        public final void onFailure(GigyaError error) {
            Log.e("com.bradara.idp.Idp", "Logout failed: " + error);
        }
    }

    /** Keeps a fetched account as the current user, then hands the answer on. */
    private static final class UserHandler extends IdpResponseHandler<GigyaApiResponse> {
        private final Idp idp;
        private final IdpResponseHandler<GigyaApiResponse> handler;

        UserHandler(Idp idp, IdpResponseHandler<GigyaApiResponse> handler) {
            this.idp = idp;
            this.handler = handler;
        }

        @Override
        public void onSuccess(GigyaApiResponse response) {
            idp.user = new IdpUser(response);
            if (handler != null) {
                handler.onSuccess(response);
            }
        }

        @Override
        public void onFailure(GigyaError error) {
            if (handler != null) {
                handler.onFailure(error);
            }
        }
    }

    /** Flags set by the web screens when the user changed the profile there. */
    public static final class ProfileState {
        public Boolean updateProfile = Boolean.FALSE;
        public Boolean updateProfileVisible = Boolean.FALSE;
    }

    public static final class Dependencies {
        public final Repositories repositories;

        Dependencies(Repositories repositories) {
            this.repositories = repositories;
        }
    }

    public static final class Repositories {
        public final JWTRepository jwtRepository;

        Repositories(JWTRepository jwtRepository) {
            this.jwtRepository = jwtRepository;
        }
    }

    public static final class GigyaModule {
        public final ApiClient apiClient;

        GigyaModule(ApiClient apiClient) {
            this.apiClient = apiClient;
        }
    }

    public static final class ApiClient {
        public final TokenService tokenService;

        ApiClient(TokenService tokenService) {
            this.tokenService = tokenService;
        }
    }

    /** Hands out the JWT of the signed-in user, cached by the repository until it expires. */
    public static final class TokenService {
        private final JWTRepository repository;

        TokenService(JWTRepository repository) {
            this.repository = repository;
        }

        public void getJWToken(IdpResponseHandler<String> handler) {
            repository.getToken(handler);
        }
    }
}
