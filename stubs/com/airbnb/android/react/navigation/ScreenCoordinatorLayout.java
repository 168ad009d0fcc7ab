// Stand-in for airbnb native-navigation (not served by any registry here): the container the React Native
// screens' fragments are placed in.
package com.airbnb.android.react.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScreenCoordinatorLayout extends FrameLayout {

    public ScreenCoordinatorLayout(Context context) {
        super(context);
    }

    public ScreenCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
