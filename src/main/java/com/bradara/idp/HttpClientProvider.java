package com.bradara.idp;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    /**
     * Created by the first GetApiData if still null, then shared by all requests.
     */
    public static OkHttpClient okHttpClient;

    /**
     * The shared client, made on first use.
     */
    public static synchronized OkHttpClient getInstance() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
