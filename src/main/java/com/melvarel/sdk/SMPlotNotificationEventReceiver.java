package com.melvarel.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.plotprojects.retail.android.SentNotification;

import java.util.Hashtable;

/**
 * This Broadcast receiver bridges Plot notifications with SM notifications.
 * Only the receipt and opening of the notification are supported.
 */
public class SMPlotNotificationEventReceiver extends BroadcastReceiver {
    private String MESSAGE_ID_PROPERTY = "MessageId";
    private String GEOFENCE_ID_PROPERTY = "GeofenceId";

    private String INTEGRATOR_PROPERTY = "Integrator";

    private int MESSAGE_ID_INDEX = 0;
    private int GEOFENCE_ID_INDEX = 1;

    public WebServiceManager webServiceManager;

    /**
     * Instantiate the web service manager.
     *
     * @param context Context used to create the web service manager.
     * @return WebServiceManager instance to send the Event to SM.
     */
    public WebServiceManager getWebServiceManager(Context context) {
        return new WebServiceManager(context);
    }

    /**
     * Catches the received or opened Plot notification and sends the matching event
     * using {@link WebServiceManager}.
     *
     * @param context Context received from the {@link BroadcastReceiver#onReceive(Context, Intent)}
     * @param intent  Intent received from the {@link BroadcastReceiver#onReceive(Context, Intent)}
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        SentNotification notification = intent.getParcelableExtra("notification");
        WebServiceManager wsm = getWebServiceManager(context);
        Hashtable<String, String> customProperties = new Hashtable<>();
        String action = intent.getAction();

        // Without a notification or an action, no event is sent.
        if (null != notification && null != action) {
            // The Plot notification id holds "messageId;geofenceId"
            String[] ids = notification.getId().split(";");
            customProperties.put(INTEGRATOR_PROPERTY, "PLOT");
            // Example: id "12;g7" gives MessageId "12" and GeofenceId "g7". Extra parts are
            // ignored. An id with no ';' gives only a MessageId, with no GeofenceId.
            customProperties.put(MESSAGE_ID_PROPERTY, ids[MESSAGE_ID_INDEX]);
            if (ids.length > GEOFENCE_ID_INDEX) {
                customProperties.put(GEOFENCE_ID_PROPERTY, ids[GEOFENCE_ID_INDEX]);
            }
            // Matched on a substring of the action; any other action sends nothing.
            if (action.contains("plot.SentNotification")) {
                wsm.sendEvent(new SMEventPushReceived(notification.getMatchId(), BaseMessage.LogicalType.push, customProperties));
            } else if (action.contains("plot.OpenedNotification")) {
                wsm.sendEvent(new SMEventPushOpened(notification.getMatchId(), BaseMessage.LogicalType.push, customProperties));
            }
        }
    }
}
