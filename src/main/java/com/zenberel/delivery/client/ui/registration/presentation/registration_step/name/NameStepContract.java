package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import io.reactivex.a_2;
import io.reactivex.x_2;

import ru.mibetec.model.survey.local.Survey;

/**
 * Observables and completables use RxJava types.
 */
public interface NameStepContract {

    void onNextClicked();

    String getFirstName();

    String getLastName();

    x_2 observeInput();

    /**
     * Returns a completable, so the check may run asynchronously.
     */
    a_2 validateName(String name);

    void saveName(String name);

    Survey getSurvey();

    x_2 observeFabState();

}
