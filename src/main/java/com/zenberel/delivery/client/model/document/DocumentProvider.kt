/*
 * Downloads a PDF through DocumentApi and writes it to a downloaded_pdfs folder under the app's
 * external Downloads directory, emitting the saved File.
 */
package com.zenberel.delivery.client.model.document

import android.net.Uri
import android.os.Environment
import core.AppContextHolder
import io.reactivex.Single
import okhttp3.ResponseBody
import ru.mibetec.base.model.network.ApiFactory
import java.io.File
import java.io.IOException

class DocumentProvider(apiBuilder: ApiFactory) : DocumentRepository {

    private val api: DocumentApi = apiBuilder.createApi(DocumentApi::class.java, addInterceptors = false)
    private val downloadDirectory = File(
        AppContextHolder.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "downloaded_pdfs"
    )

    override fun downloadDocument(url: String): Single<File> {
        return api.downloadDocument(url)
            .map { responseBody: ResponseBody -> responseBody.use {
                val inputStream = responseBody.byteStream()
                downloadDirectory.mkdirs()

                val uri = Uri.parse(url)
                // The name is the last path segment plus the order_id query value, so
                // ".../invoice?order_id=7" gives "invoice_7.pdf". A missing part becomes the text
                // "null".
                val file = File(downloadDirectory, "${uri.lastPathSegment}_${uri.getQueryParameter("order_id")}.pdf")
                // Rejects a name that resolves outside the download folder, such as a decoded
                // segment containing "../".
                if (!file.canonicalPath.startsWith(downloadDirectory.canonicalPath + File.separator)) {
                    throw IOException("Document file name is outside of download directory")
                }
                // An earlier file with the same name is replaced.
                file.delete()

                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val byteCount = inputStream.read(buffer)
                        // read returns -1 at the end of the stream. Until then, the data is copied
                        // in 8 KB chunks.
                        if (byteCount <= 0) break
                        output.write(buffer, 0, byteCount)
                    }
                }

                file
            } }
    }
}
