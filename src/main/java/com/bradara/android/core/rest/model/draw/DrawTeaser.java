package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.RoundTeaser;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * Aggregated details of a specific event/draw.
 *
 */
@Parcel
public class DrawTeaser implements Validatable {

    public String              id;
    public String              competitionId;
    public String              title;
    public Date                date;
    public Status              status;
    public List<RoundTeaser>   rounds;
    public Integer             numberOfParticipatingTeams;
    /**
     * Filled from the JSON key videoPath.
     */
    @SerializedName("videoPath")
    public String              streamUrl;

    /**
     * Initializes a {@link DrawTeaser}.
     *
     * @param id id of the event/draw associated with this teaser.
     * @param competitionId competition id.
     * @return {@link DrawTeaser} initialized with a minimum dataset that allows to identify its content;
     */
    @NonNull
    public static DrawTeaser create(@NonNull final String id,
                                    @Nullable final String competitionId) {

        // Only id and competitionId are set. Title, date, rounds, status and the other fields stay
        // null until filled elsewhere.
        DrawTeaser newTeaser = new DrawTeaser();
        newTeaser.id = id;
        newTeaser.competitionId = competitionId;
        return newTeaser;
    }

    /**
     * @return ID of the competition associated with this teaser.
     */
    public String getCompetitionId() {
        return competitionId;
    }

    /**
     * @return event/draw date
     */
    @NonNull
    public Date getDate() {
        return date;
    }

    /**
     * @return id of the event/draw associated with this teaser.
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * @return number of teams participating in the event/draw
     */
    @Nullable
    public Integer getNumberOfParticipatingTeams() {
        return numberOfParticipatingTeams;
    }

    /**
     * @return list of round details wrapped.
     */
    @NonNull
    public List<RoundTeaser> getRounds() {
        // isValid checks this same list rather than the raw rounds field.
        return Validator.buildValidList(rounds);
    }

    /**
     * @return the status of the draw
     */
    @NonNull
    public Status getStatus() {
        return status;
    }

    /**
     * @return the stream path of the event;
     */
    @Nullable
    public String getStreamUrl() {
        return streamUrl;
    }

    /**
     * @return description of the event/draw
     */
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * @return {@code true} if the event/draw has already happened; {@code false} otherwise.
     */
    public boolean isFinished() {
        // status must be set before calling, or this throws NullPointerException.
        return EventStatus.FINISHED.equals(status.getEventStatus());
    }


    @Override
    public boolean isValid() {
        // A teaser needs a non-empty id and title, a date, at least one round from getRounds, and
        // a valid status. competitionId, numberOfParticipatingTeams and streamUrl are not checked.
        return Validator.nonEmpty(id) &&
               Validator.nonEmpty(title) &&
               Validator.nonNull(date) &&
               Validator.nonEmpty(getRounds()) &&
               Validator.isValid(status);
    }


    /**
     * Sets the competition id.
     * @param competitionId competition id.
     */
    public void setCompetitionId(final String competitionId) {
        this.competitionId = competitionId;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DrawTeaser{");
        sb.append("id='").append(id).append('\'');
        sb.append(", competitionId='").append(competitionId).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", date=").append(date);
        sb.append(", status=").append(status);
        // Prints the raw rounds field, so a null list shows as null.
        sb.append(", rounds=").append(rounds);
        sb.append(", numberOfParticipatingTeams=").append(numberOfParticipatingTeams);
        sb.append(", streamUrl='").append(streamUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }


    /**
     * Stored in a parcel by name() and restored with Enum.valueOf. Renaming a constant breaks
     * reading values stored under the old name.
     */
    public enum CommentaryStatus {
        UPCOMING, LIVE, FINISHED
    }


    /**
     * Parceled by name like CommentaryStatus, so the same renaming rule applies.
     */
    public enum EventStatus {
        UPCOMING, LIVE, FINISHED
    }


    /**
     * Parceled by DrawTeaser$Status$$Parcelable. The two boolean flags fall back to false when not
     * set.
     */
    @Parcel
    public static class Status implements Validatable {
        public boolean          potsAndResultsAvailable;
        public boolean          videoStreamAvailable;
        public CommentaryStatus commentaryStatus;
        public EventStatus      eventStatus;

        /**
         * @return {@code true} if pots and results are available. {@code false} otherwise.
         */
        public boolean arePotsAndResultsAvailable() {
            return potsAndResultsAvailable;
        }

        /**
         * @return commentary status
         */
        @NonNull
        public CommentaryStatus getCommentaryStatus() {
            return commentaryStatus;
        }

        /**
         * @return event status
         */
        @NonNull
        public EventStatus getEventStatus() {
            return eventStatus;
        }

        @Override
        public boolean isValid() {
            // Only the two enum statuses are required. The boolean flags have no invalid value.
            return Validator.nonNull(eventStatus) &&
                   Validator.nonNull(commentaryStatus);
        }

        /**
         * @return {@code true} if video stream is available. {@code false} otherwise.
         */
        public boolean isVideoStreamAvailable() {
            return videoStreamAvailable;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Status{");
            sb.append("commentaryStatus=").append(commentaryStatus);
            sb.append(", eventStatus=").append(eventStatus);
            sb.append(", potsAndResultsAvailable=").append(potsAndResultsAvailable);
            sb.append(", videoStreamAvailable=").append(videoStreamAvailable);
            sb.append('}');
            return sb.toString();
        }
    }
}
