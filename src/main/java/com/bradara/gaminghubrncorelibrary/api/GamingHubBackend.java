/*
 * Static client for a gaming backend, built on AndroidNetworking over a shared OkHttp client. init
 * must run first: it picks the base URL from the configured environment and installs an
 * interceptor that adds client and auth headers plus query parameters, and an authenticator that
 * refreshes or drops credentials when OkHttp reports an authentication challenge. Each endpoint
 * method builds its URL through getUrl, which fills in the current competition and season, then
 * sends the request either asynchronously to a callback or blocking. The user and token are held
 * in GamingHubAuthManager, which anonymous, doRefresh, refresh and the authenticator all read and
 * replace.
 */
package com.bradara.gaminghubrncorelibrary.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ANResponse;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.reflect.TypeToken;
import com.bradara.gaminghubrncorelibrary.api.responses.Basic;
import com.bradara.gaminghubrncorelibrary.api.responses.Login;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.api.responses.ResponseItems;
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Game;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.service.GamingHubCompetitionManager;
import com.bradara.gaminghubrncorelibrary.util.GamingHubConstants;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;

public class GamingHubBackend {
    private static final String QUERY_PARAM_LOCALE = "locale";

    private static final String HEADER_AUTH = "Authorization";
    /**
     * Marker header put only on refresh requests, so the authenticator can tell that a failed
     * request was itself the refresh and log out instead of refreshing again.
     */
    private static final String HEADER_CALL_REFRESH = "api-call-refresh";
    private static final String HEADER_X_CONSUMER = "x-consumer";
    private static final String HEADER_X_CONSUMER_VERSION = "x-consumer-version";

    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    private static final String GRANT_TYPE_AUTHORITY = "gigya";

    private static final String API_ENDPOINT_INT = "https://gaming-int.example/api/";
    private static final String API_ENDPOINT_PRE = "https://gaming-pre.example/api/";
    private static final String API_ENDPOINT_PROD = "https://gaming.example/api/";

    /**
     * Tokens in the action paths below; getUrl replaces them with the competition id and season
     * from GamingHubCompetitionManager at request time, so one constant serves every competition.
     */
    private static final String PLACEHOLDER_COMPETITION = "{competition_id}";
    private static final String PLACEHOLDER_SEASON = "{season_year}";

    private static final String POST_PARAM_GRANT_TYPE = "grant_type";
    private static final String POST_PARAM_REFRESH_TOKEN = "refresh_token";
    private static final String POST_PARAM_ANON_ACCESS_TOKEN = "anon_access_token";
    private static final String POST_PARAM_USER_ID = "UID";
    private static final String POST_PARAM_USER_TOKEN = "UIDSignature";
    private static final String POST_PARAM_USER_TOKEN_EXPIRES = "signatureTimestamp";

    private static final String QUERY_PARAM_GAME_STATUS = "gameStatus";

    private static final String POST_PARAM_GAME_API_NAME = "game_api_name";
    private static final String POST_PARAM_CHANNEL_ID = "notification_channel_id";
    private static final String POST_PARAM_CHANNEL_STATE = "state";

    private static final String ACTION_GAMES = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/games";
    private static final String ACTION_GAMING_RAIL = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/carousel";
    private static final String ACTION_OAUTH_ANONYMOUS = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/oauth/anonymous";
    private static final String ACTION_OAUTH_LOGIN = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/oauth/login";
    private static final String ACTION_OAUTH_LOGIN_REFRESH = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/oauth/login/refresh";
    private static final String ACTION_NOTIFICATION_CHANNELS = "/v2/comp/" + PLACEHOLDER_COMPETITION + "/season/" + PLACEHOLDER_SEASON + "/user/notification-channels";
    /**
     * Unlike the other actions, this path has no competition or season placeholders, so getUrl
     * leaves it unchanged apart from prefixing the base URL.
     */
    private static final String ACTION_NOTIFICATION_CHANNELS_ALL = "/v2/user/notification-channels";

    private static final String VAL_ALL = "all";
    private static final String VAL_YES = "1";

    /**
     * Stays null until init runs; init also uses it as its run-once guard, and getUrl concatenates
     * onto it, so any request built before init throws a NullPointerException.
     */
    private static String backend_url;

    public static void anonymous() {
        try {
            // Throws if the parsed result is null; the exception comes out of future.get as an
            // ExecutionException and is swallowed below.
            Callable<Login> task = () -> postRequest(ACTION_OAUTH_ANONYMOUS).build().executeForParsed(new TypeToken<Response<Login>>() {}).getResult().data;

            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<Login> future = executor.submit(task);
            // Lets the executor's single thread end once the submitted task finishes; the task
            // itself still runs.
            executor.shutdown();

            // Blocks the caller until the request completes. On any failure, or on null data, the
            // stored user and token are left unchanged.
            Login l = future.get();
            if (l != null)
            {
                // Takes the same class lock as doRefresh and refresh, so a concurrent refresh
                // cannot interleave between storing the user and storing the token.
                synchronized (GamingHubBackend.class) {
                    GamingHubAuthManager.setUser(l.user);
                    GamingHubAuthManager.setToken(l.token);
                }
            }
        } catch(Exception ignored) {
        }
    }

    /**
     * Returns null when no token is stored, because the refresh grant needs the stored refresh
     * token; callers treat null as nothing to refresh.
     */
    private static ANRequest constructRefresh() {
        Token token = GamingHubAuthManager.getToken(false, false);
        if (token == null)
            return null;

        return postRequest(ACTION_OAUTH_LOGIN_REFRESH)
                .addHeaders(HEADER_CALL_REFRESH, VAL_YES)
                .addBodyParameter(POST_PARAM_GRANT_TYPE, GRANT_TYPE_REFRESH_TOKEN)
                .addBodyParameter(POST_PARAM_REFRESH_TOKEN, token.refreshToken)
                .build();
    }

    /**
     * Refreshes only when the stored token has expired and returns true at once otherwise; with no
     * stored token it makes no request and returns false. It runs
     * the refresh request blocking on the calling thread, so it must not be called from the main
     * thread. The class-level lock serializes it with refresh() and the credential update in anonymous().
     */
    public static synchronized boolean doRefresh() {
        Token token = GamingHubAuthManager.getToken(false, false);
        // With no stored token this branch is taken, but constructRefresh then returns null, so
        // the method returns false without a request.
        if (token == null || token.isExpired()) {
            ANRequest r = constructRefresh();
            if (r != null)
            {
                ANResponse<Response<Login>> response = r.executeForParsed(new TypeToken<Response<Login>>() {});
                // Failures go through handleRefresh too, so an HTTP 400 or an error body clears
                // the stored credentials even in this blocking path.
                if (response.isSuccess())
                    return handleRefresh(response.getResult(), null);
                else
                    return handleRefresh(null, response.getError());
            }
            else
                return false;
        }
        else
            return true;
    }

    public static void games(ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<ResponseItems<Game>>> callback) {
        // Asks for games of every status, not a filtered subset; the body is parsed as a Response
        // wrapping a list of Game items.
        getRequest(ACTION_GAMES)
            .addQueryParameter(QUERY_PARAM_GAME_STATUS, VAL_ALL)
            .build()
            .getAsParsed(new TypeToken<Response<ResponseItems<Game>>>() {}, callback);
    }

    /**
     * Returns the carousel as a raw JSONObject; no model parsing is done here.
     */
    public static void gaming_rail(JSONObjectRequestListener callback) {
        getRequest(ACTION_GAMING_RAIL)
                .build()
                .getAsJSONObject(callback);
    }

    public static ANRequest.GetRequestBuilder getRequest(String url) {
        return AndroidNetworking.get(getUrl(url));
    }

    private static String getUrl(String action) {
        GamingHubCompetitionManager competition = GamingHubCompetitionManager.getInstance();
        // Reads the competition singleton on every call, so a change of competition or season
        // affects only requests built after it.
        return backend_url.concat(action).replace("//", "/").replace(PLACEHOLDER_COMPETITION, String.valueOf(competition.getCompetition())).replace(PLACEHOLDER_SEASON, competition.getSeason());
    }

    /**
     * Takes either a parsed response or a network error. It returns true only when the response
     * carries data, after storing that user and token.
     */
    private static boolean handleRefresh(Response<Login> response, ANError error) {
        if (response != null && response.data != null) {
            GamingHubAuthManager.setUser(response.data.user);
            GamingHubAuthManager.setToken(response.data.token);
            return true;
        } else if ((response != null && response.error != null) || (error != null && error.getErrorCode() == 400)) {
            GamingHubAuthManager.setToken(null);
            GamingHubAuthManager.setUser(null);
        }

        return false;
    }

    /**
     * Synchronized and guarded by backend_url, so repeated or concurrent calls configure the
     * client once; later calls change nothing even if the config differs.
     */
    public static synchronized void init(final Context context) {
        if (backend_url != null) return;

        final Map<String, String> config = GamingHubConstants.getConfig(context);
        String server = config.get("environment");
        // A switch on a null String throws, so a missing environment key is mapped to the empty
        // string and falls through to the integration endpoint.
        if (server == null) server = "";
        switch (server)
        {
            // Only the exact values "pre" and "prod" select those servers; any other value,
            // including a misspelling, selects integration.
            case "pre":
                backend_url = API_ENDPOINT_PRE;
                break;
            case "prod":
                backend_url = API_ENDPOINT_PROD;
                break;
            default:
                backend_url = API_ENDPOINT_INT;
        }

        Interceptor interceptor = new Interceptor() {
            private void addHeader(Request.Builder builder, String name, String value) {
                if (!TextUtils.isEmpty(value))
                    builder.addHeader(name, value);
            }

            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();

                // The config map is read on each request, not copied at init; it is captured by
                // reference from the enclosing call.
                String client = config.get("client_id");
                String version = config.get("app_version");

                requestBuilder.addHeader("Accept", "application/json");
                // Formats the client id and version as "id/version"; for example "hub" and "3.2"
                // give "hub/3.2".
                requestBuilder.addHeader("User-Agent", String.format("%s/%s", client, version));

                Token token = GamingHubAuthManager.getToken(false, false);
                // The token is looked up per request, so a token replaced by login or refresh
                // applies to the next request without rebuilding the client.
                if (token != null)
                    requestBuilder.addHeader(HEADER_AUTH, token.getAuthHeader());

                // Unlike the query parameters below, these two headers are skipped when their
                // value is null or empty.
                addHeader(requestBuilder, HEADER_X_CONSUMER, client);
                addHeader(requestBuilder, HEADER_X_CONSUMER_VERSION, version);

                HttpUrl.Builder builder = request.url().newBuilder();
                builder.addQueryParameter(QUERY_PARAM_LOCALE, config.get("language"));
                builder.addQueryParameter(HEADER_X_CONSUMER, client);
                builder.addQueryParameter(HEADER_X_CONSUMER_VERSION, version);

                Request newRequest = requestBuilder.url(builder.build()).build();
                return chain.proceed(newRequest);
            }
        };

        // OkHttp calls this after an authentication challenge; returning null gives up and hands
        // the failing response to the caller, and returning a request retries with it.
        Authenticator authenticator = new Authenticator() {
            @Nullable
            @Override
            public synchronized Request authenticate(@Nullable Route route, okhttp3.Response response) {
                Token token = GamingHubAuthManager.getToken(false, false);
                if (token == null)
                    return null;
                if (token.isExpired()) {
                    // The refresh request carries HEADER_CALL_REFRESH, so a challenge on it means
                    // the refresh token no longer works.
                    if (response.request().header(HEADER_CALL_REFRESH) != null)
                    {
                        // The refresh call itself failed, so logout
                        GamingHubAuthManager.logout();
                        return null;
                    }

                    // Counts this response plus earlier retries; after the original request and
                    // two retries have all been challenged, it stops.
                    if (responseCount(response) >= 3) {
                        GamingHubAuthManager.logout();
                        return null;
                    }

                    // Runs synchronously on the OkHttp thread handling this call; its refresh
                    // request passes through this same client, interceptor and authenticator.
                    GamingHubBackend.doRefresh();

                    token = GamingHubAuthManager.getToken(false, false);
                    // If the stored header still matches the one that was just rejected, the
                    // refresh did not yield a usable token, so retrying would only repeat the
                    // failure.
                    if (token == null || token.getAuthHeader().equals(response.request().header(HEADER_AUTH))) {
                        // No new token after refresh, logout
                        GamingHubAuthManager.logout();
                        return null;
                    }
                }

                // Reached without refreshing when the token is not expired. It retries only when the
                // currently stored header differs, for example because another thread replaced it.
                if (token.getAuthHeader().equals(response.request().header(HEADER_AUTH)))
                    return null;
                // header replaces any Authorization value added earlier; the interceptor then runs
                // again on the retry and adds the stored token's header once more.
                return response.request().newBuilder().header(HEADER_AUTH, token.getAuthHeader()).build();
            }
        };

        // Installs a 10 MiB disk cache (10 * 1024 * 1024 bytes) in the app's cache directory and
        // makes this client the one every AndroidNetworking request uses.
        OkHttpClient client = new OkHttpClient().newBuilder().cache(new Cache(new File(context.getCacheDir(), "gh_api_cache"), 10 * 1024 * 1024)).authenticator(authenticator).addInterceptor(interceptor).build();
        AndroidNetworking.initialize(context, client);
    }

    /**
     * The parsed login result is only passed to the callback; nothing here stores the returned
     * user or token.
     */
    public static void login(String uid, String signature, String timestamp, ParsedRequestListener<Response<Login>> callback) {
        User u = GamingHubAuthManager.getUser(false);
        Token t = GamingHubAuthManager.getToken(false);

        postRequest(ACTION_OAUTH_LOGIN)
                .addBodyParameter(POST_PARAM_GRANT_TYPE, GRANT_TYPE_AUTHORITY)
                .addBodyParameter(POST_PARAM_USER_ID, uid)
                .addBodyParameter(POST_PARAM_USER_TOKEN, signature)
                .addBodyParameter(POST_PARAM_USER_TOKEN_EXPIRES, timestamp)
                .addBodyParameter(POST_PARAM_ANON_ACCESS_TOKEN, (u != null && u.anonymous && t != null) ? t.accessToken : "")
                .build()
                .getAsParsed(new TypeToken<Response<Login>>() {}, callback);
    }

    public static void notification_channels(JSONObjectRequestListener callback) {
        getRequest(ACTION_NOTIFICATION_CHANNELS_ALL)
                .build()
                .getAsJSONObject(callback);
    }

    /**
     * Convenience overload with no body parameters; callers add their own parameters to the
     * returned builder.
     */
    public static ANRequest.PostRequestBuilder postRequest(String url) {
        return postRequest(url, null);
    }

    /**
     * Asynchronous counterpart of doRefresh. The lock covers only building and enqueueing the
     * request, not its completion, and with no stored token nothing is sent and the callback is
     * never called.
     */
    public static synchronized void refresh(ParsedRequestListener<Response<Login>> callback) {
        ANRequest r = constructRefresh();
        if (r != null)
        {
            r.getAsParsed(new TypeToken<Response<Login>>() {}, new ParsedRequestListener<Response<Login>>() {
                @Override
                public void onResponse(Response<Login> response) {
                    // Stores or clears credentials before the caller's callback runs, so the
                    // callback sees the updated auth state; a null callback is allowed.
                    handleRefresh(response, null);
                    if (callback != null)
                        callback.onResponse(response);
                }

                @Override
                public void onError(ANError anError) {
                    handleRefresh(null, anError);
                    if (callback != null)
                        callback.onError(anError);
                }
            });
        }
    }

    /**
     * Walks the priorResponse chain. A first challenge gives 1, and a challenge on the second
     * retry gives 3.
     */
    private static int responseCount(okhttp3.Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    public static void set_notification_channel(String game_api_name, String channel, int state, ParsedRequestListener<Response<Basic>> callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put(POST_PARAM_GAME_API_NAME, game_api_name);
        params.put(POST_PARAM_CHANNEL_ID, channel);
        // The state is sent in decimal text form; for example 1 becomes "1".
        params.put(POST_PARAM_CHANNEL_STATE, String.valueOf(state));

        postRequest(ACTION_NOTIFICATION_CHANNELS, params)
                .build()
                .getAsParsed(new TypeToken<Response<Basic>>() {}, callback);
    }

    public static ANRequest.PostRequestBuilder postRequest(String url, Map<String, String> params) {
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post(getUrl(url));
        // A null map adds no body parameters; otherwise every entry is added as a form field.
        if (params != null) {
            builder.addBodyParameter(params);
        }
        return builder;
    }
}
