/*
 * Operations for the name step: reading and saving first and last name, validating a name as a
 * Completable, and observing input and button state as Single values.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.mibetec.model.survey.local.Survey;

public interface NameStepContract {

    void onNextClicked();

    String getFirstName();

    String getLastName();

    Single<String> observeInput();

    Completable validateName(String name);

    void saveName(String name);

    Survey getSurvey();

    Single<String> observeFabState();

}
