/*
 * Gives back the downloaded file through an RxJava Single, which emits one File or an error.
 */
package com.zenberel.delivery.client.model.document

import io.reactivex.Single
import java.io.File

/** Downloads an order document by its URL into a local file. */
interface DocumentRepository {
    fun downloadDocument(url: String): Single<File>
}
