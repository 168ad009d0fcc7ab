/*
 * Models a finished draw as a round plus its groups, extending DrawItem for a title and drawn
 * flag.
 */
package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.RoundTeaser;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DrawResult extends DrawItem implements Validatable {

    public List<DrawGroup> groups;
    public RoundTeaser round;

    @NonNull
    public List<DrawGroup> getGroups() { return Validator.buildValidList(groups); }

    @NonNull
    public RoundTeaser getRound() { return round; }

    /**
     * A result is valid only if getGroups is non-empty and Validator.isValid accepts the round.
     */
    @Override
    public boolean isValid() { return Validator.nonEmpty(getGroups()) && Validator.isValid(round); }
}
