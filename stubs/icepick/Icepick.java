// Stand-in for Icepick (not served by any registry here): saves and restores the @State fields of a target
// through the injector generated for its class, "<class name>$$Icepick", or for its nearest superclass that
// has one.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {

    private static final Injector.Object<java.lang.Object> NONE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new HashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        if (state != null) {
            injectorFor(target.getClass()).restore(target, state);
        }
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        try {
            injector = (Injector.Object<java.lang.Object>) Class.forName(cls.getName() + "$$Icepick", true, cls.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Class<?> parent = cls.getSuperclass();
            injector = parent == null || parent.getName().startsWith("android.") || parent.getName().startsWith("java.")
                    ? NONE : injectorFor(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create the state injector of " + cls.getName(), e);
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
