package com.zenberel.delivery.client.login_ui.restore.store.email

import da.BaseFactory

import t4.Router

import wa.StringProvider

class EmailPromptPresenterFactory : BaseFactory() {
    /**
     * The callback comes from the fragment's retained target and is null-unsafe unless
     * createFragment set it.
     */
    fun createPresenter(
        strings: StringProvider,
        fragment: EmailPromptFragment,
        router: Router,
    ) = EmailPromptPresenter(
        strings,
        fragment.retainedCoordinatorTarget,
        router,
    )
}
