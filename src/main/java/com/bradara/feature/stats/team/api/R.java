package com.bradara.feature.stats.team.api;

public final class R {
}
