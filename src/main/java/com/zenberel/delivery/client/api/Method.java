/*
 * Lists named client API calls, each pairing an HTTP verb with the relative path that ApiRequest
 * formats and prefixes with the base API URL.
 */
package com.zenberel.delivery.client.api;

public enum Method {
    /**
     * These paths have no format placeholders, so any path segments leave them unchanged.
     */
    REPORT_PROBLEM(HttpMethod.POST, "report-problem"),
    SEND_PHONE_CODE(HttpMethod.POST, "send-verification-sms"),
    REQUEST_BANK_CARD_BINDING(HttpMethod.POST, "request-bank-card-binding"),
    RANDOM_PASSWORD(HttpMethod.GET, "random-password"),
    VALIDATE_CHANGE_PASSWORD(HttpMethod.POST, "validate-change-person-password");
    
    private final HttpMethod httpMethod;
    private final String path;

    Method(HttpMethod httpMethod, String path) {
        this.path = path;
        this.httpMethod = httpMethod;
    }

    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    public String getPath() {
        return this.path;
    }
}
