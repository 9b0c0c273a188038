/*
 * Supplies the DocumentRepository implementation, built as a DocumentProvider from the given
 * ApiFactory.
 */
package com.zenberel.delivery.client.model.document

import ru.mibetec.base.model.network.ApiFactory

class DocumentProviderFactory {

    fun createDocumentProvider(apiBuilder: ApiFactory): DocumentRepository {
        return DocumentProvider(apiBuilder)
    }
}
