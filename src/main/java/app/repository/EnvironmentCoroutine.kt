/*
 * Fetches the environment feature flags from servicesApi and copies the five flags into the app's
 * Environment model. EnvironmentCoroutine wraps this as a zero-argument suspend function, and exec
 * is an alias for invoke.
 */
package app.repository

import app.model.Environment as Environment2
import app.model.Result2

suspend fun AppSettingRepository.findEnvironment(): Result2<Environment2> {

    val environment = servicesApi.getEnvironment()
    // No failure Result2 is built here, so errors from getEnvironment propagate as exceptions.
    return environment.let {
        Result2.Success(
                Environment2(
                        it.usePhoneAuth,
                        it.useUserAttribute,
                        it.useBookTicket,
                        it.useStampRally,
                        it.usePremiumCoupon
                )
        )
    }
}

class EnvironmentCoroutine(private val repository: AppSettingRepository) : suspend () -> Result2<Environment2> {
    override suspend fun invoke() = repository.findEnvironment()
    suspend fun exec() = invoke()
}
