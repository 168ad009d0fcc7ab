package com.bradara.idp;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    /**
     * Created by the first GetApiData if still null, then shared by all requests.
     */
    public static OkHttpClient okHttpClient;
}
