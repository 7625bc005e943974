/*
 * Downloads a Firebase Storage file by URL into memory and returns null for an empty path. Reads
 * are capped at 1048576 bytes, which is 1 MiB.
 */
package app.wallet.integration

import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.tasks.await

object StorageRegistrar {

    suspend fun downloadFile(path: String): ByteArray? =
        when {
            path.isEmpty() -> null
            else ->
                FirebaseStorage.getInstance().getReferenceFromUrl(path).getBytes(1048576L)
                    .await()
        }
}
