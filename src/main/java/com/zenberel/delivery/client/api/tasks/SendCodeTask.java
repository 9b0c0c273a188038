/*
 * Holder of the request-context enum; the class is final and shows no instance members.
 */
package com.zenberel.delivery.client.api.tasks;

/**
 * Sends a verification code by SMS; the context tells the server what the code is for.
 */
public final class SendCodeTask {
    /**
     * Each constant carries a lowercase wire string returned by getName; renaming a constant leaves
     * that string unchanged, so edit the argument to change it.
     */
    public enum SmsRequestContext {
        SIGNUP("signup"),
        CREATE_ORDER("create_order"),
        RECOVER_PASSWORD("recover_password"),
        ACCOUNT_DELETE("account_delete");

        private final String name;

        SmsRequestContext(String name) {
            this.name = name;
        }

        /**
         * This differs from name(): CREATE_ORDER.name() is "CREATE_ORDER", while getName() returns
         * "create_order".
         */
        public String getName() {
            return name;
        }
    }
}
