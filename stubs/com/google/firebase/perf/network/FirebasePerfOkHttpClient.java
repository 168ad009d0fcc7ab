package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for Firebase Performance Monitoring's OkHttp wrapper (com.google.firebase:firebase-perf),
 * which no registry here serves: runs the call as OkHttp does, without recording network metrics.
 */
public final class FirebasePerfOkHttpClient {

  private FirebasePerfOkHttpClient() {
  }

  public static Response execute(Call call) throws IOException {
    return call.execute();
  }

  public static void enqueue(Call call, Callback callback) {
    call.enqueue(callback);
  }
}
