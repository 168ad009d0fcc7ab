/*
 * An abstract base on top of Person that adds an id, an international name, an age and a field
 * position. The display getters put "-" in place of empty values, and isValid adds two non-empty
 * checks to Person's own check. A field position given as a FieldPositionGroup.FieldPosition is
 * mapped by name to a PrimaryFieldPosition.
 */
package com.bradara.android.core.rest.model.player;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.competition.model.FieldPositionGroup;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.Person;

public abstract class Player extends Person {
    public String id;
    public String internationalName;
    public String age;
    public String fieldPositionDisplayName;
    public PrimaryFieldPosition fieldPosition;

    @Nullable
    public String getAge() {
        return age;
    }

    @NonNull
    public String getAgeDisplayString() {
        // TextUtils.isEmpty is true for both null and "", so both show as "-".
        return TextUtils.isEmpty(age) ? "-" : age;
    }

    @Nullable
    public PrimaryFieldPosition getFieldPosition() {
        return fieldPosition;
    }

    @NonNull
    public String getFieldPositionDisplayName() {
        return TextUtils.isEmpty(fieldPositionDisplayName) ? "-" : fieldPositionDisplayName;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getInternationalName() {
        return internationalName;
    }

    @Override
    @CallSuper
    public boolean isValid() {
        // @CallSuper makes subclasses that override this call it, so that Person's check and the
        // id and internationalName checks still apply.
        return super.isValid() && Validator.nonEmpty(id) && Validator.nonEmpty(internationalName);
    }

    public void setFieldPosition(FieldPositionGroup.FieldPosition fieldPosition) {
        // Maps by constant name: the upper-cased name() must match a PrimaryFieldPosition
        // constant, or valueOf throws IllegalArgumentException. A null argument throws
        // NullPointerException, which is why callers check for null first.
        this.fieldPosition = PrimaryFieldPosition.valueOf(fieldPosition.name().toUpperCase());
    }

    public void setFieldPositionDisplayName(String fieldPositionDisplayName) {
        this.fieldPositionDisplayName = fieldPositionDisplayName;
    }
}
