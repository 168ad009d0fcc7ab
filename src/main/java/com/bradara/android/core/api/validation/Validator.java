package com.bradara.android.core.api.validation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides a collection of static utility methods to verify input data of any kind.<br>
 * Every method's main target is to provide all the required information to the caller, in order to
 * help in the identification of whether a given arbitrary data is valid/acceptable or not.
 */
public final class Validator {

  /**
   * Returns the received List<> of Validatable elements, pruning any instance that is null,
   * or reports not to be valid.
   *
   * @param validatables target Validatable items List<>
   * @param <T>          Validatable extending type
   * @return a final List<> containing only valid elements (may be empty)
   */
  @NonNull
  public static <T extends Validatable> List<T> buildValidList(@Nullable final List<T> validatables) {
    // A fresh list is always returned, so callers get an empty list rather than null for a null
    // input, and the input list is never modified.
    final List<T> result = new ArrayList<>();
    if (validatables != null) {
      for (T validatable : validatables) {
        // Null elements are filtered here too, because isValid checks for null before calling
        // Validatable.isValid. Surviving elements keep their input order.
        if (isValid(validatable)) {
          result.add(validatable);
        }
      }
    }
    return result;
  }

  /**
   * Returns the received Map<> of Validatable elements, pruning any instance that is null,
   * or reports not to be valid.
   *
   * @param map target Validatable items Map<>
   * @param <K> Map<> key type
   * @param <V> Map<> Validatable extending value type
   * @return a final Map<> containing only valid elements (may be empty)
   */
  @NonNull
  public static <K, V extends Validatable> Map<K, V> buildValidMap(@Nullable final Map<K, V> map) {
    // The result is a new HashMap, so the input's iteration order is not preserved. A null key is
    // carried over whenever its value is valid.
    final Map<K, V> result = new HashMap<>();
    if (map != null) {
      for (Map.Entry<K, V> item : map.entrySet()) {
        final K key = item.getKey();
        final V value = item.getValue();
        // Only the value is checked; keys are copied as they are.
        if (isValid(value)) {
          result.put(key, value);
        }
      }
    }
    return result;
  }

  /**
   * Returns a Map<> keyed by the constants of the given enum type whose names match the keys of
   * the received Map<>; other keys are dropped.
   *
   * @param inputMap target Map<> with String keys (may be null)
   * @param keyType  enum type of the keys of the result
   * @see ValidatorKt#buildValidEnumMap
   */
  @NonNull
  public static <T extends Enum<T>> Map<T, String> buildValidEnumMap(@Nullable final Map<String, String> inputMap, @NonNull final Class<T> keyType) {
    return ValidatorKt.buildValidEnumMap(inputMap, keyType);
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is greater than zero or not.
   *
   * @param value Integer value to inspect
   */
  public static boolean greaterThanZero(@Nullable final Integer value) {
    // The null check must come first, because compareTo on a null Integer would throw.
    return nonNull(value) && value.compareTo(0) > 0;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is '{@code null or an empty String}' or not.
   *
   * @param value String value to inspect
   * @see #nonEmpty
   */
  public static boolean isEmpty(@Nullable final String value) {
    return isNull(value) || value.isEmpty();
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is a valid instance of {@link Validatable} interface.<br>
   * An instance can be considered valid when it is a non-{@code null} element and its {@link Validatable#isValid}
   * value returns true.
   *
   * @param value Validatable instance to inspect
   * @see Validatable#isValid
   */
  public static boolean isValid(@Nullable final Validatable value) {
    // Short-circuiting keeps Validatable.isValid from ever being called on null.
    return nonNull(value) && value.isValid();
  }

  /**
   * Returns a Boolean flag indicating whether the provided value points to '{@code null}' or not.
   *
   * @param value instance to inspect
   * @see #nonNull
   */
  public static boolean isNull(@Nullable Object value) {
    return null == value;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value points to something other than '{@code null}'.
   *
   * @param value instance to inspect
   * @see #isNull
   */
  public static boolean nonNull(@Nullable Object value) {
    return null != value;
  }

  /**
   * Returns a Boolean flag indicating whether the provided String object is not empty.
   *
   * @param value String instance to verify
   * @see #isEmpty
   */
  public static boolean nonEmpty(@Nullable String value) {
    return !isEmpty(value);
  }

  /**
   * Returns a Boolean flag indicating whether all String objects provided through the varargs
   * are individually valid or not.<br/>
   * A single String contained in the variable arguments array can be considered valid if
   * it's not {@code null} or if it's not an {@linkplain String#isEmpty() empty} String object.
   *
   * @param values String instances to verify
   */
  public static boolean nonEmpty(@Nullable String... values) {
    // A null or empty varargs array yields false, so nonEmpty() called with no arguments is never
    // true. A single String argument resolves to the nonEmpty(String) overload instead.
    if (null == values || values.length == 0) return false;
    for (String value : values) {
      // Fails fast on the first null or empty entry.
      if (isEmpty(value)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value can be mapped to a non-zero integer value or not.
   *
   * @param value instance to evaluate
   */
  public static boolean nonZero(@Nullable Integer value) {
    // A null value is not considered non-zero.
    return nonNull(value) && value.compareTo(0) != 0;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is greater than zero or not.
   *
   * @param value Float value to inspect
   */
  public static boolean greaterThanZero(@Nullable Float value) {
    // Float.compareTo orders NaN above every other value, so without the NaN check, NaN would
    // count as greater than zero. -0.0f compares below 0.0f, so it yields false here.
    return nonNull(value) && !value.isNaN() && value.compareTo(0F) > 0;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value can be mapped to a non-zero float value or not.
   *
   * @param value instance to evaluate
   */
  public static boolean nonZero(@Nullable Float value) {
    // Float.compareTo tells -0.0f apart from 0.0f, so -0.0f counts as non-zero here. NaN is
    // excluded explicitly.
    return nonNull(value) && !value.isNaN() && value.compareTo(0F) != 0;
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is valid or not.
   * A valid instance neither points to '{@code null}', nor is it an empty {@link Collection}.
   *
   * @param value the target instance of type {@link Collection}
   */
  public static boolean nonEmpty(@Nullable final Collection<?> value) {
    return nonNull(value) && !value.isEmpty();
  }

  /**
   * Returns a Boolean flag indicating whether the provided value is valid or not.
   * A valid instance neither points to '{@code null}', nor is it an empty {@link Map}.
   *
   * @param value the target instance of type {@link Map}
   */
  public static boolean nonEmpty(@Nullable final Map<?, ?> value) {
    return nonNull(value) && !value.isEmpty();
  }

  /**
   * Returns the same instance provided as parameter of this method, except
   * when the provided instance is not a valid instance of {@link Validatable} interface.<br><br/>
   * An instance can be considered valid when it is a non-{@code null} element and its {@link Validatable#isValid}
   * value returns true.
   *
   * @param instance Validatable instance to be inspected
   * @param <O>      Validatable generic type argument @NonNull type (extending)
   * @return a non-{@code null} value or {@code null}
   * @see Validatable
   */
  @Nullable
  public static <O extends Validatable> O validOrNull(@Nullable final O instance) {
    // Returns the very same instance, not a copy, or null.
    return isValid(instance) ? instance : null;
  }
}
