/*
 * Converts RSStatsHubConfig to and from a JSON object with two single stats groups and two lists
 * of groups. Group and list values are delegated to adapters the Moshi instance supplies. fromJson
 * records in a four-bit mask which keys appeared. When all four appeared it calls the constructor
 * directly; otherwise it calls the cached reflective default-arguments constructor so the missing
 * ones take their defaults. toJson writes the four properties in declaration order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of RSStatsHubConfig, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class RSStatsHubConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig>() {
    /**
     * The order here must match the when branches in fromJson, since selectName returns the index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("overviewPlayerStats", "overviewTeamStats", "playerStatsGroups", "teamStatsGroups")

    /**
     * The third argument names the property the adapter is for, and two fields of the same type
     * still get separate adapters.
     */
    private val overviewPlayerStatsAdapter: JsonAdapter<RSStatsHubConfig.Group?> =
        moshi.adapter(RSStatsHubConfig.Group::class.java, emptySet(), "overviewPlayerStats")

    private val overviewTeamStatsAdapter: JsonAdapter<RSStatsHubConfig.Group?> =
        moshi.adapter(RSStatsHubConfig.Group::class.java, emptySet(), "overviewTeamStats")

    private val playerStatsGroupsAdapter: JsonAdapter<List<RSStatsHubConfig.Group>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RSStatsHubConfig.Group::class.java), emptySet(), "playerStatsGroups")

    private val teamStatsGroupsAdapter: JsonAdapter<List<RSStatsHubConfig.Group>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RSStatsHubConfig.Group::class.java), emptySet(), "teamStatsGroups")

    @Volatile
    private var constructorRef: Constructor<RSStatsHubConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RSStatsHubConfig)"

    override fun fromJson(reader: JsonReader): RSStatsHubConfig {
        var overviewPlayerStats: RSStatsHubConfig.Group? = null
        var overviewTeamStats: RSStatsHubConfig.Group? = null
        var playerStatsGroups: List<RSStatsHubConfig.Group>? = null
        var teamStatsGroups: List<RSStatsHubConfig.Group>? = null
        // One bit per property, 0 to 3 in declaration order, and all four properties have
        // defaults, so every branch clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    overviewPlayerStats = overviewPlayerStatsAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    overviewTeamStats = overviewTeamStatsAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    playerStatsGroups = playerStatsGroupsAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    teamStatsGroups = teamStatsGroupsAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared. For {"playerStatsGroups": []} the mask is -5: bits
        // 0, 1 and 3 stay set, so those three properties take their defaults.
        if (mask == -16) {
            return RSStatsHubConfig(
                overviewPlayerStats = overviewPlayerStats,
                overviewTeamStats = overviewTeamStats,
                playerStatsGroups = playerStatsGroups,
                teamStatsGroups = teamStatsGroups
            )
        }
        // The parameter types must mirror the primary constructor in order, followed by the int
        // mask and the marker. A new property needs an entry here, in options, in the when, and a
        // new value in the all-read check.
        val localConstructor = constructorRef ?: RSStatsHubConfig::class.java.getDeclaredConstructor(
            RSStatsHubConfig.Group::class.java,
            RSStatsHubConfig.Group::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            overviewPlayerStats,
            overviewTeamStats,
            playerStatsGroups,
            teamStatsGroups,
            mask,
            null,
        )
    }

    /**
     * All four names are written. When a value is null, Moshi's writer drops the name and value
     * unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: RSStatsHubConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overviewPlayerStats")
        overviewPlayerStatsAdapter.toJson(writer, value_.overviewPlayerStats)
        writer.name("overviewTeamStats")
        overviewTeamStatsAdapter.toJson(writer, value_.overviewTeamStats)
        writer.name("playerStatsGroups")
        playerStatsGroupsAdapter.toJson(writer, value_.playerStatsGroups)
        writer.name("teamStatsGroups")
        teamStatsGroupsAdapter.toJson(writer, value_.teamStatsGroups)
        writer.endObject()
    }
}
