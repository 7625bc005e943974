package app.wallet.integration

import kotlinx.coroutines.tasks.await
import z7.r_2

object StorageRegistrar : z7.f_2<Any> {

    /**
     * An empty path returns null without a request; downloads are capped at 1048576 bytes, 1 MiB.
     */
    suspend fun downloadFile(path: String): ByteArray? =
        when {
            path.isEmpty() -> null
            else ->
                d3.k_2.k().b(path).d(1048576L)
                    .await()
        }

    override fun d(componentContainer: r_2) : Any {
        val libraryVersions =
            componentContainer.i(o9.d_2::class.java)

        // The shared registrar is created lazily once, guarded by its class lock
        var registrar: o9.c_2? = o9.c_2.c
        if (registrar == null) {
            synchronized(o9.c_2::class.java) {
                registrar = o9.c_2.c
                if (registrar == null) {
                    registrar = o9.c_2(0)
                    o9.c_2.c = registrar
                }
            }
        }

        return o9.b_2(libraryVersions, registrar)
    }
}
