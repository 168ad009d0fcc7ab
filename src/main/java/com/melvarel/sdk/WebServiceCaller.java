/*
 * Runs one web service call on an AsyncTask. The network work goes to a lazily created
 * WebServiceSyncCaller on the worker thread, and that same instance then handles the result on the
 * main thread.
 */
package com.melvarel.sdk;

import android.os.AsyncTask;

public class WebServiceCaller extends AsyncTask<Object, Void, CallReturn> {

    private String endPoint;
    private SMCallback callback;

    private WebServiceSyncCaller webServiceSyncCaller;

    public WebServiceCaller(String endPoint, SMCallback callback) {
        this.endPoint = endPoint;
        this.callback = callback;
    }

    public WebServiceSyncCaller getWebServiceSyncCaller() {
        if (webServiceSyncCaller == null) {
            // Built once per task, so doInBackground and onPostExecute share the same caller and
            // any state it keeps.
            webServiceSyncCaller = new WebServiceSyncCaller(endPoint, callback);
        }
        return webServiceSyncCaller;
    }

    @Override
    public CallReturn doInBackground(Object... params) {
        // Parameters are forwarded unchanged; from genericCall they are method, body, intent,
        // query suffix, device-id suffix and application context.
        return getWebServiceSyncCaller().executeCall(params);
    }

    @Override
    public void onPostExecute(final CallReturn callreturn) {
        getWebServiceSyncCaller().afterExecute(callreturn);
    }
}
