package app.problem;

import app.usecase.UseCase;

/** Hears whether a problem report about an order reached the service. */
public interface ReportProblemListener extends UseCase.Listener {
}
