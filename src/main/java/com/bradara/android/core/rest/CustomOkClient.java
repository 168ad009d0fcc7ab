/*
 * Passes each request to the wrapped Retrofit client and returns its response. The one exception
 * is a status-200 response with no body, which it turns into a NullPointerException carrying
 * EMPTY_BODY_ERROR.
 */
package com.bradara.android.core.rest;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class CustomOkClient implements Client{
    final public static String EMPTY_BODY_ERROR = "response body is null but status is 200";

    private final Client client;

    public CustomOkClient(Client client) {
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        Response response = client.execute(request);

        // Both conditions must hold, so a 204 or 404 without a body still passes through, and so
        // does a 200 with a body.
        if (response.getBody() == null && response.getStatus() == 200) {
            throw new NullPointerException(EMPTY_BODY_ERROR);
        }

        return response;
    }
}
