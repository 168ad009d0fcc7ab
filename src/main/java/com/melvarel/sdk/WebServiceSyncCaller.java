package com.melvarel.sdk;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes one call to the platform's web service on the calling thread and hands its result to the
 * callback. The call is signed with a short-lived JSON web token made from the app's keys.
 */
public class WebServiceSyncCaller {

    private static final int TIMEOUT_MILLIS = 30000;

    private final String endPoint;
    private final SMCallback callback;

    public WebServiceSyncCaller(String endPoint, SMCallback callback) {
        this.endPoint = endPoint;
        this.callback = callback;
    }

    /**
     * @param params the HTTP method, the body (String, may be empty), the intent (a name for the
     *               log), the path after the device part, the device part ("" or "/" + device id)
     *               and a Context
     */
    public CallReturn executeCall(Object... params) {
        String method = (String) params[0];
        Object body = params[1];
        String intent = (String) params[2];
        String get = params[3] == null ? "" : (String) params[3];
        String device = params[4] == null ? "" : (String) params[4];

        CallReturn callReturn = new CallReturn();
        callReturn.origin = intent;
        HttpURLConnection connection = null;
        try {
            String url = SMManager.WEB_SERVICE_URL + endPoint + device + get;
            String token = new CryptographyHelper().getJsonWebToken(SMManager.SECURITY_PRIVATE_KEY, SMManager.SECURITY_PUBLIC_KEY, url, method);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + token);
            String content = body == null ? "" : body.toString();
            if (!content.isEmpty() && !"GET".equals(method)) {
                byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            callReturn.responseCode = connection.getResponseCode();
            InputStream in = callReturn.responseCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            callReturn.message = in == null ? "" : read(in);
            if (callReturn.responseCode >= 300) {
                callReturn.exception = new Exception(intent + " failed with HTTP " + callReturn.responseCode + ": " + callReturn.message);
            }
        } catch (Exception e) {
            callReturn.responseCode = -1;
            callReturn.exception = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return callReturn;
    }

    /** Hands the result to the callback: the body on a 2xx answer, else the code and the error. */
    public void afterExecute(CallReturn callReturn) {
        if (callback == null || callReturn == null) {
            return;
        }
        if (callReturn.exception == null) {
            SMLog.d(SMLog.SM_TAG, "Call succeeded: " + callReturn.origin);
            callback.onSuccess(callReturn.message);
        } else {
            SMLog.e(SMLog.SM_TAG, "Call failed: " + callReturn.origin, callReturn.exception);
            callback.onError(callReturn.responseCode, callReturn.exception);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
