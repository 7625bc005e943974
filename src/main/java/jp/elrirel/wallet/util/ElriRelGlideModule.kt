/*
 * Glide app module that routes Glide's URL image loads through the OkHttpClient held in Hilt's
 * singleton component. registerComponents gets that client through a Hilt entry point reached from
 * the application context and installs an OkHttp-backed loader for GlideUrl.
 */
package jp.elrirel.wallet.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class ElriRelGlideModule : AppGlideModule() {
    /**
     * Glide creates this module itself, outside Hilt injection, so the client is fetched through
     * this entry point rather than an injected field.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideEntryPoint {
        fun getOkHttpClient(): OkHttpClient
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val appContext = context.applicationContext.applicationContext
        // fromApplication resolves the entry point from the application context, which is why the
        // application context is taken first.
        val hiltEntryPoint = EntryPointAccessors.fromApplication(appContext, GlideEntryPoint::class.java)
        val client = hiltEntryPoint.getOkHttpClient()
        // replace removes any loaders already registered for GlideUrl to InputStream, so this one
        // handles every network request.
        glide.registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }
}
