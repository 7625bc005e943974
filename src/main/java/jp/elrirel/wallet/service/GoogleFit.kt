/*
 * Reads daily step totals from Google Fit and manages the sign-in that grants Fit read access. The
 * scopes implied by fitOptions drive both hasGrantedScopes and the sign-in intent that startSignIn
 * launches. After that activity returns, the caller invokes onSignInSuccess, which emits true on
 * signedInState. syncSteps derives a start day from the AppConfig timestamps, caps it at 90 days
 * back, and requests one step bucket per day. It hands the result to GoogleFitStepsCallback along
 * with this view model.
 */
package jp.elrirel.wallet.service

import org.threeten.bp.ZonedDateTime as DateTime
import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import app.model.HealthCareData
import app.wallet.integration.GoogleFitStepsCallback
import util.endOfTheDay
import util.startOfTheDay
import util.toDateTime
import app.listeners.SingleEventLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.util.Logger2
import app.secure.AppConfig
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.TimeUnit

class GoogleFit(
        private val settings : AppConfig
) : BaseViewModel() {

    private val stepsData = SingleEventLiveData<List<HealthCareData>>()
    val steps : SingleEventLiveData<List<HealthCareData>>
        get() = stepsData

    private val signedIn = SingleEventLiveData<Boolean>()
    val signedInState : SingleEventLiveData<Boolean>
        get() = signedIn

    /**
     * Read-only access to raw and aggregated step deltas; impliedScopes of these options is the
     * scope set checked and requested below.
     */
    val fitOptions: FitnessOptions = FitnessOptions.builder()
                    .also {
                        it.addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                        it.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                    }
                    .build()

    /**
     * Prefers the last signed-in account and otherwise falls back to the account object Google
     * Sign-In builds for fitOptions; callers apply !! to the result.
     */
    private fun getLastSignedInAccount(context: Context) : GoogleSignInAccount? {

        val lastAccount = GoogleSignIn.getLastSignedInAccount(context)

        lastAccount?.let {
            Logger2.debug("最後にサインインしたアカウントが存在するのでそれを返します。")
            return it
        }

        Logger2.debug("最後にサインインしたアカウントが存在しません。")

        return GoogleSignIn.getAccountForExtension(context, fitOptions)
    }

    /**
     * Returns true only when the account's granted scopes include every scope implied by
     * fitOptions, checked as plain set containment.
     */
    fun hasGrantedScopes(context: Context): Boolean {
        val account = getLastSignedInAccount(context)!!
        val options = fitOptions
        Preconditions.checkNotNull(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val scopes = options.impliedScopes.toTypedArray()

        // every scope the fitness options need must already be granted to the account
        val requiredScopes = HashSet<Scope>()
        Collections.addAll(requiredScopes, *scopes)
        return HashSet(account.grantedScopes).containsAll(requiredScopes)
    }

    /**
     * Builds sign-in options carrying every implied scope, pinned to the current account's e-mail
     * when it has one, and starts the sign-in activity.
     */
    fun startSignIn(activity: FragmentActivity) {

        val account = getLastSignedInAccount(activity)!!
        val options = fitOptions
        Preconditions.checkNotNull(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val scopes = options.impliedScopes.toTypedArray()
        Preconditions.checkNotNull(scopes, "Please provide at least one scope")

        val signInOptions = GoogleSignInOptions.Builder()

        // requestScopes takes one scope plus varargs, so it is only called when at least one scope
        // exists.
        if (scopes.count() > 0) {
            signInOptions.requestScopes(scopes[0], *scopes)
        }

        // the sign-in is bound to the account's e-mail address when there is one
        if (!TextUtils.isEmpty(account.email)) {
            signInOptions.setAccountName(account.email!!)
        }

        val client = GoogleSignIn.getClient(activity, signInOptions.build())
        val signInIntent: Intent = client.signInIntent
        // The activity's result handler receives the outcome under this request code.
        activity.startActivityForResult(signInIntent, 51234)
    }

    fun syncSteps(context: Context) {

        // Timestamps are epoch seconds, and 0 means steps were never synced, so the day
        // health-care use began is used instead.
        val startAt = if (settings.healthCareLastSyncedAt != 0L) {
            settings.healthCareLastSyncedAt
        } else {
            Logger2.debug("前回ヘルスケアを取得した日付はないため、ヘルスケアの利用開始日を基準とします")
            settings.healthCareStartedAt
        }.let {
            // For example, a start 120 days ago is replaced by now minus 90 days, which keeps the
            // current time of day. A start 10 days ago is truncated to the start of that day.
            val minimum = DateTime.now().minusDays(90)

            if (it >= minimum.toEpochSecond()) {
                it.toDateTime().startOfTheDay()
            } else {
                Logger2.debug("歩数の前回取得日またはヘスルケア利用開始日から90日以上経過しているため、90日前を基準とします。")
                minimum
            }
        }

        Logger2.debug("歩数の前回取得日を $startAt とします。")

        // Starts one day earlier so the previous day is read again, unless that day predates
        // healthCareStartedAt. For example, if use began at 10:00 on day X and nothing was synced
        // yet, the start of day X−1 is earlier than that moment, so the start of day X is used.
        val syncStartAt = startAt.minusDays(1).startOfTheDay().let {
            if (settings.healthCareStartedAt > it.toEpochSecond()) {
                startAt.startOfTheDay()
            } else {
                it
            }
        }

        // The range always runs to the end of the current day.
        val syncEndAt = DateTime.now().endOfTheDay()

        Logger2.debug("GoogleFitから取得する歩数の期間は $syncStartAt 〜 $syncEndAt です。")

        // The Fit request takes milliseconds, while the date values give epoch seconds.
        val startMillis = TimeUnit.SECONDS.toMillis(syncStartAt.toEpochSecond())
        val endMillis = TimeUnit.SECONDS.toMillis(syncEndAt.toEpochSecond())

        // step deltas are aggregated into daily step totals, one bucket per day, so each returned
        // bucket holds one day's step total. The builder throws when the start is not positive or
        // the end is not after it.
        val request = DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startMillis, endMillis, TimeUnit.MILLISECONDS)
                .build()

        val account = getLastSignedInAccount(context)!!
        Fitness.getHistoryClient(context, account).readData(request)
                .addOnSuccessListener(GoogleFitStepsCallback(this))
    }

    /**
     * Called once the sign-in activity succeeds; it publishes true on signedInState for observers.
     */
    fun onSignInSuccess(context: Context) {
        GoogleSignIn.getAccountForExtension(context, fitOptions)
        Logger2.debug("Googleサインインに成功しました。")
        signedIn.setValue(true)
    }
}
