/*
 * Keeps the signed-in user and token in static fields backed by shared preferences, loading each
 * lazily on first read and writing a JSON copy on every set. authorize logs out when all three
 * inputs are empty. Otherwise it may first refresh an expired token for the same user, then
 * continueAuthorization either reports success at once for a non-anonymous user or logs in through
 * the backend and stores the returned user and token. Results reach the module as auth-change
 * codes 0 (already signed in or updated), 1 (new login) and 2 (logout), and reach the optional
 * listener. Token reads can block the calling thread while a refresh runs.
 */
package com.bradara.gaminghubrncorelibrary.auth;

import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.bradara.gaminghubrncorelibrary.GamingHubModule;
import com.bradara.gaminghubrncorelibrary.api.GamingHubBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Login;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.tracking.GamingHubTracking;
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class GamingHubAuthManager {

    private static Token token;
    private static User user;

    public static void authorize(final String id, final String accessToken, final String expireIn, final AuthListener listener) {
        // Only the all-empty case logs out; a partly filled set falls through to the normal path.
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(expireIn)) {
            logout();
            return;
        }

        // Passing false reads stored state without asking the backend for an anonymous session.
        User currentUser = getUser(false);
        if (currentUser != null && currentUser.refId != null && currentUser.refId.equals(id)) {

            // getToken(false) still refreshes by default, blocking when the stored token is
            // expired, so this branch runs only if the token it returns still reports expired
            // afterwards.
            if (getToken(false).isExpired()) {
                // The refresh outcome is ignored: success and error both continue the same way.
                GamingHubBackend.refresh(new ParsedRequestListener<Response<Login>>() {
                    @Override
                    public void onResponse(Response<Login> response) {
                        continueAuthorization(id, accessToken, expireIn, listener);
                    }

                    @Override
                    public void onError(ANError anError) {
                        continueAuthorization(id, accessToken, expireIn, listener);
                    }
                });
            } else {
                continueAuthorization(id, accessToken, expireIn, listener);
            }

        } else {
            continueAuthorization(id, accessToken, expireIn, listener);
        }
    }

    /**
     * Here token is the caller's access token string and shadows the static field.
     */
    private static void continueAuthorization(final String id, final String token, final String expiresIn, final AuthListener listener) {
        // isLoggedIn reads through getUser(true), which may start an anonymous session when
        // nothing is stored.
        if (isLoggedIn()) {
            GamingHubModule.notifyAuthChange(0);
            if (listener != null) listener.onAuth(true);
        } else {
            // If any of the three values is null and no one is signed in, neither the backend nor
            // the listener is called.
            if (id != null && token != null && expiresIn != null) {
                GamingHubBackend.login(id, token, expiresIn, new ParsedRequestListener<Response<Login>>() {

                    @Override
                    public void onResponse(Response<Login> login) {
                        // Success needs both the response envelope and its data; otherwise it is
                        // reported like a network error.
                        if (login != null && login.data != null) {
                            setUser(login.data.user);
                            setToken(login.data.token);
                            GamingHubTracking.init();
                            GamingHubModule.notifyLogin();
                            GamingHubModule.notifyAuthChange(1);
                            if (listener != null) listener.onAuth(true);
                        } else {
                            GamingHubModule.notifyAuthError();
                            if (listener != null) listener.onAuth(false);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        GamingHubModule.notifyAuthError();
                        if (listener != null) listener.onAuth(false);
                    }
                });
            }
        }
    }

    public static Token getToken() {
        return getToken(true);
    }

    public static User getUser() {
        return getUser(true);
    }

    public static boolean isLoggedIn() {
        return getUser() != null && !getUser().anonymous;
    }


    /**
     * Both preference entries are removed before the anonymous request, because the getters reload
     * from preferences whenever their field is null.
     */
    public static void logout() {
        setToken(null);
        setUser(null);
        GamingHubBackend.anonymous();
        GamingHubModule.notifyLogout();
        GamingHubModule.notifyAuthChange(2);
        GamingHubTracking.init();
    }

    /**
     * Class-level synchronization lets only one refresh run at a time. doRefresh runs on a
     * one-thread executor while the caller waits on the future. The result is false on any
     * exception or interruption, and on interruption the thread's interrupt flag is restored.
     */
    public static synchronized boolean performTokenRefresh() {
        final boolean[] result = new boolean[]{false};
        ExecutorService executor = Executors.newFixedThreadPool(1);

        Future<Boolean> future = executor.submit(GamingHubBackend::doRefresh);
        // Shutting down right after submit still lets the queued task finish, and then lets the
        // worker thread end.
        executor.shutdown();

        try {
            result[0] = future.get().booleanValue();
        } catch (ExecutionException e) {
            Log.w("GamingHubAuthManager", "Token refresh failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        return result[0];
    }

    public static void setToken(Token token) {
        if (token != null) {
            // expiresIn is seconds as a string, and a non-numeric value throws. The stored expiry
            // is brought forward by a margin: 60 s for lifetimes up to one hour, 1800 s above
            // that. For example, 7200 gives now + 5400 s and 3600 gives now + 3540 s. A lifetime
            // of 60 or less already lies in the past.
            long expiresIn = Long.parseLong(token.expiresIn);
            long expiresMin = (expiresIn <= 60 * 60) ? 60 : 30 * 60;
            long expirationTime = new Date().getTime() + ((expiresIn - expiresMin) * 1000);
            token.expirationTime = expirationTime;
            GamingHubUtil.getSP().edit()
                    .putString("shared_prefs_auth_token", new Gson().toJson(token)).apply();
        } else {
            GamingHubUtil.getSP().edit().remove("shared_prefs_auth_token").apply();
        }
        // The field is set after the preference write; a null both clears it and removes the
        // stored copy.
        GamingHubAuthManager.token = token;
    }

    public static void setUser(final User user) {
        GamingHubAuthManager.user = user;
        if (user != null) {
            GamingHubUtil.getSP().edit()
                    .putString("shared_prefs_auth_user", new Gson().toJson(user)).apply();
        } else {
            GamingHubUtil.getSP().edit().remove("shared_prefs_auth_user").apply();
        }
    }

    /**
     * Same storage as setUser, but announced as a login with change code 0 rather than 1.
     */
    public static void updateUser(final User user) {
        setUser(user);
        GamingHubModule.notifyLogin();
        GamingHubModule.notifyAuthChange(0);
    }

    public static Token getToken(final boolean anonymousIfMissing) {
        return getToken(anonymousIfMissing, true);
    }

    /**
     * Preferences are read only while the field is null, so a loaded user is reused until setUser
     * replaces it.
     */
    public static User getUser(final boolean anonymousIfMissing) {
        if (user == null) {
            String strUser = GamingHubUtil.getSP().getString("shared_prefs_auth_user", null);

            if (strUser != null) {
                user = new Gson().fromJson(strUser, User.class);
            }

            if (user == null && anonymousIfMissing) {
                GamingHubBackend.anonymous();
            }
        }

        return user;
    }

    /**
     * Any refresh runs synchronously on the calling thread. The field is then returned as it
     * stands after that refresh.
     */
    public static Token getToken(final boolean anonymousIfMissing, final boolean refreshTokenIfExpired) {

        if (token == null) {
            String strToken = GamingHubUtil.getSP().getString("shared_prefs_auth_token", null);

            if (strToken != null) {
                token = new Gson().fromJson(strToken, Token.class);
            }

            if (token == null && anonymousIfMissing) {
                GamingHubBackend.anonymous();
            }
        }

        if (refreshTokenIfExpired && token != null && token.isExpired()) {
            performTokenRefresh();
        }

        return token;
    }

    /**
     * Receives true after a successful login or when a user is already signed in, and false after
     * a failed login.
     */
    public interface AuthListener {
        void onAuth(boolean success);
    }
}
