/*
 * Two-verb enum; only GET and POST exist here.
 */
package com.zenberel.delivery.client.api;

/** The HTTP verbs of the legacy Api requests; the name is the request method sent. */
public enum HttpMethod {
    GET,
    POST
}
