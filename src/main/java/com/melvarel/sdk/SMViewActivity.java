/*
 * Shows a message body in a web view and chooses how to load it from the message type. An image
 * URL is wrapped in generated HTML, raw HTML is passed as base64 data, and any other type is
 * loaded as a URL with JavaScript enabled. initView builds the web view once and attaches it to
 * sm_view_container; on a configuration change it is detached, the layout is rebuilt and the same
 * view is reattached, so the page stays loaded. For URL messages the back and forward menu items
 * follow the web view's history each time a resource loads.
 */
package com.melvarel.sdk;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/*
 * This class displays a message's URL, HTML or image content in a web view.
 */

public class SMViewActivity extends MainActivity {

    public RelativeLayout container;
    public SMWebView webView;

    /*
     * Creates or updates content of the web view, depending on message's type.
     */

    public void createContent() {
        // The container is looked up on every call because onConfigurationChanged replaces the
        // content view; the web view itself is created and loaded only the first time.
        container = findViewById(R.id.sm_view_container);
        if (webView == null) {
            RelativeLayout.LayoutParams layoutParam = getLayoutParams();
            webView = getWebView();
            webView.setLayoutParams(layoutParam);
            if (message != null) {
                if (message.type == SMMessageType.Image) {
                    webView.loadImage(message.body.toString());
                }
                else if (message.type == SMMessageType.Html) {
                    // The HTML is base64 encoded so that loadData does not treat characters such
                    // as '#' or '%' in the markup as URL syntax.
                    byte[] htmlInBytes = message.body.toString().getBytes();
                    String htmlInBase64 = Base64.encodeToString(htmlInBytes, Base64.NO_PADDING);
                    webView.loadData(htmlInBase64, "text/html; charset=UTF-8", "base64");
                }
                else {
                    // For URL content each loaded resource refreshes the back and forward icons,
                    // since navigation may have changed the history.
                    webView.setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public void onLoadResource(WebView view, String url) {
                                    enableNavigationIcons();
                                }
                            });
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebChromeClient(getWebChromeClient());
                    webView.loadUrl(message.body.toString());
                }
            }
        }
        // Runs on every call, so after a configuration change the existing web view is added to
        // the newly inflated container.
        container.addView(webView);
    }

    /**
     * Enabled items are tinted with primaryTextColor and disabled ones with disabledColor,
     * multiplied into the icon; nothing happens before the menu has been created and stored in
     * actionBarMenu.
     */
    public void enableNavigationIcon(int iconId, boolean enable) {
        int baseColor;
        if (enable) {
            baseColor = primaryTextColor;
        }
        else {
            baseColor = disabledColor;
        }
        if (actionBarMenu != null) {
            MenuItem menuItem = actionBarMenu.findItem(iconId);
            menuItem.setEnabled(enable);
            if (Build.VERSION.SDK_INT >= 29) {
                Drawable icon = menuItem.getIcon();
                icon.setColorFilter(new PorterDuffColorFilter(baseColor, PorterDuff.Mode.MULTIPLY));
            }
            else {
                menuItem.getIcon().setColorFilter(baseColor, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    /*
     * Enables or disables navigation buttons depending on webview.
     */

    public void enableNavigationIcons() {
        if (webView != null) {
            enableNavigationIcon(R.id.sm_action_navigation_back, webView.canGoBack());
            enableNavigationIcon(R.id.sm_action_navigation_forward, webView.canGoForward());
        }
    }

    public RelativeLayout.LayoutParams getLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    public SMWebView getWebView() {
        return new SMWebView(this);
    }

    @Override
    public void initView() {
        superInitView();
        createContent();
    }

    public void navigateBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    public void navigateForward() {
        if (webView != null) {
            webView.goForward();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // The web view is removed from the old container before the layout is replaced, so
        // createContent can add it to the new container without it still having a parent.
        if (webView != null) {
            container.removeView(webView);
        }
        superOnConfigurationChanged(config);
        setContentView(R.layout.activity_view);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_view);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.sm_action_navigation_back) {
            navigateBack();
        } else if (id == R.id.sm_action_navigation_forward) {
            navigateForward();
        } else {
            executeButtonAction(id);
        }
        return superOnOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        superOnRestoreInstanceState(savedInstanceState);
        // Back and forward history is restored from the same bundle the activity state uses; both
        // saving and restoring are skipped while no web view exists.
        if (webView != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        superOnSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    /*
     * Wrappers around super calls.
     */

    public void superInitView() {
        super.initView();
    }

    public boolean superOnCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu, R.menu.menu_view);
    }

    public void superOnRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void superOnSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = superOnCreateOptionsMenu(menu);
        // The navigation group from menu_view is made visible only for Url messages, so image and
        // HTML views show no back or forward items.
        if (message != null) {
            if (message.type == SMMessageType.Url) {
                menu.setGroupVisible(R.id.sm_action_url_navigation_group, true);
            }
        }
        return result;
    }
}
