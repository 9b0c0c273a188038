/*
 * Enum of legacy error codes, with a parser from labels.
 */
package com.zenberel.delivery.client.api;

/**
 * Error codes of the legacy Api replies; a label is the code's lowercase name, and a label with
 * no entry becomes UNEXPECTED_ERROR.
 */
public enum Error {
    NOT_LOGGED_IN,
    REQUIRED_CAPTCHA,
    SERVICE_ERROR,
    NO_CONNECTION,
    UNEXPECTED_ERROR;

    /**
     * Matching ignores case and takes the first hit; a null label matches nothing and gives
     * UNEXPECTED_ERROR.
     */
    public static Error fromLabel(String label) {
        for (Error error : values()) {
            if (error.name().equalsIgnoreCase(label)) {
                return error;
            }
        }
        return UNEXPECTED_ERROR;
    }
}
