/*
 * Plain data holders for a subscriptions schema: a map from field name to an entry whose email
 * part carries a description, a double opt-in flag, a required flag and a type string. The @Keep
 * annotations keep these classes and their members from being removed or renamed when the code is
 * shrunk.
 */
package com.bradara.idp.user;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
class IdpSubscriptionsSchema {

    @Keep
    public static class IdpSubscriptionSchema {
        public IdpEmailSubscriptionSchema getEmail() {
            return email;
        }

        /**
         * No setter exists for this field, so getEmail() returns null unless the field is filled
         * by some other means.
         */
        private IdpEmailSubscriptionSchema email;
    }

    @Keep
    public static class IdpEmailSubscriptionSchema {

        public String getDescription() {
            return description;
        }

        public Boolean getDoubleOptIn() {
            return doubleOptIn;
        }

        public Boolean getRequired() {
            return required;
        }

        public String getType() {
            return type;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDoubleOptIn(Boolean doubleOptIn) {
            this.doubleOptIn = doubleOptIn;
        }

        public void setRequired(Boolean required) {
            this.required = required;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String description;
        /**
         * Boxed Booleans, so each flag can be null when absent; callers that unbox
         * getDoubleOptIn() or getRequired() must check for null first.
         */
        private Boolean doubleOptIn;
        private Boolean required;
        private String type;

    }

    public Map<String, IdpSubscriptionSchema> getFields() {
        return this.fields;
    }

    public void setFields(Map<String, IdpSubscriptionSchema> fields) {
        this.fields = fields;
    }

    /**
     * Null until setFields is called; the map is stored as given, not copied, so later changes
     * made by the caller show through here.
     */
    private Map<String, IdpSubscriptionSchema> fields;
}
