/*
 * Checks an object Gson has just parsed and rejects it with an IOException when it is null, when
 * it is a collection that is empty after cleaning, or when it implements Validatable and reports
 * itself invalid. A collection is cleaned in place first: null entries and invalid Validatable
 * entries are removed, so the caller keeps the trimmed collection.
 */
package com.bradara.android.core.rest.gson;

import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import timber.log.Timber;

public class GsonOutputValidator {

    public static final String ERROR_OBJECT_NULL = "parsedObject is null";
    public static final String ERROR_OBJECT_INVALID = "parsed object is not valid";
    public static final String ERROR_COLLECTION_EMPTY = "parsed collection is empty";

    private GsonOutputValidator() {
        // restrict instance
    }

    /**
     * For a list [a, null, b] where b.isValid() is false, the list becomes [a] and passes; for
     * [null] it becomes empty and throws. The emptiness check runs after the removal, so a list
     * holding only bad entries fails. The collection must support Iterator.remove, or the library
     * throws UnsupportedOperationException.
     */
    public static <T> void sanitizeAndValidate(@Nullable T parsedObject) throws IOException {
        if (parsedObject == null) {
            Timber.v(ERROR_OBJECT_NULL);
            throw new IOException(ERROR_OBJECT_NULL);
        }

        if (Collection.class.isAssignableFrom(parsedObject.getClass())) {
            Collection<?> items = (Collection<?>)parsedObject;

            Iterator<?> iterator = items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item == null) {
                    iterator.remove();
                } else if (Validatable.class.isAssignableFrom(item.getClass()) &&
                  !((Validatable) item).isValid()) {
                    iterator.remove();
                }
            }

            if (items.isEmpty()) {
                Timber.v(ERROR_COLLECTION_EMPTY);
                throw new IOException(ERROR_COLLECTION_EMPTY);
            }
        }

        if (Validatable.class.isAssignableFrom(parsedObject.getClass()) &&
          !((Validatable) parsedObject).isValid()) {
            Timber.v(ERROR_OBJECT_INVALID);
            throw new IOException(ERROR_OBJECT_INVALID);
        }
    }

}
