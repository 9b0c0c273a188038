package ru.mibetec.model.reset_password;

import io.reactivex.Single;

/**
 * Both operations return reactive results, so nothing runs until a subscriber attaches.
 */
public interface ResetPasswordRepository {
  Single generateRandomPassword();

  Single changePassword(String oldPassword, String newPassword);
}
