/*
 * Declares how a token is stored, read, cleared and watched as an RxJava Observable.
 */
package ru.mibetec.client.model.auth;

import io.reactivex.Observable;

public interface SessionStorage {

     void setToken(String token) ;

     String getToken();

    void clear();

    Observable observeToken();
}
