/*
 * Reads the merchant marker icon's storage URL from the favorites store and, when one is set,
 * downloads its bytes from Firebase Storage.
 */
package app.repository

import app.model.Result2
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import kotlinx.coroutines.tasks.await
import app.util.Logger2

class FindMarkerIconContinuation(private val repository: MerchantRepository) : suspend () -> Result2<ByteArray?> {
    override suspend fun invoke(): Result2<ByteArray?> {
        val imageUrl = repository.favoritesStore.loadMerchantMarkerIcon()
        Logger2.log("取得したマーカー画像のURL: $imageUrl")
        // An empty URL yields Success(null) with no download attempted.
        val bytes = if (imageUrl.isEmpty()) {
            null
        } else {
            // The download fails if the object exceeds 102,400 bytes, and await rethrows that
            // failure.
            Firebase.storage.getReferenceFromUrl(imageUrl).getBytes(102_400).await()
        }
        return Result2.Success(bytes)
    }
}
