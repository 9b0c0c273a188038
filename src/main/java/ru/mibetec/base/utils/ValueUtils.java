package ru.mibetec.base.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Provides utility methods for value related tasks.
 */
public abstract class ValueUtils {

    /**
     * Tries to cast <code>value</code> to {@link Double}.
     *
     * @param value The value to be casted.
     * @return The double value or 0.0d.
     */
    public static final double asDouble(Object value) {
        // Null and JSONObject.NULL both give 0.0.
        if (value == null) return 0.0d;

        if (value.equals(JSONObject.NULL)) {
            return 0.0d;
        } else if (value instanceof String) {
            String s = (String) value;
            try {
                // Unparsable strings, empty ones included, give 0.0; parseDouble also accepts
                // surrounding whitespace, "NaN" and "Infinity".
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return 0.0d;
            }
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else {
            // Other types, such as Boolean, throw instead of returning 0.
            throw new ClassCastException("Cannot parse double from " + value.getClass().toString());
        }
    }

    /**
     * Tries to cast <code>value</code> to {@link Integer}.
     *
     * @param value The value to be casted.
     * @return The integer value or 0.
     */
    public static final int asInt(Object value) {
        // Null, JSONObject.NULL and empty strings give 0.
        if (value == null) return 0;

        if (value.equals(JSONObject.NULL)) {
            return 0;
        } else if (value instanceof String) {
            String s = (String) value;
            if (TextUtils.isEmpty(s)) return 0;
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                try {
                    // Takes the signed integer part of the first "digits.digits" match, so "12.7" gives
                    // 12 and "v1.2" gives 1. Out-of-range values like "99999999999" have no dot
                    // and give 0.
                    Matcher matcher = Pattern.compile("(-?\\d+)\\.(\\d+)").matcher(s);
                    if (matcher.find()) {
                        return Integer.parseInt(matcher.group(1));
                    }
                } catch (Exception ignored) {}
                return 0;
            }
        } else if (value instanceof Number) {
            // intValue truncates toward zero, so 3.9 gives 3; longs outside the int range wrap.
            return ((Number) value).intValue();
        } else {
            throw new ClassCastException("Cannot parse int from " + value.getClass().toString());
        }
    }

    /**
     * Tries to cast <code>value</code> to {@link String}.
     *
     * @param value The value to be casted.
     * @return The string value
     */
    public static final String asString(Object value) {
        // Null and JSONObject.NULL give null; types other than String and Number throw.
        if (value == null) return null;

        if (value.equals(JSONObject.NULL)) {
            return null;
        } else if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return ((Number) value).toString();
        } else {
            throw new ClassCastException("Cannot parse string from " + value.getClass().toString());
        }
    }

    private static final Pattern DATE_TIME_PATTERN = Pattern.compile("(\\d+)-(\\d+)-(\\d+)\\s(\\d+):(\\d+):(\\d+)");

}
