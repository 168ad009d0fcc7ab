package com.bradara.android.core.rest.liveblog.model

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Ambassador information.
 *
 * @param name         the name of the ambassador
 * @param description  the description of the ambassador
 * @param imageUrl     the image URL, if any
 */
@Parcel
@StabilityInferred(parameters = 0)
class AmbassadorInfo @ParcelConstructor constructor(
    val name: String,
    val description: String,
    val imageUrl: String?
) : Validatable {

    /**
     * A blank name or description makes the instance invalid even though create() accepted it;
     * imageUrl is never checked.
     */
    override fun isValid(): Boolean = Validator.nonEmpty(name) && Validator.nonEmpty(description)


    companion object {
        // Returns null only when name or description is null. For example, create("", "x", null)
        // still builds an instance, which then fails isValid().
        fun create(
            name: String?,
            description: String?,
            imageUrl: String?
        ): AmbassadorInfo? = if (name != null && description != null) AmbassadorInfo(
            name,
            description,
            imageUrl
        ) else null

    }
}
