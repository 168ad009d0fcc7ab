// Stand-in for Icepick (not served by any registry here): the base of the generated "$$Icepick" injectors
// and the helper that puts their fields in a Bundle under prefixed keys.
package icepick;

import android.os.Bundle;

public class Injector {

    /** The injector of a class without state fields: subclasses save and restore theirs, then call up. */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
            // The root of the hierarchy has no fields of its own.
        }

        public void save(T target, Bundle state) {
            // The root of the hierarchy has no fields of its own.
        }
    }

    public static class Helper {

        private final String baseKey;

        public Helper(String baseKey) {
            this.baseKey = baseKey;
        }

        public float getFloat(Bundle state, String key) {
            return state.getFloat(baseKey + key);
        }

        public void putFloat(Bundle state, String key, float value) {
            state.putFloat(baseKey + key, value);
        }
    }
}
