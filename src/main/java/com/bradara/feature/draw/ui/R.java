package com.bradara.feature.draw.ui;

public final class R {
}
