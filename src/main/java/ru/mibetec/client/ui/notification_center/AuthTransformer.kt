package ru.mibetec.client.ui.notification_center

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract

/** Runs a call of the signed-in user only while the user is signed in. */
fun AuthProviderContract.authSingleTransformer() = CompletableTransformer { upstream ->
    Completable.defer { if (isLoggedIn()) upstream else Completable.complete() }
}
