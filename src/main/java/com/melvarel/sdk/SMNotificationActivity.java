package com.melvarel.sdk;

/**
 * The activity a notification opens while no activity of the app took that role (an
 * SMBaseActivity makes itself the notification activity when it starts). SMBaseActivity does the
 * work: it shows the message the intent carries and keeps the device registered.
 */
public class SMNotificationActivity extends SMBaseActivity {
}
