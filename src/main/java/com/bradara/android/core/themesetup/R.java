package com.bradara.android.core.themesetup;

public final class R {
}
