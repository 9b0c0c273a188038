/*
 * Closed set of home-screen navigation effects: the message list, one conversation by its id, or a
 * new conversation.
 */
package io.intercom.android.sdk.m5.home.states

internal sealed class HomeUiEffects {
    data object NavigateToMessages : HomeUiEffects()
    data class NavigateToConversation(val conversationId: String) : HomeUiEffects()
    data object NavigateToNewConversation : HomeUiEffects()
}
