/*
 * Static-only holder for turning org.json values into nullable Strings.
 */
package com.zenberel.delivery.client.ui.utils;

import org.json.JSONObject;

/** Reads a value of an org.json object as text. */
public final class JsonStrings {
    /**
     * The private constructor keeps the class from being instantiated, so callers use asString.
     */
    private JsonStrings() {
    }

    /** A JSON null (or a missing value) gives null, anything else its text. */
    public static String asString(Object value) {
        return value == null || JSONObject.NULL.equals(value) ? null : value.toString();
    }
}
