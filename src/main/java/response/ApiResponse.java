/*
 * Turns a server reply into a success flag, a session, a server time, error codes, and parameter
 * error and warning lists and maps. The (int, String) constructor parses the JSON body once and
 * fills every field from it. The other constructor records a single client-side error without any
 * body.
 */
package response;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenberel.delivery.client.ui.utils.JsonStrings;

import app.logging.LogKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.mibetec.client.model.shared.ParameterError;

public class ApiResponse {
    /**
     * Final and set in both constructors, so getErrors never returns null; callers get this list
     * itself.
     */
    private final List<com.zenberel.delivery.client.api.Error> errors;

    private List<ParameterError> parameterErrors;

    private List<ParameterError> parameterWarnings;

    /**
     * Starts as an empty map, but is replaced with null if parseParameterMap fails; the same holds
     * for parameterWarningMap.
     */
    private Map parameterErrorMap;

    private Map parameterWarningMap;
    private JSONObject json;
    private final boolean successful;
    private int statusCode;
    private DateTime serverDateTime;
    private String session;

    public List<com.zenberel.delivery.client.api.Error> getErrors() {
        return errors;
    }

    public DateTime getServerDateTime() {
        return serverDateTime;
    }

    public String getSession() {
        return session;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Adds exactly one entry, so successful is always false here, and json, session and
     * serverDateTime stay null.
     */
    public ApiResponse(com.zenberel.delivery.client.api.Error error) {
        this.errors = new ArrayList();
        this.parameterErrors = new ArrayList();
        this.parameterWarnings = new ArrayList();
        this.parameterErrorMap = new HashMap();
        this.parameterWarningMap = new HashMap();
        this.errors.add(error);
        this.successful = this.errors.isEmpty();
    }

    private static String statusMessage(int status) {
        return "Server responded with status " + status;
    }

    private static String parseErrorMessage() {
        return "Error during parsing parameter errors";
    }

    /**
     * Matches each label as a substring of the raw text. The result therefore follows
     * ParameterError.values() order rather than the response's order, holds each constant at most
     * once, and counts a label found anywhere in keys or values.
     */
    private List<ParameterError> parseParameterErrors(Object errors) {
        List<ParameterError> parameterErrorList = new ArrayList();
        String rawErrors = errors.toString();

        for (ParameterError error : ParameterError.values()) {
            if (rawErrors.contains(error.getLabel())) {
                parameterErrorList.add(error);
            }
        }

        return parameterErrorList;
    }

    /**
     * Reparses the value's JSON text with Jackson into a Map; on IOException it logs and returns
     * null instead of throwing.
     */
    private Map parseParameterMap(Object errors) {
        Map errorList = null;
        if (errors == null) {
            return null;
        } else {
            ObjectMapper mapper = new ObjectMapper();

            try {
                errorList = mapper.readValue(errors.toString(), Map.class);
            } catch (IOException e) {
                e.printStackTrace();
                LogKt.logError(null, null, () -> parseErrorMessage());
            }

            return errorList;
        }
    }

    /**
     * Throws JSONException if response is not a JSON object or has no session key.
     */
    public ApiResponse(int statusCode, String response) throws JSONException {
        super();
        this.errors = new ArrayList();
        this.parameterErrors = new ArrayList();
        this.parameterWarnings = new ArrayList();
        this.parameterErrorMap = new HashMap();
        this.parameterWarningMap = new HashMap();
        this.statusCode = statusCode;
        LogKt.logInfo(null, () -> statusMessage(statusCode));
        this.json = new JSONObject(response);
        boolean isSuccessful;
        // Success needs both HTTP 200 and is_successful set to true; a missing flag counts as
        // false, so status 200 without the flag is unsuccessful.
        if (statusCode == 200 && this.json.optBoolean("is_successful", false)) {
            isSuccessful = true;
        } else {
            isSuccessful = false;
        }

        this.successful = isSuccessful;
        this.session = JsonStrings.asString(this.json.get("session"));

        // Any failure, including a missing or malformed server_datetime, leaves serverDateTime
        // null.
        try {
            this.serverDateTime = DateTime.parse(this.json.getString("server_datetime"));
        } catch (Exception e) {
        }

        if (!this.successful) {
            // A non-200 status puts UNEXPECTED_ERROR ahead of the server's codes; a 500 reply with
            // errors ["x"] therefore yields two entries.
            if (statusCode != 200) {
                this.errors.add(com.zenberel.delivery.client.api.Error.UNEXPECTED_ERROR);
            }

            // isNull is true both for an absent key and for JSON null; getJSONArray throws if the
            // value is not an array.
            if (!this.json.isNull("errors")) {
                JSONArray jsonErrors = this.json.getJSONArray("errors");

                for(int i = 0; i < jsonErrors.length(); ++i) {
                    this.errors.add(com.zenberel.delivery.client.api.Error.fromLabel(JsonStrings.asString(jsonErrors.get(i))));
                }
            }

            // Parameter errors are read only for unsuccessful replies, while the warnings below
            // are read whether or not the reply succeeded.
            if (!this.json.isNull("parameter_errors")) {
                this.parameterErrors = this.parseParameterErrors(this.json.get("parameter_errors"));
                this.parameterErrorMap = this.parseParameterMap(this.json.get("parameter_errors"));
            }
        }

        if (!this.json.isNull("parameter_warnings")) {
            this.parameterWarnings = this.parseParameterErrors(this.json.get("parameter_warnings"));
            this.parameterWarningMap = this.parseParameterMap(this.json.get("parameter_warnings"));
        }

    }
}
