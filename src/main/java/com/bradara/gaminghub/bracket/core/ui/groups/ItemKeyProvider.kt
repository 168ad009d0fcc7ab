package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.runtime.State
import com.bradara.gaminghub.bracket.core.model.SlotPrediction

// Item key: the prediction's id when one exists for the row, else the row index
internal class ItemKeyProvider(
    private val currentPredictions: State<List<SlotPrediction>>
) : (Int) -> Any {
    /**
     * The "p" and "i" prefixes keep prediction ids and row indexes from colliding, such as id 3
     * and index 3.
     */
    override operator fun invoke(it: Int): Any {
        val prediction = currentPredictions.value.firstOrNull { p -> p.standing == it + 1 }
        return when {
            prediction != null -> "p${prediction.id}"
            else -> "i$it"
        }
    }
}
