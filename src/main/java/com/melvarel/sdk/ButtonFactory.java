/*
 * Builds the buttons shown with notification messages and runs what a button does when clicked.
 * createButton inflates a Button from a layout and sends its clicks to onButtonClick, then
 * dismisses the hosting dialog fragment if there is one. getButtonMaxWidths measures the button
 * labels against the available width so a caller can choose a layout. onButtonClick reports the
 * click to the web service, performs the action by its action code through DeviceManager, a local
 * broadcast or the response activity, and then announces the click by broadcast and LiveData. The
 * getters build a new helper or manager on each call, apart from the shared SMManager.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

import java.util.Hashtable;

public class ButtonFactory {
    /**
     * Index into the array returned by getButtonMaxWidths: the widest label plus its text style
     * padding and margin.
     */
    public static final int BUTTON_ACTUAL_MAX_WIDTH = 1;

    /**
     * Index into the same array: half of the width left after the button style margins and
     * padding.
     */
    public static final int BUTTON_POSSIBLE_MAX_WIDTH = 0;

    /**
     * Used to read styles, supply the app package name, start activities and send broadcasts, and
     * handed to each new DeviceManager and WebServiceManager.
     */
    public Context context = null;

    /**
     * Action codes are compared with SMNotificationButton.action; DEFAULT and JOURNEY_MAP have no
     * case in onButtonClick, so those buttons only report and announce the click.
     */
    public static final int BUTTON_ACTION_DEFAULT = 0;

    public static final int BUTTON_ACTION_PHONE = 1;

    public static final int BUTTON_ACTION_SMS = 2;

    public static final int BUTTON_ACTION_EMAIL = 3;

    public static final int BUTTON_ACTION_BROWSER = 4;

    public static final int BUTTON_ACTION_APP = 5;

    public static final int BUTTON_ACTION_OPEN_STORE = 6;

    public static final int BUTTON_ACTION_EVENT = 7;

    public static final int BUTTON_ACTION_RETURN_TEXT = 8;

    public static final int BUTTON_ACTION_RETURN_PICTURE = 9;

    public static final int BUTTON_ACTION_RETURN_TEXTPICTURE = 10;

    public static final int BUTTON_ACTION_PASSBOOK = 11;

    public static final int BUTTON_ACTION_JOURNEY_MAP = 12;

    public static final int BUTTON_ACTION_DEEP_LINK = 13;

    public ButtonFactory(Context context) {
        super();
        this.context = context;
    }

    public Button createButton(@LayoutRes int layoutId, LayoutInflater layoutInflater, final SMNotificationButton button, final BaseMessage message, final DialogFragment fragment) {
        // Inflated with no parent, so the layout_ attributes of the layout root are not applied
        // until the caller adds the button to a container.
        Button itemButton = (Button) layoutInflater.inflate(layoutId, null);
        // The view id is the hash of the string id, so two different button ids can map to the
        // same view id.
        itemButton.setId(button.id.hashCode());
        itemButton.setText(button.label);
        itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handled before the dialog is dismissed; a null fragment means there
                // is no dialog to close.
                ButtonFactory.this.onButtonClick(button, message);

                if (fragment != null)
                    fragment.dismiss();
            }
        });
        return itemButton;
    }

    public float[] getButtonMaxWidths(@LayoutRes int layoutId, LayoutInflater layoutInflater, float typicalNotificationWidth, SMNotificationButton[] buttons, @StyleRes int notificationButtonStyle, @StyleRes int notificationButtonTextStyle) {
        StyleHelper helper = this.getStyleHelper();

        Button itemButton = (Button) layoutInflater.inflate(layoutId, null);
        Paint painter = itemButton.getPaint();

        // Slot 0 holds the possible width and slot 1 the actual width; see the two index
        // constants.
        float[] tabSize = new float[2];

        // A uniform padding or margin above zero is counted twice and takes priority; otherwise
        // the left and right values are added.
        int paddingButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.padding, notificationButtonStyle, 0);
        int paddingLeftButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.paddingLeft, notificationButtonStyle, 0);
        int paddingRightButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.paddingRight, notificationButtonStyle, 0);
        int marginButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_margin, notificationButtonStyle, 0);
        int marginLeftButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_marginLeft, notificationButtonStyle, 0);
        int marginRightButtonDialogue = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_marginRight, notificationButtonStyle, 0);

        int paddingButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.padding, notificationButtonTextStyle, 0);
        int paddingLeftButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.paddingLeft, notificationButtonTextStyle, 0);
        int paddingRightButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.paddingRight, notificationButtonTextStyle, 0);
        int marginButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_margin, notificationButtonTextStyle, 0);
        int marginLeftButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_marginLeft, notificationButtonTextStyle, 0);
        int marginRightButtonDialogueText = helper.getDimensionInPixelFromStyle(this.context, android.R.attr.layout_marginRight, notificationButtonTextStyle, 0);

        /* Largeur disponible, moins les marges et paddings, partagée entre deux boutons */
        float futureImageWidth = typicalNotificationWidth - (marginButtonDialogue > 0 ? marginButtonDialogue * 2 : (marginLeftButtonDialogue + marginRightButtonDialogue)) - (paddingButtonDialogue > 0 ? paddingButtonDialogue * 2 : (paddingLeftButtonDialogue + paddingRightButtonDialogue));

        // Example: width 600, margin 0 with left 10 and right 10, padding 16 gives 600 - 20 - 32 =
        // 548, so each button may use 274.
        float potentialMaxButtonTextWidth = futureImageWidth / 2;

        tabSize[BUTTON_POSSIBLE_MAX_WIDTH] = potentialMaxButtonTextWidth;

        float width = 0f;
        float maxTextWidth = 0f;
        float actualTextWidth = 0f;

        // With an empty array maxTextWidth stays 0, and the actual width becomes only the text
        // style padding and margin.
        for (int i = 0; i < buttons.length; i++) {
            // Measured with the paint of the inflated layout button, plus a fixed 35 pixels;
            // labels measuring 80 and 120 give a maximum of 155.
            actualTextWidth = painter.measureText(buttons[i].label) + 35;

            if (actualTextWidth > maxTextWidth)
                maxTextWidth = actualTextWidth;
        }

        // Same priority rule for the text style: 155 + padding 8 * 2 + margin 0 with left 4 and
        // right 4 gives 179.
        width = maxTextWidth + (paddingButtonDialogueText > 0 ? paddingButtonDialogueText * 2 : (paddingLeftButtonDialogueText + paddingRightButtonDialogueText)) + (marginButtonDialogueText > 0 ? marginButtonDialogueText * 2 : (marginLeftButtonDialogueText + marginRightButtonDialogueText));

        tabSize[BUTTON_ACTUAL_MAX_WIDTH] = width;

        return tabSize;
    }

    public DeviceManager getDeviceManager() {
        return new DeviceManager(this.context);
    }

    public SMEventButtonClick getSMEventButtonClick(String id, String label, String messageID, BaseMessage.LogicalType type, Hashtable<String, String> data, Hashtable<String, String> buttonData) {
        return new SMEventButtonClick(id, label, messageID, type, data, buttonData);
    }

    public SMManager getSMManager() {
        return SMManager.getInstance();
    }

    public StyleHelper getStyleHelper() {
        return new StyleHelper();
    }

    public WebServiceManager getWebServiceManager() {
        return new WebServiceManager(this.context);
    }

    public void onButtonClick(SMNotificationButton smNotificationButton, BaseMessage message) {
        WebServiceManager manager = this.getWebServiceManager();
        DeviceManager deviceManager = this.getDeviceManager();

        // A button with id "#" sends no click event, but its action and the announcements below
        // still run.
        if (!smNotificationButton.id.equals("#"))
            manager.sendEvent(this.getSMEventButtonClick(smNotificationButton.id, smNotificationButton.label, message.id, message.logicalType, message.data, smNotificationButton.data));

        switch (smNotificationButton.action) {
            case BUTTON_ACTION_BROWSER:
            // Deep links and browser links are both handed to openBrowser with the button value.
            case BUTTON_ACTION_DEEP_LINK:
                deviceManager.openBrowser(smNotificationButton.value);
                break;

            case BUTTON_ACTION_PHONE:
                deviceManager.executePhoneCall(smNotificationButton.value);
                break;

            case BUTTON_ACTION_SMS:
                deviceManager.openSMS(smNotificationButton.value);
                break;

            case BUTTON_ACTION_EMAIL:
                deviceManager.openEmail(smNotificationButton.value);
                break;

            case BUTTON_ACTION_PASSBOOK:
                deviceManager.openPassbook(smNotificationButton.value);
                break;

            case BUTTON_ACTION_APP:
                deviceManager.openApp(smNotificationButton.value);
                break;

            case BUTTON_ACTION_OPEN_STORE:
                String packageName = smNotificationButton.value;

                // A null or empty value opens the store page of the app itself.
                if (packageName == null || packageName.equals(""))
                    packageName = this.context.getPackageName();

                deviceManager.openStore(packageName);
                break;

            case BUTTON_ACTION_EVENT:
                // The button value is used as the intent action of the local broadcast.
                Intent eventIntent = new Intent(smNotificationButton.value);
                SMLog.i("SM_SDK", "Sending broadcast " + smNotificationButton.value);
                SMLocalBroadcastManager.sendBroadcast(this.context, eventIntent);

                // Also for livedata
                getSMManager().getObserverManager().getEventLiveData().postValue(smNotificationButton.value);

                break;

            case BUTTON_ACTION_RETURN_PICTURE:
            case BUTTON_ACTION_RETURN_TEXT:
            case BUTTON_ACTION_RETURN_TEXTPICTURE:
                // Only a NotificationMessage is passed to the response activity; for other message
                // types these actions do nothing here.
                if (message instanceof NotificationMessage) {
                    Intent intent = new Intent(this.context, SMResponseActivity.class);
                    NotificationMessage notification = (NotificationMessage) message;
                    intent.putExtra("Notification", notification);
                    intent.putExtra("NotificationButtonID", smNotificationButton.id);
                    this.context.startActivity(intent);
                }

                break;
        }

        // Utilisation du bouton
        Intent clickButtonIntent = new Intent("SMEventButtonClicked");
        // Runs after the switch for every action code, including codes with no case, and carries
        // the whole button as an extra.
        clickButtonIntent.putExtra("SMDataButton", smNotificationButton);
        SMLog.i("SM_SDK", "Sending broadcast SMEventButtonClicked");
        SMLocalBroadcastManager.sendBroadcast(this.context, clickButtonIntent);

        // Also for livedata
        getSMManager().getObserverManager().getClickedButtonLiveData().postValue(smNotificationButton);
    }
}
