// Stand-in for Fast Android Networking (not served by any registry here): one GET or form POST request,
// done through OkHttp. Asynchronous answers reach their listener on the main thread; bodies are read as a
// JSON object or parsed with Gson into the type of the given TypeToken.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private interface BodyReader<T> {
        T read(String body) throws JSONException, JsonParseException;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        enqueue(JSONObject::new, listener::onResponse, listener::onError);
    }

    public <T> void getAsParsed(TypeToken<T> typeToken, ParsedRequestListener<T> listener) {
        enqueue(body -> new Gson().fromJson(body, typeToken.getType()), listener::onResponse, listener::onError);
    }

    /** Does the request on the calling thread. */
    public <T> ANResponse<T> executeForParsed(TypeToken<T> typeToken) {
        try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
            return new ANResponse<>(read(response, body -> new Gson().fromJson(body, typeToken.getType())), null);
        } catch (ANError error) {
            return new ANResponse<>(null, error);
        } catch (IOException e) {
            return new ANResponse<>(null, new ANError(e));
        }
    }

    private <T> void enqueue(BodyReader<T> reader, java.util.function.Consumer<T> onResponse,
                             java.util.function.Consumer<ANError> onError) {
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    T result = read(answer, reader);
                    MAIN.post(() -> onResponse.accept(result));
                } catch (ANError error) {
                    MAIN.post(() -> onError.accept(error));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> onError.accept(new ANError(e)));
            }
        });
    }

    private static <T> T read(Response response, BodyReader<T> reader) throws IOException, ANError {
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        // Fast Android Networking reports an error only for status codes of 400 and above. This
        // stub treats every code outside 200 to 299 as an error, so an unfollowed 3xx also reaches
        // onError or the error side of ANResponse.
        if (!response.isSuccessful()) {
            throw new ANError(response.code(), text);
        }
        try {
            return reader.read(text);
        } catch (JSONException | JsonParseException e) {
            throw new ANError(e);
        }
    }

    public static class GetRequestBuilder {

        private final HttpUrl.Builder url;

        public GetRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url.build()).get().build());
        }
    }

    public static class PostRequestBuilder {

        private final String url;
        private final Headers.Builder headers = new Headers.Builder();
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            headers.add(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Map<String, String> parameters) {
            bodyParameters.putAll(parameters);
            return this;
        }

        /** The body parameters are sent form-encoded; a null value is left out. */
        public ANRequest build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                if (parameter.getValue() != null) {
                    form.add(parameter.getKey(), parameter.getValue());
                }
            }
            return new ANRequest(new Request.Builder().url(url).headers(headers.build()).post(form.build()).build());
        }
    }
}
