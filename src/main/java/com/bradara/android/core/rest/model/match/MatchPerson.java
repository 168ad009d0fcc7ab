/*
 * Extends Person with a match role and a display name for that role, and converts the stored Role
 * into the PersonRoleModel used elsewhere. The fields are public and are also set through
 * MatchPerson$$PackageHelper, so getRole is the one place that turns a missing role into a value.
 */
package com.bradara.android.core.rest.model.match;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.data.PersonRoleModel;
import com.bradara.android.core.rest.model.Person;

@Deprecated
public class MatchPerson extends Person {

    /**
     * May be null; read it through getRole to get OTHER instead of null.
     */
    public Role role;

    /**
     * Returned as stored by getRoleDisplayName, with no fallback when null.
     */
    public String roleDisplayName;

    /**
     * Never returns null: each Role constant maps to the PersonRoleModel of the same name.
     * Example: a null role skips the switch and falls through to OTHER, the same result as
     * Role.OTHER.
     */
    @NonNull
    public PersonRoleModel getRole() {
        if (role != null) {
            switch (role) {
                case REFEREE:
                    return PersonRoleModel.REFEREE;
                case REFEREE_ONE:
                    return PersonRoleModel.REFEREE_ONE;
                case REFEREE_TWO:
                    return PersonRoleModel.REFEREE_TWO;
                case REFEREE_THREE:
                    return PersonRoleModel.REFEREE_THREE;
                case TIMEKEEPER:
                    return PersonRoleModel.TIMEKEEPER;
                case COACH:
                    return PersonRoleModel.COACH;
                case ASSISTANT_REFEREE_ONE:
                    return PersonRoleModel.ASSISTANT_REFEREE_ONE;
                case ASSISTANT_REFEREE_TWO:
                    return PersonRoleModel.ASSISTANT_REFEREE_TWO;
                case FOURTH_OFFICIAL:
                    return PersonRoleModel.FOURTH_OFFICIAL;
                case ADDITIONAL_ASSISTANT_REFEREE_ONE:
                    return PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_ONE;
                case ADDITIONAL_ASSISTANT_REFEREE_TWO:
                    return PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_TWO;
                case ASSISTANT_COACH:
                    return PersonRoleModel.ASSISTANT_COACH;
                case UEFA_DELEGATE:
                    return PersonRoleModel.UEFA_DELEGATE;
                case VIDEO_ASSISTANT_REFEREE:
                    return PersonRoleModel.VIDEO_ASSISTANT_REFEREE;
                case ASSISTANT_VIDEO_ASSISTANT_REFEREE:
                    return PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE;
                case ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE:
                    return PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE;
                case ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO:
                    return PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO;
                case ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE:
                    return PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE;
                case OTHER:
                    return PersonRoleModel.OTHER;
            }
        }

        // Reached only when role is null, since every Role constant returns inside the switch; a
        // constant added without a case would also end here.
        return PersonRoleModel.OTHER;
    }

    public String getRoleDisplayName() {
        return roleDisplayName;
    }

    /**
     * Role names match the cases in getRole, so a new constant needs a matching case there or it
     * reads as OTHER.
     */
    @Deprecated
    public enum Role {
        REFEREE, REFEREE_ONE, REFEREE_TWO, REFEREE_THREE,
        TIMEKEEPER, COACH,
        ASSISTANT_REFEREE_ONE, ASSISTANT_REFEREE_TWO, FOURTH_OFFICIAL,
        ADDITIONAL_ASSISTANT_REFEREE_ONE, ADDITIONAL_ASSISTANT_REFEREE_TWO,
        ASSISTANT_COACH, UEFA_DELEGATE,
        VIDEO_ASSISTANT_REFEREE, ASSISTANT_VIDEO_ASSISTANT_REFEREE,
        ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE, ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO, ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE,
        OTHER
    }
}
