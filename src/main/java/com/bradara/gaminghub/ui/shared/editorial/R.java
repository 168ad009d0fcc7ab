package com.bradara.gaminghub.ui.shared.editorial;

public final class R {
    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int gh_core_ui_shared_editorial_ic_back = 2131231418;
        public static int gh_core_ui_shared_editorial_ic_share = 2131231419;
    }

    public static final class string {

        private string() {}

        public static int gh_core_ui_shared_editorial_all_articles = 2132018288;
        public static int gh_core_ui_shared_editorial_title = 2132018289;
    }
}
