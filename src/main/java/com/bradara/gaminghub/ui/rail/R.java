package com.bradara.gaminghub.ui.rail;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int gh_core_ui_rail_ic_external = 2131231417;
    }

    public static final class string {

        private string() {}

        public static int gh_core_ui_rail_title = 2132018287;
    }
}
