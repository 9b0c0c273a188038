/*
 * Declares password reset operations, generating a random password and validating a password with
 * a code, each returned as an RxJava Single.
 */
package ru.mibetec.model.reset_password;

import domain.RandomPasswordModel;
import domain.ValidatePasswordResult;
import io.reactivex.Single;

public interface ResetPasswordRepository {
  Single<RandomPasswordModel> generateRandomPassword();

  Single<ValidatePasswordResult> validatePassword(String password, String code);
}
