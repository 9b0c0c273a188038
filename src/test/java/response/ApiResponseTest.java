/*
 * Tests how ApiResponse reads a status code and a JSON body: the success flag, the session, the
 * server time as a Joda DateTime, and the error labels mapped to Error values.
 */
package response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenberel.delivery.client.api.Error;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseTest {

    @Test
    public void successfulReplyCarriesSessionAndServerTime() throws Exception {
        ApiResponse response = new ApiResponse(200,
                "{\"is_successful\":true,\"session\":\"s1\",\"server_datetime\":\"2026-01-02T03:04:05.000Z\",\"errors\":[]}");
        assertTrue(response.isSuccessful());
        assertEquals("s1", response.getSession());
        // Joda DateTime equality compares the instant and the chronology, so parsing the same
        // string gives an equal value.
        assertEquals(DateTime.parse("2026-01-02T03:04:05.000Z"), response.getServerDateTime());
    }

    @Test
    public void failedReplyListsItsErrorsAndAnUnknownLabelAsUnexpected() throws Exception {
        ApiResponse loggedOut = new ApiResponse(400,
                "{\"is_successful\":false,\"session\":null,\"errors\":[\"not_logged_in\",\"no_such_error\"]}");
        assertFalse(loggedOut.isSuccessful());
        assertNull(loggedOut.getSession());
        // Two labels give three errors. The assertions require an UNEXPECTED_ERROR first, then
        // NOT_LOGGED_IN, then UNEXPECTED_ERROR for the unknown label.
        assertEquals(3, loggedOut.getErrors().size());
        assertEquals(Error.UNEXPECTED_ERROR, loggedOut.getErrors().get(0));
        assertEquals(Error.NOT_LOGGED_IN, loggedOut.getErrors().get(1));
        assertEquals(Error.UNEXPECTED_ERROR, loggedOut.getErrors().get(2));
        // is_successful decides the result even with status 200, and a body with no errors array
        // still parses.
        assertFalse(new ApiResponse(200, "{\"is_successful\":false,\"session\":null}").isSuccessful());
    }
}
