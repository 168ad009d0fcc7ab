/*
 * Holds the selected competition for the whole app as a singleton. The first read resolves it from
 * the stored competition code, and later reads reuse the cached value. Assigning a competition
 * caches it and pushes it to a BehaviorSubject. competitionChangeObservable drops repeats of the
 * same competition, while competitionSubject passes every assignment through. Lazy resolution on
 * read does not emit, so subscribers see nothing until the first assignment.
 */
package com.bradara.ucl.theme

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetiotionGetterHelper
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.android.core.helper.IUclPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionSwitcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val uclPreferences: IUclPreferences,
    private val competiotionGetterHelper: CompetiotionGetterHelper
) {
    private val subjects = BehaviorSubject.create<Competition>()

    var currentCompetition: Competition
        get() {
            // Resolved lazily from the stored competition code
            if (competition == null) {
                competition = competiotionGetterHelper.getCompetitionByCode(
                    UefaCoreConfiguration.current.supportedCompetitionList,
                    uclPreferences.getSelectedCompetitionCode(UefaCoreConfiguration.current.supportedCompetitionList, context)
                )
            }
            // If the helper returns null, this throws IllegalStateException; the field stays null,
            // so the next read tries to resolve again.
            return checkNotNull(competition)
        }
        set(value) {
            competition = value
            // Emits even when the new value equals the old one; only competitionChangeObservable
            // filters such repeats.
            subjects.onNext(value)
        }

    /**
     * Repeats are judged by Competition's equals, so reassigning an equal competition reaches no
     * subscriber of this stream.
     */
    fun competitionChangeObservable(): Observable<Competition> = subjects.distinctUntilChanged()

    /** The current competition, as [currentCompetition]. */
    fun getCompetition(): Competition = currentCompetition

    /** Each competition set from now on, the last one replayed first. */
    val competitionSubject: Observable<Competition> get() = subjects
    private var competition: Competition? = null
}
