/*
 * Declares how one stored User is read, saved and cleared; reading may throw JSONException.
 */
package ru.mibetec.client.model.auth.local;

import org.json.JSONException;

public abstract class UserDao {
    public abstract User getUser() throws JSONException;

    public abstract void saveUser(User user);

    public abstract void clearUser();
}
