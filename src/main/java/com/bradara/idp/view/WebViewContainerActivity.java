/*
 * Activity that hosts WebViewContainerFragment under a toolbar. It styles the action bar from
 * optional intent colours, copies the screen and token extras into the fragment's arguments and
 * adds the fragment only on a fresh start. As the IdpView it hides the fragment's progress
 * overlay, shows an error container for host lookup failures, closes by finishing, and retries by
 * restarting itself with the same intent.
 */
package com.bradara.idp.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gigya.android.sdk.ui.plugin.GigyaPluginFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bradara.uel.R;

public class WebViewContainerActivity extends IdpView {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_container);
        // Locks the current orientation, so rotating the device does not recreate the activity and
        // its WebView partway through a flow.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            if (extras != null) {
                // A value of 0 is treated as missing, because getInt returns 0 when the key is
                // absent; as a result, a colour that is deliberately 0 (fully transparent) is
                // ignored as well.
                int toolbarColor = extras.getInt("toolbar_color_key");
                if (toolbarColor != 0) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(toolbarColor));
                }
                int backArrowColor = extras.getInt("back_arrow_color_key");
                if (backArrowColor != 0) {
                    // Tints the toolbar's navigation icon in place; nothing is tinted when the
                    // toolbar has no icon.
                    final Drawable upArrow = toolbar.getNavigationIcon();
                    if (upArrow != null) {
                        upArrow.setColorFilter(backArrowColor, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }

        String screen = null;
        String regToken = null;
        String passwordResetToken = null;
        String errorCode = null;
        String uid = null;
        String uidSignature = null;
        String signatureTimestamp = null;

        // Without extras every value stays null, and the fragment then falls back to the login
        // screen.
        if (extras != null) {
            screen = extras.getString("screen");
            regToken = extras.getString("registration_token");
            passwordResetToken = extras.getString("password_reset_token");
            errorCode = extras.getString("error_code");
            uid = extras.getString("uid");
            uidSignature = extras.getString("uid_signature");
            signatureTimestamp = extras.getString("signature_timestamp");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = new WebViewContainerFragment();
        Bundle args = new Bundle();
        args.putString("screen", screen);
        args.putString("registration_token", regToken);
        args.putString("password_reset_token", passwordResetToken);
        args.putString("error_code", errorCode);
        args.putString("uid", uid);
        args.putString("uid_signature", uidSignature);
        args.putString("signature_timestamp", signatureTimestamp);
        fragment.setArguments(args);
        // After recreation the fragment manager restores the earlier fragment, so the new one is
        // not added and an empty transaction is committed; adding it would stack a second
        // fragment.
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_container, fragment);
        }
        transaction.commit();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void showError(JsonObject error) {
        // progressContainer is a static field on the fragment, so this reaches whichever fragment
        // view set it most recently, or does nothing once it has been cleared.
        View progressContainer = WebViewContainerFragment.progressContainer;
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
        // With any other code, or no code, only the progress overlay is hidden; Gson's getAsInt
        // throws if "code" is not a number.
        JsonElement code = error.get("code");
        if (code != null && code.getAsInt() == -2) { // host lookup failed
            FrameLayout container = findViewById(R.id.errorContainer);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void hideProgress() {
        View progressContainer = WebViewContainerFragment.progressContainer;
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Finishes this activity and starts a new one from the same intent, so every extra and colour
     * is applied again.
     */
    public void onPressRetry(View view) {
        finish();
        startActivity(getIntent());
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
