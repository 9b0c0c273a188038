/*
 * Converts an AttributionSource to its toString text for storage and back with valueOf; null
 * passes through both ways.
 */
package ru.mibetec.model.attribution.local;

public final class AttributionSourceConverter {
    public final String toDatabaseValue(AttributionSource source) {
        return source != null ? source.toString() : null;
    }

    public final AttributionSource fromDatabaseValue(String source) {
        return source == null ? null : AttributionSource.valueOf(source);
    }
}
