// Stand-in for Icepick (not served by any registry here): marks a field whose value is kept in the saved
// instance state by the class's generated "$$Icepick" injector.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
