/*
 * Holds one live-blog post as a set of mutable display fields that callers fill in step by step.
 * The fields cover text, image, author, event type and phase, minute strings and team id.
 * appendText grows the text in place. isValid reports the post as valid only once dataAdded has
 * been set to true. equals and hashCode cover every field, so two wrappers match only when all
 * their current values match.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import android.text.TextUtils
import com.bradara.android.core.component.data.EventTypeModel
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogReporter
import com.bradara.android.core.rest.model.team.TeamType
import com.bradara.android.core.component.data.EventSubTypeModel
import com.bradara.features.eidos.api.models.BasePost
import java.util.Locale

class PostWrapper : BasePost() {
    var id: String? = null

    /**
     * This is the only input to isValid, and it stays false until a caller sets it.
     */
    var dataAdded: Boolean = false

    var imageURL: String? = null

    var text: String? = null

    var imageURLSource: TumblerPost? = null
    var authorId: String? = null
    val liveBlogReporter: LiveBlogReporter? = null
    val teamType: TeamType? = null
    var eventType: EventTypeModel? = null
    var subType: EventSubTypeModel? = null
    var eventPhase: MatchEventPost.Phase? = null
    var minuteDisplayString: String? = null
    var additionalTime: String? = null

    var eventText: String? = null
    var primaryTeamId: String? = null

    /**
     * Joins new text onto the existing text with an HTML line break, so text "A" followed by
     * appendText("B") gives "A<br>B". When the current text is null or empty, the argument
     * replaces it instead, so no leading break appears.
     */
    fun appendText(text: String?) {
        if (TextUtils.isEmpty(this.text)) {
            this.text = text
        } else {
            this.text = String.format(Locale.getDefault(), "%s<br>%s", this.text, text)
        }
    }

    override fun isValid(): Boolean {
        return dataAdded
    }

    override fun toString(): String {
        return "PostWrapper(dataAdded=$dataAdded, imageURL=$imageURL, text=$text, imageURLSource=$imageURLSource, authorId=$authorId, liveBlogReporter=$liveBlogReporter, teamType=$teamType, eventType=$eventType, subType=$subType, eventPhase=$eventPhase, minuteDisplayString=$minuteDisplayString, additionalTime=$additionalTime, eventText=$eventText, primaryTeamId=$primaryTeamId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostWrapper) return false

        if (id != other.id) return false
        if (dataAdded != other.dataAdded) return false
        if (imageURL != other.imageURL) return false
        if (text != other.text) return false
        if (imageURLSource != other.imageURLSource) return false
        if (authorId != other.authorId) return false
        if (liveBlogReporter != other.liveBlogReporter) return false
        if (teamType != other.teamType) return false
        if (eventType != other.eventType) return false
        if (subType != other.subType) return false
        if (eventPhase != other.eventPhase) return false
        if (minuteDisplayString != other.minuteDisplayString) return false
        if (additionalTime != other.additionalTime) return false
        if (eventText != other.eventText) return false
        if (primaryTeamId != other.primaryTeamId) return false

        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the seed
        // matches Java's own boolean hashing.
        var result = if (dataAdded) 1231 else 1237
        // Every var takes part in the hash, so changing a field after the wrapper is put in a
        // hash-based set or map can make it unfindable there.
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (imageURL?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (imageURLSource?.hashCode() ?: 0)
        result = 31 * result + (authorId?.hashCode() ?: 0)
        result = 31 * result + (liveBlogReporter?.hashCode() ?: 0)
        result = 31 * result + (teamType?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (eventPhase?.hashCode() ?: 0)
        result = 31 * result + (minuteDisplayString?.hashCode() ?: 0)
        result = 31 * result + (additionalTime?.hashCode() ?: 0)
        result = 31 * result + (eventText?.hashCode() ?: 0)
        result = 31 * result + (primaryTeamId?.hashCode() ?: 0)
        return result
    }
}
