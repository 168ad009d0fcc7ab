// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here).
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

public interface Callback<T, E extends PushwooshException> {

    void process(Result<T, E> result);
}
