package com.melvarel.sdk;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;

/**
 * Helper to build and display notifications.
 */
public class SMNotificationManager {
    /**
     * This property is used to get the message id from an intent.
     */
    public static final String PROPERTY_NOTIFICATION_ID = "NotificationId";
    /**
     * This property is used to get the message has to be displayed from an intent.
     */
    public static final String PROPERTY_DISPLAY_MESSAGE = "DisplayMessage";
    /**
     * This property is used to get the button id from an intent.
     */
    public static final String PROPERTY_BUTTON_ID = "buttonId";

    /**
     * Channel id for the regular channel; createDefaultNotificationChannel registers it on Android
     * 8.0 (API 26) and later.
     */
    public final String DEFAULT_CHANNEL_ID = "SMChannel001";

    /**
     * Channel id used whenever a channelId argument is passed to displayNotification, whatever its
     * value.
     */
    public final String SILENT_CHANNEL_ID = "SMChannel002";


    private final Context context;

    /**
     * Builder of the notification being prepared; the download callback keeps its own reference to
     * the builder prepared before the download.
     */
    private NotificationCompat.Builder notifBuilder;

    /**
     * Create a SMNotificationManager.
     *
     * @param context Context to use.
     */
    public SMNotificationManager(Context context) {
        // The application context is kept so this manager never holds on to an activity or service
        // passed in.
        this.context = context.getApplicationContext();
    }


    /**
     * Build the notification and display it.
     *
     * @param notifBuilder Builder containing the notification information.
     * @param messageId    Id of the message used as a tag to display the notification.
     * @param requestCode  Request code to use.
     */
    public void buildAndDisplayNotification(NotificationCompat.Builder notifBuilder, String messageId, int requestCode) {
        // The notification is posted with the message id as tag and 0 as id, so a second
        // notification for the same message id replaces the first one; requestCode is only logged.
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notif = notifBuilder.build();
        // Makes the notification disappear when the user taps it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        SMLog.d("SM_SDK", "Displaying the notification " + requestCode);
        if (null != mNotifyMgr)
            mNotifyMgr.notify(messageId, 0, notif);
    }


    /**
     * If possible, create a default notification channel for android O+.
     */
    @TargetApi(26)
    public void createDefaultNotificationChannel() {
        if (DeviceManager.getAndroidVersion() >= 26) {
            boolean notificationChannelSupported = false;
            try {
                // Channel creation only goes ahead if this class loads; any exception leaves the
                // flag false and no channel is created.
                Class.forName("android.app.NotificationChannel");
                notificationChannelSupported = true;
            } catch (Exception ignore) {
            }

            if (notificationChannelSupported) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The channel is created only once; later calls find it and do nothing.
                if (notificationManager != null && notificationManager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                    NotificationChannel channel = new NotificationChannel(DEFAULT_CHANNEL_ID, "SMDefaultChannel", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.enableLights(true);
                    channel.setLightColor(Color.GREEN);
                    channel.enableVibration(true);
                    // No delay, then one vibration of 250 ms.
                    channel.setVibrationPattern(new long[]{0, 250});
                    notificationManager.createNotificationChannel(channel);
                }

            }
        }
    }

    /**
     * Silent notification channel creation; currently does nothing.
     */
    @TargetApi(26)
    public void createSilentNotificationChannel() {
    }


    /**
     * Display a notification with a notification builder.
     *
     * @param notificationMessage Notification information.
     * @param notificationData    Additional information from the push notification.
     */
    public void displayNotification(NotificationMessage notificationMessage, Bundle notificationData) {
        displayNotification(notificationMessage, notificationData, null, null, null);
    }

    public NotificationCompat.BigPictureStyle getBigPictureStyle() {
        return new NotificationCompat.BigPictureStyle();
    }

    public PendingIntent getDeletePendingIntent(int requestCode, Bundle notificationData) {
        Intent intent = getIntent();
        intent.setClass(context, SMMediaPlayerService.class);
        intent.putExtras(notificationData);
        intent.setAction("StopService");
        // The offset +4 keeps this request code apart from the content intent (requestCode) and
        // from Play, Pause and Stop (+1 to +3), so these pending intents never replace each other.
        // FLAG_CANCEL_CURRENT replaces any earlier delete intent with the same code.
        return PendingIntent.getService(context, requestCode + 4, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public DownloadAsyncTask getDownloadAsyncTask(AfterDownload afterDownload) {
        return new DownloadAsyncTask(afterDownload);
    }

    /**
     * Every intent in this class comes from here, so a subclass can supply its own.
     */
    public Intent getIntent() {
        return new Intent();
    }

    public PendingIntent getPendingIntent(boolean isButton, int requestCode, SMNotificationButton smNotificationButton, NotificationMessage notificationMessage, Bundle notificationData) {
        Intent notificationIntent = getIntent();
        // A button with action 13 opens its value as a URI through ACTION_VIEW; every other case
        // opens the notification activity.
        if (null != smNotificationButton && smNotificationButton.action == 13) {
            notificationIntent.setAction(Intent.ACTION_VIEW);
            notificationIntent.setData(Uri.parse(smNotificationButton.value));
        } else {
            notificationIntent.setClass(context, SMManager.NOTIFICATION_ACTIVITY);
        }
        if (isButton && null != smNotificationButton) {
            notificationIntent.putExtra(SMNotificationManager.PROPERTY_BUTTON_ID, smNotificationButton.id);
        }
        // The message is flagged for display for the main action when displayType is null, or for
        // any intent when displayType is ShowDialog. A button with a null displayType gets false.
        // notificationMessage must not be null.
        if ((!isButton && null == notificationMessage.displayType)
                || (null != notificationMessage.displayType && notificationMessage.displayType.equals(NotificationMessage.DisplayType.ShowDialog))) {
            notificationIntent.putExtra(SMNotificationManager.PROPERTY_DISPLAY_MESSAGE, true);
        } else {
            notificationIntent.putExtra(SMNotificationManager.PROPERTY_DISPLAY_MESSAGE, false);
        }
        notificationIntent.putExtra(SMNotificationManager.PROPERTY_NOTIFICATION_ID, notificationMessage.id);
        notificationIntent.putExtras(notificationData);
        // If the activity is already on top, it gets this intent in onNewIntent instead of a new
        // instance being started.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        return PendingIntent.getActivity(context, requestCode, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    public PendingIntent getPlayBackPendingIntent(int requestCode, String intentAction, Bundle notificationData) {
        PendingIntent pendingIntent = null;
        Intent intent = getIntent();
        intent.setClass(context, SMMediaPlayerService.class);
        intent.setAction(intentAction);
        intent.putExtras(notificationData);

        // Each action gets its own offset from requestCode (+1, +2, +3), so the three service
        // intents can exist side by side. Any other action returns null.
        switch (intentAction) {
            case "Play":
                pendingIntent = PendingIntent.getService(context, requestCode + 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "Pause":
                pendingIntent = PendingIntent.getService(context, requestCode + 2, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case "Stop":
                pendingIntent = PendingIntent.getService(context, requestCode + 3, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            default:
                break;
        }

        return pendingIntent;
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    /**
     * Display a notification with a notification builder.
     *
     * @param notificationMessage Notification information.
     * @param notificationData    Additional information from the push notification.
     * @param completer           To change the status when the notification is displayed and particularly when
     *                            the media are downloaded.
     */
    public AfterDownload displayNotification(NotificationMessage notificationMessage, Bundle notificationData, final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        return displayNotification(notificationMessage, notificationData, null, null, completer);
    }

    /**
     * Display a notification with a notification builder.
     *
     * @param notificationMessage Notification information.
     * @param notificationData    Additional information from the push notification.
     * @param mToken              Token to identify a Media Session (not used).
     * @param channelId           When not null, the silent channel is used.
     */
    public void displayNotification(NotificationMessage notificationMessage, Bundle notificationData, MediaSessionCompat.Token mToken, String channelId) {
        displayNotification(notificationMessage, notificationData, mToken, channelId, null);
    }

    /**
     * Display a notification with a notification builder.
     *
     * @param notificationMessage Notification information.
     * @param notificationData    Additional information from the push notification.
     * @param mToken              Token to identify a Media Session (not used).
     * @param channelId           When not null, the silent channel is used.
     * @param completer           To change the status when the notification is displayed and particularly when
     *                            the media are downloaded.
     */
    private AfterDownload displayNotification(final NotificationMessage notificationMessage, final Bundle notificationData, MediaSessionCompat.Token mToken, String channelId, final CallbackToFutureAdapter.Completer<ListenableWorker.Result> completer) {
        SMManager smManager = getSMManager();
        final Bitmap largeIcon = smManager.getNotificationLargeIcon();
        // The same message id always gives the same code. Example: id "abc" gives 96354, so Play,
        // Pause, Stop and delete use 96355 to 96358. Different ids can give the same code, and the
        // code can be negative.
        final int requestCode = notificationMessage.id.hashCode();
        final int color = smManager.getNotificationIconColor();

        AfterDownload afterDownload = null;

        // Tries the builder constructor that takes a channel; if that fails, falls back to the one
        // without a channel. If both fail, returns null without displaying anything.
        try {
            // Throws when the channel-aware constructor is not available
            NotificationCompat.Builder.class.getConstructor(Context.class, String.class);
            if (null != channelId) {
                notifBuilder = new NotificationCompat.Builder(context, this.SILENT_CHANNEL_ID);
            } else {
                notifBuilder = new NotificationCompat.Builder(context, this.DEFAULT_CHANNEL_ID);
            }
        } catch (Exception e) {
            try {
                notifBuilder = new NotificationCompat.Builder(context);
            } catch (Exception ex) {
                SMLog.e("SM_SDK", context.getString(R.string.sm_error_creating_notification), ex);
                return null;
            }
        }

        try {
            notifBuilder.setSmallIcon(smManager.getNotificationSmallIcon());
            if (null != largeIcon)
                notifBuilder.setLargeIcon(largeIcon);
            notifBuilder.setContentTitle(notificationMessage.notificationTitle);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationMessage.notificationBody);
            notifBuilder.setStyle(bigTextStyle);
            notifBuilder.setContentText(notificationMessage.notificationBody);

            // A color of 0 leaves the builder's default color unchanged.
            if (color != 0)
                notifBuilder.setColor(color);

            // Below API 26 there are no channels, so lights, vibration and sound are set on each
            // notification. They match the default channel. The silent case skips them.
            if (null == channelId && DeviceManager.getAndroidVersion() < 26) {
                notifBuilder.setLights(Color.GREEN, 1000, 500);
                notifBuilder.setVibrate(new long[]{0, 250});
                // Only whether a sound is set matters; its value is ignored and the default sound
                // is used.
                if (null != notificationMessage.sound && !notificationMessage.sound.equals(""))
                    notifBuilder.setDefaults(Notification.DEFAULT_SOUND);
            }

            if (null != notificationMessage.notificationButtons) {
                int count = 0;
                for (SMNotificationButton smNotificationButton : notificationMessage.notificationButtons) {
                    // Only the first three buttons become actions and the rest are dropped. Each
                    // button's request code is the hash of the message id and its own id, so buttons
                    // do not share a pending intent.
                    if (count < 3) {
                        notifBuilder.addAction(0, smNotificationButton.label,
                                getPendingIntent(true, (notificationMessage.id + smNotificationButton.id).hashCode(), smNotificationButton, notificationMessage, notificationData));
                    } else
                        break;
                    count++;
                }
            }

            // When mainAction is null, tapping the notification opens the notification activity.
            notifBuilder.setContentIntent(getPendingIntent(false, requestCode, notificationMessage.mainAction, notificationMessage, notificationData));

            if (null != notificationMessage.mediaUrl && !notificationMessage.mediaUrl.equals("")) {
                // mediaType must not be null when mediaUrl is set. Only "3" changes anything;
                // every other type is displayed right away without media.
                switch (notificationMessage.mediaType.toLowerCase()) {
                    case "3":
                        final int reqCode = requestCode;
                        final NotificationCompat.Builder builder = notifBuilder;
                        // For "3", display is deferred to this callback. If the download gives no
                        // bitmap, nothing is displayed, but the completer still reports success.
                        afterDownload = new AfterDownload() {
                            @Override
                            public void onAfterDownload(Bitmap mediaBitmap) {
                                if (null != mediaBitmap) {
                                    NotificationCompat.BigPictureStyle bigPictureStyle = getBigPictureStyle();
                                    bigPictureStyle.bigPicture(mediaBitmap);
                                    // The picture also becomes the expanded large icon only when
                                    // no app large icon is set.
                                    if (null == largeIcon)
                                        bigPictureStyle.bigLargeIcon(mediaBitmap);
                                    // Replaces the BigTextStyle set earlier.
                                    builder.setStyle(bigPictureStyle);
                                    buildAndDisplayNotification(builder, notificationMessage.id, reqCode);
                                }
                                if (completer != null)
                                    completer.set(ListenableWorker.Result.success());
                            }
                        };
                        // The notification is displayed once the picture is downloaded
                        try {
                            getDownloadAsyncTask(afterDownload).execute(notificationMessage.mediaUrl);
                        } catch (Exception e) {
                            SMLog.e("SM_SDK", context.getString(R.string.sm_error_creating_notification), e);
                        }
                        break;
                    case "sound":
                        break;
                    case "video":
                        break;
                    default:
                        break;
                }
            }

            // A non-null afterDownload means display is pending on the download, so it is skipped
            // here.
            if (null == afterDownload)
                buildAndDisplayNotification(notifBuilder, notificationMessage.id, requestCode);
        } catch (Exception e) {
            SMLog.e("SM_SDK", context.getString(R.string.sm_error_creating_notification), e);
        }
        // Non-null only for the "3" media type, where display happens after the download.
        return afterDownload;
    }
}
