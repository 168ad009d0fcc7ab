/*
 * Wraps the single ClubSquadScreenViewModel$1$team$1$1 instance as an RxJava Function. apply casts
 * each mapped result to TeamType, so a result of any other type throws ClassCastException.
 */
package com.bradara.android.core.ui.club.squad;

import com.bradara.android.core.component.ui.compose.club.TeamType;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TeamTypeFunction implements Function {
    public final Function1 mapper;

    public TeamTypeFunction() {
        ClubSquadScreenViewModel$1$team$1$1 function = ClubSquadScreenViewModel$1$team$1$1.INSTANCE;
        mapper = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object team) {
        return (TeamType) this.mapper.invoke(team);
    }
}
