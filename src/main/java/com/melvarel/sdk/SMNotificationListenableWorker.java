/*
 * Runs as a WorkManager job that turns its input data into a notification, decrypting first when
 * the data asks for it. startWork returns a future from CallbackToFutureAdapter whose completer is
 * either set here or handed to SMNotificationManager.displayNotification with the message. When
 * the message has no id, or displayNotification returns null, the worker succeeds at once. In the
 * encrypted path the work waits for fetchDecryptionKey to call back: success builds, stores and
 * broadcasts the message before displaying it, and an error fails the future with that exception.
 */
package com.melvarel.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public class SMNotificationListenableWorker extends ListenableWorker {

    private Context context;
    private WorkerParameters workerParameters;

    public SMNotificationListenableWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Only the application context is kept, so the worker holds no reference to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.workerParameters = workerParams;
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public SMNotificationManager getNotificationManager() {
        return new SMNotificationManager(context);
    }

    public PushManager getPushManager() {
        return new PushManager();
    }

    @Override
    @NonNull
    public ListenableFuture<Result> startWork() {

        // The lookup only logs a warning; the future below is still built, so a missing dependency
        // shows up when CallbackToFutureAdapter is used.
        try {
            // Check that the CallbackToFutureAdapter class is in the classpath
            Class.forName("androidx.concurrent.futures.CallbackToFutureAdapter");
        } catch (Exception e) {
            SMLog.e("SM_SDK", "WARNING: The Melvarel SDK cannot instantiate the androidx.concurrent.futures.CallbackToFutureAdapter class, are you missing the 'androidx.concurrent:concurrent-futures' dependency?", e);
        }

        return CallbackToFutureAdapter.getFuture(
                new CallbackToFutureAdapter.Resolver<Result>() {
                    @Nullable
                    @Override
                    public Object attachCompleter(@NonNull final CallbackToFutureAdapter.Completer<Result> completer) {
                        SMLog.d("SM_SDK", "The worker scheduled to display the notification started");

                        Data data = workerParameters.getInputData();

                        // NeedsDecryption defaults to false, so input without that key takes the
                        // plain path.
                        if (data.getBoolean("NeedsDecryption", false)) {

                            // the notification has to be decrypted before it is displayed

                            SMCallback smCallback =  new SMCallback() {
                                @Override
                                public void onSuccess( String responseResult ) {

                                    // The message is built from the same input data once the key
                                    // has been fetched.
                                    NotificationMessage decryptedMessage = new NotificationMessage(data);

                                    getPushManager().storeNotificationAndSendBroadcast(getApplicationContext(), decryptedMessage);

                                    String id =  decryptedMessage.id;

                                    // The checks short-circuit in order: a null or empty id
                                    // completes without displaying; otherwise displayNotification
                                    // runs, and only a null return completes here, leaving
                                    // completion to the code that received the completer.
                                    if ((null == id) || (id.isEmpty()) || (getNotificationManager().displayNotification(decryptedMessage, NotificationMessage.transformIntoBundle(data), completer) == null)) {
                                        completer.set(Result.success());
                                    }
                                }

                                @Override
                                public void onError(int errorCode , Exception e ) {
                                    SMLog.e("SM_SDK", "An error occured while fetching the encryption key", e);
                                    // An exception is set
                                    completer.setException(e);
                                }
                            };

                            getSMManager().fetchDecryptionKey(smCallback);

                            // The object returned from attachCompleter only labels the pending
                            // future for debugging; the real result comes through the completer.
                            return smCallback;
                        } else {

                            NotificationMessage message = new NotificationMessage(data);

                            String id =  message.id;

                            if ((null == id) || (id.isEmpty())) {
                                completer.set(Result.success());
                                return "";
                            } else {
                                // A non-null AfterDownload means displayNotification took the
                                // completer, so the future is completed there instead of here.
                                AfterDownload download = getNotificationManager().displayNotification(message, NotificationMessage.transformIntoBundle(data), completer);

                                if (download == null) {
                                    completer.set(Result.success());
                                }

                                return download;
                            }
                        }
                    }
                }
        );
    }
}
