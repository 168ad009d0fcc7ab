package com.bradara.hospitality.moreorless;

public final class R {

    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class font {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {

        public static final int[] attributeIds = {
                2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626,
                2130969627, 2130969628, 2130969629
        };
    }
}
