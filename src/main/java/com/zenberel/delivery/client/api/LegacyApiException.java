/*
 * Unchecked exception that carries a list of error codes.
 */
package com.zenberel.delivery.client.api;

import java.util.List;

/**
 * A legacy Api reply that did not succeed, with the error codes it listed (may be null).
 */
public class LegacyApiException extends RuntimeException {
    private final List<Error> errors;

    public LegacyApiException(List<Error> errors) {
        // The message is the list's text, such as "[NOT_LOGGED_IN]", or "null" when there is no
        // list.
        super(String.valueOf(errors));
        this.errors = errors;
    }

    public List<Error> getErrors() {
        return errors;
    }
}
