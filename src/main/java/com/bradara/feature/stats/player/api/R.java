package com.bradara.feature.stats.player.api;

public final class R {
}
