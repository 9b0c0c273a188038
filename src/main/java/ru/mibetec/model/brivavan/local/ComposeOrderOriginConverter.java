/*
 * Converts a ComposeOrderOrigin to its toString text and back through valueOf, passing null
 * through unchanged in both directions.
 */
package ru.mibetec.model.brivavan.local;

public final class ComposeOrderOriginConverter {

    public final String toStringValue(ComposeOrderOrigin origin) {
        return origin != null ? origin.toString() : null;
    }

    public final ComposeOrderOrigin fromStringValue(String value) {
        return value == null ? null : ComposeOrderOrigin.valueOf(value);
    }
}
