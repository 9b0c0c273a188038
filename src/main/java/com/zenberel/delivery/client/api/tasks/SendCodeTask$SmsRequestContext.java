package com.zenberel.delivery.client.api.tasks;

/**
 * Each constant carries a lowercase wire string returned by getName; renaming a constant leaves
 * that string unchanged, so edit the argument to change it.
 */
public enum SendCodeTask$SmsRequestContext {
    SIGNUP("signup"),
    CREATE_ORDER("create_order"),
    RECOVER_PASSWORD("recover_password"),
    ACCOUNT_DELETE("account_delete");

    private final String name;

    SendCodeTask$SmsRequestContext(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
