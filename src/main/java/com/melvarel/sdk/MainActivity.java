/*
 * Hosts a full-screen view of an in-app message taken from the launching intent's "Notification"
 * extra, titles the screen from it, and adds its buttons to the options menu. The onCreate
 * overload that takes a layout id sets the theme, runs the framework onCreate, inflates the
 * layout, then calls initView and initColors in that order. The message field set by initView is
 * later read by onCreateOptionsMenu and executeButtonAction. Every onStop sends a dismissal signal
 * by local broadcast and through a LiveData.
 */
package com.melvarel.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

public class MainActivity extends SMBaseActivity {
    public Menu actionBarMenu;
    public InternalInAppMessage message;
    public int primaryTextColor;
    public int disabledColor;

    /**
     * The index i matches the menu item id, because onCreateOptionsMenu gives each button item its
     * array index as its id. It must be a valid index into message.buttons.
     */
    public void executeButtonAction(int i) {
        if(this.message != null) {
            SMNotificationButton notificationButton = this.message.buttons[i];
            this.getButtonFactory().onButtonClick(notificationButton, this.message);
        }

    }

    /**
     * The theme is set before super.onCreate and setContentView so that the inflated layout, and
     * the attributes initColors resolves from getTheme(), all use Theme_SMTheme.
     */
    public void onCreate(Bundle savedInstanceState, int layoutId) {
        this.setTheme(R.style.Theme_SMTheme);
        this.superOnCreate(savedInstanceState);
        this.setContentView(layoutId);
        this.initView();
        this.initColors();
    }

    public void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * With resolveRefs set to true, a reference is followed. resourceId is nonzero only when the
     * attribute ends at a resource such as a color or a color state list. Otherwise, data holds
     * the literal value.
     */
    public TypedValue getTypedValue(int key) {
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(key, typedValue, true);
        return typedValue;
    }

    public void initColors() {
        TypedValue primaryTextColorValue = getTypedValue(android.R.attr.textColorPrimary);
        // A resourceId of zero means the theme gave a literal color, so data already holds the
        // ARGB int.
        if(primaryTextColorValue.resourceId == 0){
            this.primaryTextColor = primaryTextColorValue.data;
        } else {
            // To avoid the deprecation warning
            int version = Build.VERSION.SDK_INT;
            // Versions above LOLLIPOP_MR1 (API 23 and up) use the theme-aware getColor overload.
            // Older versions use the single-argument form.
            if (version > Build.VERSION_CODES.LOLLIPOP_MR1) {
                this.primaryTextColor = getResources().getColor(primaryTextColorValue.resourceId, this.getTheme());
            } else {
                this.primaryTextColor = getResources().getColor(primaryTextColorValue.resourceId);
            }
        }
        // To avoid the deprecation warning
        int version = Build.VERSION.SDK_INT;
        if (version > Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.disabledColor = getResources().getColor(R.color.sm_disabled, this.getTheme());
        } else {
            this.disabledColor = getResources().getColor(R.color.sm_disabled);
        }
    }

    public void initView() {
        ActionBar actionBar = this.getSupportActionBar();
        Intent intent = this.getIntent();
        // The cast result is null when the extra is absent, and every step that depends on the
        // message then skips.
        this.message = (InternalInAppMessage) intent.getSerializableExtra("Notification");

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (this.message != null) {
            this.setTitle(this.message.title);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.superOnConfigurationChanged(newConfig);
    }

    /**
     * Items from the menuId resource are inflated first. Each message button is then added with id
     * and order equal to its index, so button 0 becomes item 0. Returning true lets the menu be
     * shown.
     */
    public boolean onCreateOptionsMenu(Menu menu, int menuId) {
        if (menu != null) {
            MenuInflater inflater = this.getMenuInflater();
            inflater.inflate(menuId, menu);
        }

        if (this.message != null && menu != null && this.message.buttons != null) {
            for (int i = 0; i < this.message.buttons.length; ++i) {
                menu.add(0, i, i, this.message.buttons[i].label);
            }
        }

        this.actionBarMenu = menu;
        return true;
    }

    @Override
    public void onStop() {
        // onStop runs whenever the activity leaves the foreground, not only when it finishes, so
        // listeners may receive this more than once per message.
        Intent intent = new Intent("SMEventWillDismissNotification");
        SMLog.i("SM_SDK", "Sending broadcast " + "SMEventWillDismissNotification");
        SMLocalBroadcastManager.sendBroadcast(this, intent);
        final SMManager smManager = SMManager.getInstance();
        // postValue(null) carries no data; observers treat the call itself as the dismissal event.
        smManager.getObserverManager().getMessageDismissedLiveData().postValue(null);

        super.onStop();
    }

    /**
     * Creates a new ButtonFactory bound to this activity on every call.
     */
    public ButtonFactory getButtonFactory() {
        return new ButtonFactory(this);
    }
}
