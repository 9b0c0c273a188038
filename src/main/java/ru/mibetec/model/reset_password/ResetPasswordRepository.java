package ru.mibetec.model.reset_password;

import io.reactivex.x_2;

/**
 * Both operations return reactive results, so nothing runs until a subscriber attaches.
 */
public interface ResetPasswordRepository {
  x_2 generateRandomPassword();

  x_2 changePassword(String oldPassword, String newPassword);
}
