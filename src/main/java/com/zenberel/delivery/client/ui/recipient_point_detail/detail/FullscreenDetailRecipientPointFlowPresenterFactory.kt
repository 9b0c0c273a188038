package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import factory.BaseFactory
import t4.m_2
import strings.StringProvider

class FullscreenDetailRecipientPointFlowPresenterFactory(): BaseFactory() {

    fun createPresenter(
        screenFactoryContract: FullscreenDetailRecipientPointFlowContract,
        fragment: FullscreenDetailRecipientPointFlowFragment,
        strings: StringProvider

    ): FullscreenDetailRecipientPointFlowPresenter {

        // The cast fails at runtime if the component's router is not an m_2.
        val router = fragment.getComponent().b() as m_2

        // Requires a parent fragment implementing DetailRecipientPointFragmentContract.
        val parentCoordinator = fragment.findFirstParentWithClass(DetailRecipientPointFragmentContract::class)

        return FullscreenDetailRecipientPointFlowPresenter(
            router,
            screenFactoryContract,
            parentCoordinator,
            strings
        )
    }
}
