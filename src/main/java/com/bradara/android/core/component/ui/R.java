package com.bradara.android.core.component.ui;

public final class R {

    public static final class attr {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] matchStateView = {2130968913, 2130969109, 2130970015, 2130970016, 2130970017, 2130970077};
        public static final int[] expandableByHeight = {2130968717, 2130969573, 2130969608, 2130969770, 2130969776, 2130969779};
    }
}
