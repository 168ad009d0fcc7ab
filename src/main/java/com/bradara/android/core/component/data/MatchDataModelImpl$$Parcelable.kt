/*
 * Converts a MatchDataModelImpl to and from an Android Parcel using Parceler's identity-tracking
 * scheme. Android only sees the wrapper class: writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and pass it to the companion's write or read. write fetches
 * each field by name through InjectionUtil and emits it, and read takes the same values back in
 * the same sequence and passes them to the MatchDataModelImpl constructor. The two methods must
 * stay in lockstep, because a field that is added, dropped or moved on one side only shifts every
 * later value to the wrong position. The three player event lists are handled through
 * PlayerEventDataModelImpl$$Parcelable, which receives the same identity map.
 */
package com.bradara.android.core.component.data

import android.os.Parcel
import android.os.Parcelable
import com.bradara.android.core.component.data.parceler.TeamDataModelParcelConverter
import com.bradara.feature.match.ui.data.legacy.PlayerOfTheMatchModelImpl
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one MatchDataModelImpl so it can travel as a Parcelable. The constructor takes an instance
 * that already exists, and CREATOR builds the instance before wrapping it.
 */
class `MatchDataModelImpl$$Parcelable`(private val matchDataModelImpl: MatchDataModelImpl) :
    Parcelable,
    ParcelWrapper<MatchDataModelImpl> {

    /**
     * Each top-level write starts with an empty IdentityCollection, so identity keys are shared
     * within one parcel write and never carried over to a different parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(matchDataModelImpl, dest, flags, IdentityCollection())

    /**
     * Returns the wrapped instance as it is. ParcelWrapper users call this to get the model back
     * out of the wrapper.
     */
    override fun getParcel(): MatchDataModelImpl = matchDataModelImpl

    /**
     * 0 means the written contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`MatchDataModelImpl$$Parcelable`> =
            object : Parcelable.Creator<`MatchDataModelImpl$$Parcelable`> {
                // Mirrors writeToParcel. A fresh identity map is created for each top-level read,
                // so keys only resolve within this one parcel.
                override fun createFromParcel(`in`: Parcel): `MatchDataModelImpl$$Parcelable` {
                    val matchDataModelImpl = read(`in`, IdentityCollection())
                    return `MatchDataModelImpl$$Parcelable`(matchDataModelImpl)
                }

                // This is the array factory that Parcelable.Creator requires. Every slot starts
                // out null.
                override fun newArray(size: Int): Array<`MatchDataModelImpl$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(`in`: Parcel, identityMap: IdentityCollection): MatchDataModelImpl {
            // The first int is the identity key that write emitted. If the key is already in the
            // map, this match was met earlier while reading the same parcel.
            val id = `in`.readInt()
            if (identityMap.containsKey(id)) {
                // A reserved key belongs to an object that is still being built further up the
                // call stack. No finished instance exists to return, so reading stops with an
                // exception.
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                            + "cannot continue.  This error is most likely due to using @ParcelConstructor or "
                            + "@ParcelFactory."
                    )
                } else {
                    // The earlier read finished, so the same instance is returned. A match reached
                    // twice therefore comes back as one shared object.
                    return identityMap.get(id) as MatchDataModelImpl
                }
            }

            // Claims a slot for this match before any nested value is read. The two puts at the
            // end fill that slot with the finished instance.
            val copyId = identityMap.reserve()
            // From here on, every read must follow write's order exactly. id is cast to a non-null
            // String, so a null id in the parcel throws at this line.
            val id_ = `in`.readString() as String
            // kickOffDate is required and cast to Date, while kickOffDateTime may come back null.
            // Both were written with writeSerializable.
            val kickOffDate_ = `in`.readSerializable() as Date
            val kickOffDateTime_ = `in`.readSerializable() as Date?
            val homeTeam_ = TeamDataModelParcelConverter().fromParcel(`in`)
            // The away team follows the home team because write emitted them in that order. A new
            // converter is created for each call.
            val awayTeam_ = TeamDataModelParcelConverter().fromParcel(`in`)
            // Nested Parcelable fields are read with this class's class loader so their concrete
            // classes can be resolved. A null that write passed to writeParcelable comes back as
            // null here.
            val matchDay_ =
                `in`.readParcelable<MatchDayDataModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as MatchDayDataModelImpl?
            val group_ =
                `in`.readParcelable<GroupDataModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as GroupDataModelImpl?
            var attendance_: Int?
            attendance_ = if (`in`.readInt() < 0) {
                // A negative marker (write uses -1) means null. Otherwise the marker (1) is
                // followed by the value itself, so an attendance of 45000 is stored as the two
                // ints 1 and 45000.
                null
            } else {
                // The value is read only in the non-null branch. Reading it unconditionally would
                // consume the next field's int and misalign the rest of the parcel.
                `in`.readInt()
            }

            // minute and injuryTime use the same layout as attendance: -1 for null, or 1 followed
            // by the value.
            var minute_ :Int?
            minute_ = if (`in`.readInt() < 0) {
                null
            } else {
                `in`.readInt()
            }

            var injuryTime_ :Int?
            injuryTime_ = if (`in`.readInt() < 0) {
                null
            } else {
                `in`.readInt()
            }

            // competitionId is cast to non-null. The winner ids, winner reasons and display texts
            // that follow all stay nullable.
            val competitionId_ = `in`.readString() as String
            val regularWinnerTeamId_ = `in`.readString() as String?
            val regularWinnerReason_ =
                `in`.readParcelable<WinReasonModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as WinReasonModel?
            val regularWinnerReasonDisplayText_ = `in`.readString() as String?
            val aggregateWinnerTeamId_ = `in`.readString() as String?
            val aggregateWinnerReason_ =
                `in`.readParcelable<WinReasonModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as WinReasonModel?
            val aggregateWinnerReasonDisplayText_ = `in`.readString() as String?
            val lineupStatus_ =
                `in`.readParcelable<LineupStatusModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as LineupStatusModel?
            val status_ =
                `in`.readParcelable<MatchStatusModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as MatchStatusModel
            // The home score comes before the away score, matching write. seasonYear, two lines
            // down, is a bare int with no presence marker.
            val homeTeamScore_ = `in`.readParcelable<TeamScoreDataModelImpl>(
                `MatchDataModelImpl$$Parcelable`::class.java.classLoader
            ) as TeamScoreDataModelImpl?
            val awayTeamScore_ = `in`.readParcelable<TeamScoreDataModelImpl>(
                `MatchDataModelImpl$$Parcelable`::class.java.classLoader
            ) as TeamScoreDataModelImpl?
            val seasonYear_ = `in`.readInt()
            // phase, relatedMatch, stadium and weatherCondition are all nullable Parcelables, read
            // in the same sequence write used.
            val phase_ =
                `in`.readParcelable<MatchPhaseModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as MatchPhaseModel?
            val relatedMatch_ =
                `in`.readParcelable<RelatedMatchDataModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as RelatedMatchDataModelImpl?
            val stadium_ =
                `in`.readParcelable<StadiumDataModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as StadiumDataModelImpl?
            val weatherCondition_ = `in`.readParcelable<MatchConditionDataModelImpl>(
                `MatchDataModelImpl$$Parcelable`::class.java.classLoader
            ) as MatchConditionDataModelImpl?
            var scorerList_: java.util.ArrayList<PlayerEventDataModelImpl>?
            val `__scorerList_size` = `in`.readInt()
            // The list is encoded as a size int, or a negative value for null. Each element is
            // then decoded by PlayerEventDataModelImpl$$Parcelable.read, which is given the same
            // identity map as this read.
            scorerList_ = if (`__scorerList_size` < 0) {
                null
            } else {
                // Capacity is preset to the stored size. For example, a size of 3 reads exactly
                // three elements in order, and a size of 0 gives an empty list.
                val __scorerList_ =
                    java.util.ArrayList<PlayerEventDataModelImpl>(`__scorerList_size`)
                var `__scorerList__index` = 0
                while (`__scorerList__index` < `__scorerList_size`) {
                    __scorerList_.add(`PlayerEventDataModelImpl$$Parcelable`.read(`in`, identityMap))
                    ++`__scorerList__index`
                }
                __scorerList_
            }

            var redCardList_: java.util.ArrayList<PlayerEventDataModelImpl>?
            val `__redCardList_size` = `in`.readInt()
            // redCardList uses the same size-then-elements layout as scorerList.
            redCardList_ = if (`__redCardList_size` < 0) {
                null
            } else {
                val __redCardList_ =
                    java.util.ArrayList<PlayerEventDataModelImpl>(`__redCardList_size`)
                var `__redCardList__index` = 0
                while (`__redCardList__index` < `__redCardList_size`) {
                    __redCardList_.add(`PlayerEventDataModelImpl$$Parcelable`.read(`in`, identityMap))
                    ++`__redCardList__index`
                }
                __redCardList_
            }

            // legNumber and round come after the red cards, matching the order write used.
            val legNumber_ =
                `in`.readParcelable<LegModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as LegModel?
            val round_ =
                `in`.readParcelable<RoundDataModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as RoundDataModelImpl?
            var referees_: java.util.ArrayList<RefereeDataModelImpl>?
            val `__referees_size` = `in`.readInt()
            // Referees use the same size prefix, but each element is read with readParcelable and
            // does not go through the identity map, which mirrors write's per-item
            // writeParcelable. Each element is cast to non-null RefereeDataModelImpl.
            referees_ = if (`__referees_size` < 0) {
                null
            } else {
                val __referees_ =
                    java.util.ArrayList<RefereeDataModelImpl>(`__referees_size`)
                var `__referees__index` = 0
                while (`__referees__index` < `__referees_size`) {
                    __referees_.add(
                        `in`.readParcelable(
                            `MatchDataModelImpl$$Parcelable`::class.java.classLoader
                        ) as RefereeDataModelImpl
                    )
                    ++`__referees__index`
                }
                __referees_
            }

            // fullTimeAt is nullable and was written with writeSerializable.
            val fullTimeAt_ = `in`.readSerializable() as Date?
            val matchType_ =
                `in`.readParcelable<MatchTypeModel>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as MatchTypeModel?
            val potm_ =
                `in`.readParcelable<PlayerOfTheMatchModelImpl>(`MatchDataModelImpl$$Parcelable`::class.java.classLoader) as PlayerOfTheMatchModelImpl?
            var penaltiesMissedList_: java.util.ArrayList<PlayerEventDataModelImpl>?
            val `__penaltiesMissedList_size` = `in`.readInt()
            // Missed penalties use the same layout as scorerList, and each element goes through
            // PlayerEventDataModelImpl$$Parcelable.
            penaltiesMissedList_ = if (`__penaltiesMissedList_size` < 0) {
                null
            } else {
                val __penaltiesMissedList_ =
                    java.util.ArrayList<PlayerEventDataModelImpl>(`__penaltiesMissedList_size`)
                var `__penaltiesMissedList__index` = 0
                while (`__penaltiesMissedList__index` < `__penaltiesMissedList_size`) {
                    __penaltiesMissedList_.add(`PlayerEventDataModelImpl$$Parcelable`.read(`in`, identityMap))
                    ++`__penaltiesMissedList__index`
                }
                __penaltiesMissedList_
            }
            // streamUrl is the last value write emits, so it is read last. It may be null.
            val streamUrl_ = `in`.readString()
            // The three event lists are non-null constructor parameters. A MatchDataModelImpl
            // therefore always writes a size for them, and here !! turns a negative size marker
            // into an exception rather than a null list.
            val matchDataModelImpl = MatchDataModelImpl(
                id_,
                kickOffDate_,
                kickOffDateTime_,
                homeTeam_,
                awayTeam_,
                matchDay_,
                group_,
                attendance_,
                minute_,
                injuryTime_,
                competitionId_,
                regularWinnerTeamId_,
                regularWinnerReason_,
                regularWinnerReasonDisplayText_,
                aggregateWinnerTeamId_,
                aggregateWinnerReason_,
                aggregateWinnerReasonDisplayText_,
                lineupStatus_,
                status_,
                homeTeamScore_,
                awayTeamScore_,
                seasonYear_,
                phase_,
                relatedMatch_,
                stadium_,
                weatherCondition_,
                scorerList_!!,
                redCardList_!!,
                legNumber_,
                round_,
                referees_,
                fullTimeAt_,
                matchType_,
                potm_,
                penaltiesMissedList_!!,
                streamUrl_,
            )
            // Replaces the reserved placeholder slot with the finished instance.
            identityMap.put(copyId, matchDataModelImpl)
            // Also registers the instance under the parcel's own key. A later occurrence of that
            // key in the same read is then answered from the check at the top of read.
            identityMap.put(id, matchDataModelImpl)
            return matchDataModelImpl
        }

        /**
         * Emits the identity key first. A match already written in this pass is written as its key
         * alone, and read answers that key from its map without reading any fields.
         */
        @JvmStatic
        fun write(
            matchDataModelImpl: MatchDataModelImpl,
            parcel: Parcel,
            flags: Int,
            identityMap: IdentityCollection
        ) {
            // A result of -1 means this instance has not been put into the current identity map
            // yet.
            val diId = identityMap.getKey(matchDataModelImpl)
            if (diId != -1) {
                parcel.writeInt(diId)
            } else {
                // put assigns and returns a new key. The key is written before the fields because
                // read consumes it first.
                val id = identityMap.put(matchDataModelImpl)
                parcel.writeInt(id)
                // Every field is fetched by name through InjectionUtil, so these strings must
                // match the property names declared in MatchDataModelImpl.
                parcel.writeString( InjectionUtil.getField(String::class.java, MatchDataModelImpl::class.java, matchDataModelImpl, "id" ) as String? )
                parcel.writeSerializable(
                    InjectionUtil.getField(
                        Date::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "kickOffDate"
                    ) as Date?
                )
                parcel.writeSerializable(
                    InjectionUtil.getField(
                        Date::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "kickOffDateTime"
                    ) as Date?
                )
                // Teams are written through TeamDataModelParcelConverter rather than
                // writeParcelable, matching the @ParcelPropertyConverter on these properties and
                // the converter calls in read.
                TeamDataModelParcelConverter().toParcel(
                    InjectionUtil.getField(
                        TeamDataModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "homeTeam"
                    ) as TeamDataModel,
                    parcel
                )
                TeamDataModelParcelConverter().toParcel(
                    InjectionUtil.getField(
                        TeamDataModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "awayTeam"
                    ) as TeamDataModel,
                    parcel
                )
                // The name string is "matchday", the property's own name, even though read stores
                // the value in a variable called matchDay_.
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        MatchDayDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "matchday"
                    ) as MatchDayDataModelImpl?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        GroupDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "group"
                    ) as GroupDataModelImpl?,
                    flags
                )
                // A nullable Int is written as -1 for null, or as 1 followed by the value. read
                // decodes it by checking whether the marker is negative.
                if (InjectionUtil.getField(
                        Int::class.javaObjectType,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "attendance"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    // The field is fetched a second time to get the value. The 1 written just
                    // before it only marks that a value is present.
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            MatchDataModelImpl::class.java,
                            matchDataModelImpl,
                            "attendance"
                        ) as Int
                    )
                }

                // minute uses the same marker-then-value layout as attendance.
                if (InjectionUtil.getField(
                        Int::class.javaObjectType,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "minute"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            MatchDataModelImpl::class.java,
                            matchDataModelImpl,
                            "minute"
                        ) as Int
                    )
                }

                // injuryTime uses the same layout as well.
                if (InjectionUtil.getField(
                        Int::class.javaObjectType,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "injuryTime"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            MatchDataModelImpl::class.java,
                            matchDataModelImpl,
                            "injuryTime"
                        ) as Int
                    )
                }

                // The cast is nullable here, but read casts competitionId back to a non-null
                // String.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "competitionId"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "regularWinnerTeamId"
                    ) as String?
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        WinReasonModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "regularWinnerReason"
                    ) as WinReasonModel?,
                    flags
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "regularWinnerReasonDisplayText"
                    ) as String?
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "aggregateWinnerTeamId"
                    ) as String?
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        WinReasonModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "aggregateWinnerReason"
                    ) as WinReasonModel?,
                    flags
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "aggregateWinnerReasonDisplayText"
                    ) as String?
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        LineupStatusModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "lineupStatus"
                    ) as LineupStatusModel?,
                    flags
                )
                // status is written with writeParcelable like the optional models, but read casts
                // it back to a non-null MatchStatusModel.
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        MatchStatusModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "status"
                    ) as MatchStatusModel?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        TeamScoreDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "homeTeamScore"
                    ) as TeamScoreDataModelImpl?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        TeamScoreDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "awayTeamScore"
                    ) as TeamScoreDataModelImpl?,
                    flags
                )
                // seasonYear is a non-null Int, so it is written as a bare int with no presence
                // marker. That is why the primitive class Int::class.java is passed here rather
                // than javaObjectType.
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "seasonYear"
                    ) as Int
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        MatchPhaseModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "phase"
                    ) as MatchPhaseModel?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        RelatedMatchDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "relatedMatch"
                    ) as RelatedMatchDataModelImpl?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        StadiumDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "stadium"
                    ) as StadiumDataModelImpl?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        MatchConditionDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "weatherCondition"
                    ) as MatchConditionDataModelImpl?,
                    flags
                )
                // Lists are written as their size followed by each element, or as -1 when null.
                // For example, two scorers produce the int 2 followed by two player event records.
                var scorerList_ = InjectionUtil.getField(
                    InjectionUtil.GenericType<MutableList<PlayerEventDataModelImpl>>(),
                    MatchDataModelImpl::class.java,
                    matchDataModelImpl,
                    "scorerList"
                ) as List<PlayerEventDataModelImpl>?

                if (scorerList_ == null) {
                    parcel.writeInt(-1)
                } else {
                    val `__scorerList_size` = scorerList_.size
                    parcel.writeInt(`__scorerList_size`)
                    for (`__scorerList_item` in scorerList_) {
                        // Elements are passed in list order to
                        // PlayerEventDataModelImpl$$Parcelable.write together with this call's
                        // identity map. read rebuilds them in the same order.
                        `PlayerEventDataModelImpl$$Parcelable`.write(
                            `__scorerList_item`,
                            parcel,
                            flags,
                            identityMap
                        )
                    }
                }

                var redCardList_ = InjectionUtil.getField(
                    InjectionUtil.GenericType<MutableList<PlayerEventDataModelImpl>>(),
                    MatchDataModelImpl::class.java,
                    matchDataModelImpl,
                    "redCardList"
                ) as List<PlayerEventDataModelImpl>?

                if (redCardList_ == null) {
                    parcel.writeInt(-1)
                } else {
                    val `__redCardList_size` = redCardList_.size
                    parcel.writeInt(`__redCardList_size`)
                    for (`__redCardList_item` in redCardList_) {
                        // Red cards use the same size-then-elements layout and the same element
                        // writer.
                        `PlayerEventDataModelImpl$$Parcelable`.write(
                            `__redCardList_item`,
                            parcel,
                            flags,
                            identityMap
                        )
                    }
                }

                parcel.writeParcelable(
                    InjectionUtil.getField(
                        LegModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "legNumber"
                    ) as LegModel?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        RoundDataModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "round"
                    ) as RoundDataModelImpl?,
                    flags
                )
                // Referees are written element by element with writeParcelable, so they do not go
                // into the identity map. read mirrors this with readParcelable.
                var referees_ = InjectionUtil.getField(
                    InjectionUtil.GenericType<List<RefereeDataModelImpl>?>(),
                    MatchDataModelImpl::class.java,
                    matchDataModelImpl,
                    "referees"
                ) as List<RefereeDataModelImpl>?

                if (referees_ == null) {
                    parcel.writeInt(-1)
                } else {
                    val `__referees_size` = referees_.size
                    parcel.writeInt(`__referees_size`)
                    val refereesIterator = referees_.iterator()

                    while (refereesIterator.hasNext()) {
                        // Each item is written as it is, and read later casts it back to
                        // RefereeDataModelImpl.
                        val `__referees_item` = refereesIterator.next() as RefereeDataModelImpl?
                        parcel.writeParcelable(`__referees_item`, flags)
                    }
                }

                // fullTimeAt is written with writeSerializable and may be null.
                parcel.writeSerializable(
                    InjectionUtil.getField(
                        Date::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "fullTimeAt"
                    ) as Date?
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        MatchTypeModel::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "matchType"
                    ) as MatchTypeModel?,
                    flags
                )
                parcel.writeParcelable(
                    InjectionUtil.getField(
                        PlayerOfTheMatchModelImpl::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "potm"
                    ) as PlayerOfTheMatchModelImpl?,
                    flags
                )
                // Missed penalties use the same layout as scorerList.
                var penaltiesMissedList_ = InjectionUtil.getField(
                    InjectionUtil.GenericType<MutableList<PlayerEventDataModelImpl>>(),
                    MatchDataModelImpl::class.java,
                    matchDataModelImpl,
                    "penaltiesMissedList"
                ) as List<PlayerEventDataModelImpl>?

                if (penaltiesMissedList_ == null) {
                    parcel.writeInt(-1)
                } else {
                    val `__penaltiesMissedList_size` = penaltiesMissedList_.size
                    parcel.writeInt(`__penaltiesMissedList_size`)
                    for (`__penaltiesMissedList_item` in penaltiesMissedList_) {
                        `PlayerEventDataModelImpl$$Parcelable`.write(
                            `__penaltiesMissedList_item`,
                            parcel,
                            flags,
                            identityMap
                        )
                    }
                }
                // streamUrl closes the record, and read takes it as its last value before building
                // the instance.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        MatchDataModelImpl::class.java,
                        matchDataModelImpl,
                        "streamUrl"
                    ) as String?
                )
            }
        }
    }
}
