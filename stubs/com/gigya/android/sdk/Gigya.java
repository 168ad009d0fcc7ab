// Stand-in for the Gigya Android SDK (sign-in service; not served by any registry here). It keeps the
// accounts in memory: a login with a new login id creates the account for the credentials given, a later
// login with the same id must give the same password. API calls are answered from the signed-in account.
package com.gigya.android.sdk;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.ui.plugin.GigyaPluginEvent;
import com.gigya.android.sdk.ui.plugin.IGigyaWebBridge;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Gigya {

    private static final int ERROR_UNAUTHORIZED_USER = 403005;
    private static final int ERROR_INVALID_LOGIN = 403042;

    private static Gigya instance;

    /** Accounts by lower-cased login id. */
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> passwordHashes = new HashMap<>();
    private JsonObject session;

    /**
     * The account class is ignored and accounts come back as plain GigyaAccount objects; the real
     * SDK uses it to parse the account into the app's own class.
     */
    public static synchronized Gigya getInstance(Class<? extends GigyaAccount> accountClass) {
        if (instance == null) {
            instance = new Gigya();
        }
        return instance;
    }

    public synchronized boolean isLoggedIn() {
        return session != null;
    }

    /**
     * Both callbacks run on the calling thread before login returns, with no network call, unlike
     * the real SDK, which answers after a server round trip.
     */
    public void login(String loginId, String password, GigyaLoginCallback<GigyaAccount> callback) {
        JsonObject account;
        synchronized (this) {
            if (loginId == null || loginId.trim().isEmpty() || password == null || password.isEmpty()) {
                account = null;
            } else {
                String key = loginId.trim().toLowerCase(Locale.ROOT);
                String hash = sha256(password);
                account = accounts.get(key);
                if (account == null) {
                    account = newAccount(loginId.trim());
                    accounts.put(key, account);
                    passwordHashes.put(key, hash);
                } else if (!hash.equals(passwordHashes.get(key))) {
                    account = null;
                }
                if (account != null) {
                    session = account;
                }
            }
        }
        if (account == null) {
            callback.onError(new GigyaError(ERROR_INVALID_LOGIN, "Invalid loginID or password"));
        } else {
            callback.onSuccess(new GigyaAccount(account.get("UID").getAsString()));
        }
    }

    public void logout(GigyaCallback<GigyaApiResponse> callback) {
        synchronized (this) {
            session = null;
        }
        // Only the local session is dropped; the real SDK also ends the session on the server.
        callback.onSuccess(ok(new JsonObject()));
    }

    /**
     * Answers accounts.login, accounts.logout, accounts.getAccountInfo, accounts.setAccountInfo and
     * accounts.getJWT; any other API gets an error.
     */
    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        Map<String, Object> p = params == null ? new HashMap<>() : params;
        if ("accounts.login".equals(api)) {
            login(str(p.get("loginID")), str(p.get("password")), new GigyaLoginCallback<GigyaAccount>() {
                @Override
                public void onSuccess(GigyaAccount account) {
                    callback.onSuccess(accountInfo());
                }

                @Override
                public void onError(GigyaError error) {
                    callback.onError(error);
                }
            });
            return;
        }
        if ("accounts.logout".equals(api)) {
            logout(callback);
            return;
        }
        GigyaApiResponse response = null;
        GigyaError error = null;
        synchronized (this) {
            if (session == null) {
                error = new GigyaError(ERROR_UNAUTHORIZED_USER, "Unauthorized user");
            } else if ("accounts.getAccountInfo".equals(api)) {
                response = accountInfo();
            } else if ("accounts.setAccountInfo".equals(api)) {
                for (String part : new String[]{"profile", "data", "subscriptions"}) {
                    if (p.containsKey(part)) {
                        merge(session.getAsJsonObject(part), toJson(p.get(part)));
                    }
                }
                response = ok(new JsonObject());
            } else if ("accounts.getJWT".equals(api)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("id_token", jwt(p));
                response = ok(answer);
            } else {
                // The real SDK would forward this API to the server instead of failing it.
                error = GigyaError.errorFrom("API not supported: " + api);
            }
        }
        if (error != null) {
            callback.onError(error);
        } else {
            callback.onSuccess(response);
        }
    }

    public IGigyaWebBridge createWebBridge() {
        return new WebBridge(this);
    }

    private JsonObject newAccount(String loginId) {
        // A name-based UUID of the lower-cased id with its dashes removed, so the same login id
        // always gets the same 32-character UID, even across restarts; the real service assigns
        // the UID itself.
        String uid = UUID.nameUUIDFromBytes(("uid:" + loginId.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject account = new JsonObject();
        account.addProperty("UID", uid);
        account.addProperty("signatureTimestamp", timestamp);
        // A plain SHA-256 of uid_timestamp, not keyed with any site secret, so code that checks
        // signatures the way the real service makes them will not accept this one.
        account.addProperty("UIDSignature", sha256(uid + "_" + timestamp));
        JsonObject profile = new JsonObject();
        profile.addProperty(loginId.contains("@") ? "email" : "username", loginId);
        account.add("profile", profile);
        account.add("data", new JsonObject());
        account.add("subscriptions", new JsonObject());
        return account;
    }

    private synchronized GigyaApiResponse accountInfo() {
        return ok(session.deepCopy());
    }

    private static GigyaApiResponse ok(JsonObject answer) {
        answer.addProperty("statusCode", 200);
        answer.addProperty("errorCode", 0);
        return new GigyaApiResponse(answer.toString());
    }

    /** An unsigned token (alg "none") naming the account, with the requested account fields as claims. */
    private String jwt(Map<String, Object> params) {
        long now = System.currentTimeMillis() / 1000;
        Object expiration = params.get("expiration");
        long lifetime = expiration instanceof Number ? ((Number) expiration).longValue() : 300;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", session.get("UID").getAsString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetime);
        String fields = str(params.get("fields"));
        if (fields != null) {
            GigyaApiResponse info = accountInfo();
            for (String field : fields.split(",")) {
                JsonElement value = info.getField(field.trim(), JsonElement.class);
                if (value != null) {
                    claims.add(field.trim(), value);
                }
            }
        }
        // A real accounts.getJWT answer is signed by the server, so a backend that verifies token
        // signatures rejects this one.
        return base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64Url(claims.toString()) + ".";
    }

    private static void merge(JsonObject target, JsonElement changes) {
        if (changes == null || !changes.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : changes.getAsJsonObject().entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue());
            } else {
                target.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof String) {
            return JsonParser.parseString((String) value);
        }
        return new Gson().toJsonTree(value);
    }

    private static String str(Object value) {
        return value == null ? null : value.toString();
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The page calls the bridge with links "gsapi://login?loginID=..&password=..", "gsapi://logout" and
     * "gsapi://event?eventName=afterScreenLoad|fieldChanged|afterSubmit&..." (the other query parameters
     * make the event's data).
     */
    private static final class WebBridge implements IGigyaWebBridge {

        private final Gigya gigya;
        private WebView webView;
        private GigyaPluginCallback<GigyaAccount> callback;

        WebBridge(Gigya gigya) {
            this.gigya = gigya;
        }

        @Override
        public void attachTo(WebView webView, GigyaPluginCallback<GigyaAccount> pluginCallback, View progressView) {
            this.webView = webView;
            this.callback = pluginCallback;
        }

        @Override
        public void detachFrom(WebView webView) {
            if (this.webView == webView) {
                this.webView = null;
                this.callback = null;
            }
        }

        @Override
        public boolean invoke(String url) {
            Uri uri = url == null ? null : Uri.parse(url);
            if (uri == null || !"gsapi".equals(uri.getScheme())) {
                return false;
            }
            GigyaPluginCallback<GigyaAccount> target = callback;
            if (target == null) {
                return true;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
            switch (String.valueOf(uri.getHost())) {
                case "login":
                    gigya.login(uri.getQueryParameter("loginID"), uri.getQueryParameter("password"),
                            new GigyaLoginCallback<GigyaAccount>() {
                                @Override
                                public void onSuccess(GigyaAccount account) {
                                    target.onLogin(account);
                                }

                                @Override
                                public void onError(GigyaError error) {
                                    Map<String, Object> failure = new LinkedHashMap<>();
                                    failure.put("eventName", "afterSubmit");
                                    failure.put("errorCode", error.getErrorCode());
                                    failure.put("errorMessage", error.getLocalizedMessage());
                                    target.onAfterSubmit(new GigyaPluginEvent(failure));
                                }
                            });
                    break;
                case "logout":
                    synchronized (gigya) {
                        gigya.session = null;
                    }
                    target.onLogout();
                    break;
                case "event":
                    String eventName = String.valueOf(data.get("eventName"));
                    GigyaPluginEvent event = new GigyaPluginEvent(data);
                    if ("afterScreenLoad".equals(eventName)) {
                        target.onAfterScreenLoad(event);
                    } else if ("fieldChanged".equals(eventName)) {
                        target.onFieldChanged(event);
                    } else if ("afterSubmit".equals(eventName)) {
                        target.onAfterSubmit(event);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }
}
