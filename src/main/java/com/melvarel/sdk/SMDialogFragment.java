package com.melvarel.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The modal alert box when using notifications manually.
 */
public class SMDialogFragment extends DialogFragment {
    /**
     * Key of the serialized message in the fragment arguments.
     */
    private static final String NOTIFICATION_ARGUMENT = "Notification";                         // The notification sent when creating this alert box
    public Activity activity;                                                                   // The current activity displaying the alert box
    private ButtonFactory buttonFactory;                                                        // The factory which creates buttons for the alert box
    public InternalInAppMessage notificationMessage;                                                         // The notification message of the alert box
    /**
     * The dialog takes 75% of the screen width, e.g. a 1080 px screen gives 810 px.
     */
    private final float SCREEN_WIDTH_PERCENTAGE = 0.75f;                                        // The width of the screen occupied by the alert box

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public SMDialogFragment() {
    }

    /**
     * Static method to create an instance of SMDialogFragment that leads to safe use after a device rotation change.
     * @return An instance of SMDialogFragment
     */
    public static SMDialogFragment newInstance(InternalInAppMessage message) {
        // The message travels in the arguments bundle, so it survives recreation after rotation.
        SMDialogFragment f = new SMDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(NOTIFICATION_ARGUMENT, message);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Adds all the buttons to the pop up.
     *
     * @param view  representing the pop up
     * @param message containing the buttons informations
     * @param availableWidth   used to dynamically adapt the buttons to the size of the content
     */
    public void addButtons(View view, InternalInAppMessage message, float availableWidth) {
        Resources resources = getResources();
        ButtonFactory buttonFactory = getButtonFactory();
        // Retrieve buttons from the notification
        SMNotificationButton[] buttons = message.buttons;
        // If no buttons, add a default one to close the modal alert box
        if(buttons == null || buttons.length == 0) {
            // Without buttons, a single OK button with action 0 and id "#" is added.
            buttons = new SMNotificationButton[1];
            buttons[0] = new SMNotificationButton();
            buttons[0].action = 0;
            buttons[0].id = "#";
            buttons[0].label = resources.getString(R.string.button_ok);
        }

        // Add a row to the table row
        LinearLayout table = view.findViewById(R.id.sm_dialog_button_container);
        LinearLayout currentRow = null;
        // Row width comes from the style attribute, falling back to WRAP_CONTENT. Rows share space
        // with weight 1.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(getStyleHelper().getLayoutDimension(this.activity, android.R.attr.layout_width, R.style.Melvarel_Dialog_ButtonRow, ViewGroup.LayoutParams.WRAP_CONTENT), ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams instance is shared by all buttons, so the margins set in the loop apply
        // to every button.
        LinearLayout.LayoutParams defaultButtonParams = getButtonParams();
        rowParams.weight = 1.0f;
        // One button per row means no row containers; buttons go straight into the table.
        int buttonsPerRow = getMaxButtonPerRow(buttonFactory, buttons, availableWidth);

        for (int i = 0; i < buttons.length; ++i) {
            // Add a row when required, depending on the maximum number of buttons in a row
            if (i % buttonsPerRow == 0 && buttonsPerRow > 1) {
                currentRow = getTableRow();
                currentRow.setLayoutParams(rowParams);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                currentRow.setGravity(Gravity.BOTTOM);
                table.addView(currentRow);
            }
            Button button = buttonFactory.createButton(R.layout.sm_dialog_button, this.activity.getLayoutInflater(), buttons[i], message, this);
            StyleHelper styleHelper = getStyleHelper();
            int margin = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_margin, R.style.Melvarel_Dialog_Button, 0);

            // A uniform layout_margin wins. Otherwise each side is read, with start falling back
            // to left and end to right. All zeros leave the params unchanged.
            if (margin != 0) {
                defaultButtonParams.setMargins(margin, margin, margin, margin);
            }
            else {
                int marginStart = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginStart, R.style.Melvarel_Dialog_Button, 0);

                if (marginStart == 0) {
                    marginStart = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginLeft, R.style.Melvarel_Dialog_Button, 0);
                }

                int marginEnd = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginEnd, R.style.Melvarel_Dialog_Button, 0);

                if (marginEnd == 0) {
                    marginEnd = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginRight, R.style.Melvarel_Dialog_Button, 0);
                }

                int marginTop = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginTop, R.style.Melvarel_Dialog_Button, 0);
                int marginBottom = styleHelper.getDimensionInPixelFromStyle(this.activity, android.R.attr.layout_marginBottom, R.style.Melvarel_Dialog_Button, 0);

                if (marginStart != 0 || marginTop != 0 || marginEnd != 0 || marginBottom != 0) {
                    defaultButtonParams.setMargins(marginStart, marginTop, marginEnd, marginBottom);
                }
            }

            button.setLayoutParams(defaultButtonParams);
            // Long labels wrap to at most two lines.
            button.setMaxLines(2);

            // If there is more than one button in the row, add the button to the current row of the table
            if (currentRow != null) {
                currentRow.addView(button);
            }
            // Otherwise, add the button directly to the table row
            else {
                table.addView(button);
            }
        }
    }

    /**
     * Adds the main content to the pop up.
     *
     * @param view  representing the pop up
     * @param message containing the content
     */
    public void addContent(View view, InternalInAppMessage message) {
        TextView contentView = view.findViewById(R.id.sm_dialog_message);
        // body must be non-null because toString is called on it.
        contentView.setText(message.body.toString());
        contentView.setVerticalScrollBarEnabled(true);
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Adds the title to pop up.
     *
     * @param view  representing the pop up
     * @param message containing the title info
     */
    public void addTitle(View view, InternalInAppMessage message) {
        TextView titleView = view.findViewById(R.id.sm_dialog_title);

        // A null or empty title hides both the title and the upper divider.
        if (message.title != null && !message.title.equals("")) {
            titleView.setText(message.title);
        }
        else {
            titleView.setVisibility(View.GONE);
            View dividerView = view.findViewById(R.id.sm_dialog_upper_divider);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the builder of the alert box
     * @return an AlertDialog.Builder
     */
    public AlertDialog.Builder getBuilder() {
        return new AlertDialog.Builder((this.activity));
    }

    /**
     * Getter to create buttons for this alert box.
     * @return The button factory
     */
    public ButtonFactory getButtonFactory() {
        if(buttonFactory == null) {
            buttonFactory = new ButtonFactory(getActivity());
        }

        return buttonFactory;
    }

    /**
     * Returns button layout params
     * @return button's layout params
     */
    public LinearLayout.LayoutParams getButtonParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the maximum number of buttons in a row in the alert box, depending on their title lengths
     * @param buttonFactory The button factory
     * @param buttons The buttons to display
     * @param availableWidth The available width in which the buttons can be displayed
     * @return The maximum number of buttons in a row
     */
    public int getMaxButtonPerRow(ButtonFactory buttonFactory, SMNotificationButton[] buttons, float availableWidth) {
        float[] buttonMetrics = buttonFactory.getButtonMaxWidths(R.layout.sm_dialog_button, this.activity.getLayoutInflater(), availableWidth, buttons, R.style.Melvarel_Dialog_ButtonContainer, R.style.Melvarel_Dialog_Button);
        // Minimum allocable space exceeds available space
        boolean exceedsSpace = buttonMetrics[1] > buttonMetrics[0];

        return exceedsSpace ? 1 : (int)Math.floor(availableWidth / buttonMetrics[1]);

    }

    /**
     * Retrieve the screen width of the current activity
     * @return The screen width
     */
    public float getScreenWidth() {
        Point screenSize = new Point();

        // Without an attached activity the size stays at 0, so the width is 0.
        if(getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        }

        return screenSize.x;
    }

    public StyleHelper getStyleHelper() {
        return new StyleHelper();
    }

    @NonNull
    public LinearLayout getTableRow() {
        return new LinearLayout(activity, null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retrieve activity and use a LayoutInflater for creating the alert box
        activity = getActivity();
        AlertDialog.Builder builder = getBuilder();
        LayoutInflater inflater = this.activity.getLayoutInflater();
        View contentView = null;
        View dialogView = null;

        // Create content of the alert box
        try {
            contentView = inflater.inflate(R.layout.fragment_smdialog_material, null);
            builder.setView(contentView);
        } catch (Exception e) {
            SMLog.e("SM_SDK", getString(R.string.sm_error_creating_fragment_layout), e);
        }

        // Retrieve the decor view of the alert box
        Window window = builder.create().getWindow();

        if (window != null) {
            dialogView = window.getDecorView();
        }

        // Initialize the notification with the notification passed as arguments of the fragment
        Bundle bundle = getArguments();

        if (bundle != null) {
            notificationMessage = (InternalInAppMessage)bundle.getSerializable(NOTIFICATION_ARGUMENT);

            // Add content and buttons
            if (contentView != null) {
                try {
                    addTitle(contentView, notificationMessage);
                    addContent(contentView, notificationMessage);

                    if(dialogView != null) {
                        // Available width corresponds to the width of the box minus its padding
                        float availableWidth = (getScreenWidth() * SCREEN_WIDTH_PERCENTAGE) - dialogView.getPaddingLeft() - dialogView.getPaddingRight();
                        addButtons(contentView, notificationMessage, availableWidth);
                    }
                }
                catch(Exception e) {
                    // Layout errors are logged and the dialog is still returned, possibly without
                    // title, content or buttons.
                    SMLog.e("SM_SDK", getString(R.string.sm_error_creating_fragment_layout), e);
                }
            }
        }

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent("SMEventWillDismissNotification");
        SMLog.i("SM_SDK", "Sending broadcast SMEventWillDismissNotification");
        // Dismissal is reported by local broadcast and LiveData before the framework handles the
        // dismissal.
        SMLocalBroadcastManager.sendBroadcast(activity, intent);
        SMManager.getInstance().getObserverManager().getMessageDismissedLiveData().postValue(null);
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {

        Window window = getDialog().getWindow();

        // Update the size of the alert box and display it
        if(window != null) {
            // The width is reapplied on each resume, so it follows the current screen width, e.g.
            // after rotation. Height wraps the content.
            window.setLayout((int)(getScreenWidth()* SCREEN_WIDTH_PERCENTAGE), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onResume();
    }
}
