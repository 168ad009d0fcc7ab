/*
 * Opens an in-app message for the given activity. It first announces the display by local
 * broadcast and by posting to a LiveData. It then picks the screen from the message type:
 * SMMapActivity for Map, SMViewActivity for Html, Image, Url and Passbook, and a dialog fragment
 * otherwise. Last, it reports a push-opened event through WebServiceManager. The getter methods
 * create each collaborator.
 */
package com.melvarel.sdk;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Hashtable;

public class NotificationMessageDisplayer {
    public Activity activity;

    public NotificationMessageDisplayer(Activity activity) {
        this.activity = activity;
    }

    public void displayMessage(InternalInAppMessage message) {

        Intent intent = new Intent("SMEventWillDisplayNotification");
        SMLog.i("SM_SDK", "Sending broadcast SMEventWillDisplayNotification");
        SMLocalBroadcastManager.sendBroadcast(this.activity, intent);
        final SMManager smManager = this.getSMManager();
        smManager.getObserverManager().getMessageDisplayedLiveData().postValue(null);

        switch (message.type) {
            case Map:
                intent = this.getIntent(SMMapActivity.class);
                intent.putExtra("Notification", message);
                // Request code 1 routes any result back to the calling activity's
                // onActivityResult.
                activity.startActivityForResult(intent, 1);
                break;
            case Html:
            case Image:
            case Url:
            case Passbook:
                intent = this.getIntent(SMViewActivity.class);
                intent.putExtra("Notification", message);
                activity.startActivityForResult(intent, 1);
                break;
            default:
                DialogFragment dialogFragment = this.getDialogFragment(message);

                // The dialog needs a FragmentActivity's support fragment manager. Otherwise
                // nothing is shown, but the opened event below is still sent.
                if (activity instanceof FragmentActivity) {
                    dialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "dialog");
                } else {
                    SMLog.d("SM_SDK", "Could not show the dialog as the activity is not compatible with androidx");
                }

                break;
        }

        // Runs after every branch, so the opened event is reported even when no dialog could be
        // shown.
        WebServiceManager wsManager = this.getWebServiceManager();
        SMEventPushOpened event = this.getSMEventPushOpened(message.id, message.logicalType, message.data);
        wsManager.sendEvent(event);
    }

    /**
     * Each of these getters builds a new instance per call, except getSMManager, which returns the
     * shared singleton.
     */
    public Intent getIntent(Class classRef) {
        return new Intent(activity, classRef);
    }

    public SMDialogFragment getDialogFragment(InternalInAppMessage message) {
        return SMDialogFragment.newInstance(message);
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public WebServiceManager getWebServiceManager() {
        return new WebServiceManager(activity);
    }

    public SMEventPushOpened getSMEventPushOpened(String id, BaseMessage.LogicalType logicalType, Hashtable<String, String> data) {
        return new SMEventPushOpened(id, logicalType, data);
    }
}
