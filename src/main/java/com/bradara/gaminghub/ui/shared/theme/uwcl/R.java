package com.bradara.gaminghub.ui.shared.theme.uwcl;

public final class R {
    private R() {}

}
