/*
 * Wraps one MessagingClientEvent, created through a builder whose event stays null unless setEvent
 * is called; toBytes returns the array that L_2.a produces for the wrapper.
 */
package messaging;

import com.google.firebase.messaging.L_2;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEvent {
    /**
     * Built with no event set, so it wraps null.
     */
    private static final ClientEvent DEFAULT = ClientEvent.builder().build();

    private final MessagingClientEvent event;

    ClientEvent(MessagingClientEvent event) {
        this.event = event;
    }

    public static Builder builder() {
        return new Builder();
    }

    public MessagingClientEvent getEvent() {
        return event;
    }

    public byte[] toBytes() {
        return L_2.a(this);
    }

    /** Builder for {@link ClientEvent}. */
    public static final class Builder {
        private MessagingClientEvent event;

        Builder() {
            this.event = null;
        }

        public ClientEvent build() {
            return new ClientEvent(event);
        }

        /**
         * Returns the same builder so calls can chain; a later call replaces the earlier value.
         */
        public Builder setEvent(MessagingClientEvent value) {
            this.event = value;
            return this;
        }
    }
}
