/*
 * Groups string ids for competitions as constants in the companion of a source-retained
 * annotation. Most ids are numeric strings, while EUROPA is a word. Several values equal the
 * matching ids in CompetitionIdentifiers, for example UCL "1" and UEL "14".
 */
package com.bradara.feature.common.datamodels.competition

/**
 * SOURCE retention means the annotation is dropped at compile time, but the const values stay
 * usable wherever they are referenced.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CompetitionId {
    companion object {
        const val EURO_2024 = "3"

        const val SCUP = "9"

        const val UEL = "14"

        const val UNL = "2014"

        const val UCL = "1"

        const val UECL = "2019"

        const val WOMENS_EURO = "18"

        const val WOMENS_UCL = "28"

        const val WOMENS_WORLD_CUP = "39"

        const val WOMENS_UNDER_17 = "101"

        const val WOMENS_UNDER_19 = "25"

        const val EUROPA = "europa"
    }
}
