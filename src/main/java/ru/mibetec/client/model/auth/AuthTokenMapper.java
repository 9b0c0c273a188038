/*
 * Declares a single operation that turns one token string into another.
 */
package ru.mibetec.client.model.auth;

public interface AuthTokenMapper {
    String transform(String token);
}
