/*
 * Relays the selected competition phase through one static BehaviorSubject shared by all callers.
 * publish emits a phase, and each listen subscriber receives the latest phase first.
 */
package com.bradara.android.core.ui.statistics;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.data.CompetitionPhaseModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class CompetitionPhaseSpinnerPublisher {
    private static final BehaviorSubject<CompetitionPhaseModel> publisher = BehaviorSubject.create();

    public static Observable<CompetitionPhaseModel> listen() {
        // Consecutive equal phases are dropped for each subscriber.
        return publisher.distinctUntilChanged();
    }

    public static void publish(@NonNull final CompetitionPhaseModel state) {
        publisher.onNext(state);
    }
}
