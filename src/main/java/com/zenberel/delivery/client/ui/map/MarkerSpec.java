/*
 * Holds the data for one map marker in final fields, filled through the nested Builder. Callers
 * chain setters on a Builder and call build, which copies every current field into a new
 * MarkerSpec. Later changes to the Builder do not affect specs it has already built.
 */
package com.zenberel.delivery.client.ui.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * What one marker of the courier map shows: position, icon, size in dp (0 keeps the icon's own),
 * the number drawn on it, title and snippet.
 */
public class MarkerSpec {
    private final LatLng position;
    /**
     * Integer rather than int, so it is null when icon() was never called on the builder.
     */
    private final Integer iconRes;
    /**
     * Stays 0 unless height() was called; width works the same way.
     */
    private final int height;
    private final int width;
    /**
     * Filled by Builder.number, since the builder has no method named text.
     */
    private final String text;
    private final String title;
    private final String snippet;

    private MarkerSpec(Builder builder) {
        position = builder.position;
        iconRes = builder.iconRes;
        height = builder.height;
        width = builder.width;
        text = builder.text;
        title = builder.title;
        snippet = builder.snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public static class Builder {
        private LatLng position;
        private Integer iconRes;
        private int height;
        private int width;
        private String text;
        private String title;
        private String snippet;

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        /**
         * Autoboxes the int into the Integer field, so once this is called the builder's icon is
         * never null again.
         */
        public Builder icon(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * Stores the string as text; it is neither parsed nor checked as a number.
         */
        public Builder number(String text) {
            this.text = text;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder snippet(String snippet) {
            this.snippet = snippet;
            return this;
        }

        /**
         * Each call makes a new MarkerSpec from the builder's current values; nothing is
         * validated, so position may still be null.
         */
        public MarkerSpec build() {
            return new MarkerSpec(this);
        }
    }
}
