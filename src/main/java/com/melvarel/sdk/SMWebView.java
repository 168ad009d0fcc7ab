/*
 * WebView subclass that shows one image centred and scaled down to fit by wrapping its URL in
 * generated HTML. The constructors that take an AttributeSet call init to set zoom, scrollbar,
 * file access and transparent background settings.
 */
package com.melvarel.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SMWebView extends WebView {

    public SMWebView(Context context) {
        super(context);
    }

    /*
     * Returns a html code corresponding to input image URL.
     */

    public String getImageHtml(String imageURL) {
        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html>\n");
        builder.append("<html>\n");
        builder.append("<head>\n");
        builder.append("<meta http-equiv='Content-Type' content='text/html' charset='UTF-8' />\n");
        builder.append("<style>\n");
        builder.append("*{padding:0px;margin:0px}\n ");
        builder.append("html,body{width:100%;height:100%}\n ");
        // Below API 21 the image is centred with an inline-block pseudo element and
        // vertical-align. From API 21 it is placed at 50% top and left and shifted back by half
        // its own size with transform. In both cases max-width and max-height of 100% shrink large
        // images without enlarging small ones.
        if (DeviceManager.getAndroidVersion() < 21) {
            builder.append("div{width: 100%;height: 100%;text-align:center}\n ");
            builder.append("div:before{content: '';display: inline-block;height: 100%;vertical-align: middle;}\n ");
            builder.append("img{max-width: 100%; max-height: 100%; vertical-align:middle}\n");
        }
        else {
            builder.append("div{width: 100%;height: 100%; position:relative;}\n ");
            builder.append("img{max-width: 100%; max-height: 100%; position:absolute; display:inline-block; top:50%; left:50%; transform:translate(-50%,-50%)}\n");
        }
        builder.append("</style>\n");
        builder.append("</head>\n");
        builder.append("<body>\n");
        builder.append("<div>\n");
        builder.append("<img src='" + imageURL + "'/>\n");
        builder.append("</div>\n");
        builder.append("</body>\n");
        builder.append("</html>");
        return builder.toString();
    }

    /*
     * Initializes properties and enables interactions on the webview.
     */

    public void init() {
        WebSettings settings = this.getSettings();
        // Pinch zoom is enabled but the on-screen zoom buttons are hidden. File access is turned
        // off, and the transparent background lets the activity layout show behind the page.
        settings.setBuiltInZoomControls(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.setScrollbarFadingEnabled(true);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    /*
     * Loads an image after having computed his html code.
     */

    public void loadImage(String imageURL) {
        // The generated HTML is passed as plain UTF-8 text, not base64 nor URL-encoded.
        this.loadDataWithBaseURL(null, getImageHtml(imageURL), "text/html; charset=UTF-8", "UTF-8", null);
    }

    public SMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SMWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
}
