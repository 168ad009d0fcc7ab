/*
 * Models one round of a draw together with its pots, with Gson filling drawPots from the JSON key
 * pots.
 */
package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.RoundTeaser;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DrawRoundPot implements Validatable {

    public RoundTeaser round;

    @SerializedName("pots")
    public List<DrawPot> drawPots;

    @NonNull
    public List<DrawPot> getDrawPots() {
        // Returns what Validator.buildValidList builds from the raw field, in line with the
        // non-null annotation.
        return Validator.buildValidList(drawPots);
    }

    @NonNull
    public RoundTeaser getRound() {
        return round;
    }

    @Override
    public boolean isValid() {
        // Valid only when Validator.isValid accepts the round and getDrawPots is non-empty; the
        // round is checked first.
        return Validator.isValid(round) && Validator.nonEmpty(getDrawPots());
    }

}
