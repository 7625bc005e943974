package jp.elrirel.wallet.service

import datetime.DateTime
import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import app.model.HealthCareData
import app.wallet.integration.GoogleFitStepsCallback
import util.endOfTheDay
import util.startOfTheDay
import util.toDateTime
import app.listeners.SingleEventLiveData
import h4.b_2
import h4.d_2
import i4.m
import jp.elrirel.wallet.presentation.view.BaseViewModel
import logging.Logger2
import q3.f_2
import r3.h_2
import r3.n_2
import config.AppConfig
import w3.g0_2
import w3.q_2
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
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

    val fitOptions: b_2 = b_2(
            b_2.a_2()
                    .also {
                        it.a(DataType.e)
                        it.a(DataType.F)
                    }
    )

    private fun getLastSignedInAccount(context: Context) : GoogleSignInAccount? {

        val storage = n_2.b(context)
        val lastAccount = synchronized(storage) { storage.b }

        lastAccount?.let {
            Logger2.debug("最後にサインインしたアカウントが存在するのでそれを返します。")
            return it
        }

        Logger2.debug("最後にサインインしたアカウントが存在しません。")

        return com.google.android.gms.auth.api.signin.a_2.a(context, fitOptions)
    }

    fun hasGrantedScopes(context: Context): Boolean {
        // Throws when no account can be found or built for the fitness options.
        val account = getLastSignedInAccount(context)!!
        val options = fitOptions
        q_2.j(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val scopes = com.google.android.gms.auth.api.signin.a_2.b(options.a())

        // every scope the fitness options need must already be granted to the account
        val requiredScopes = HashSet<Scope>()
        Collections.addAll(requiredScopes, *scopes)
        // True only when the account's granted scopes cover every scope required by fitOptions.
        return HashSet(account.s).containsAll(requiredScopes)
    }

    fun startSignIn(activity: FragmentActivity) {

        val account = getLastSignedInAccount(activity)!!
        val options = fitOptions
        q_2.j(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val scopes = com.google.android.gms.auth.api.signin.a_2.b(options.a())
        q_2.j(scopes, "Please provide at least one scope")

        val scopeSet = HashSet<Scope>()
        val extensions = HashMap<Int, r3.a_2>()

        if (scopes.count() > 0) {
            scopeSet.add(scopes[0])
            scopeSet.addAll(Arrays.asList(*scopes))
        }

        // the sign-in is bound to the account's e-mail address when there is one
        val signInAccount = if (!TextUtils.isEmpty(account.d)) {
            val email = account.d
            q_2.i(email)
            q_2.f(email)
            Account(email, "com.google")
        } else {
            null
        }

        // When both of these scopes are requested, the second is dropped so only the first
        // remains.
        if (scopeSet.contains(GoogleSignInOptions.x)) {
            val conflictingScope = GoogleSignInOptions.w
            if (scopeSet.contains(conflictingScope)) {
                scopeSet.remove(conflictingScope)
            }
        }

        val signInOptions = GoogleSignInOptions(3, ArrayList(scopeSet), signInAccount, false, false, false, null, null,
                extensions, null)

        val client = q3.a_2(activity, signInOptions)
        val clientContext = client.a
        // The sign-in intent form depends on the client's mode; unknown modes fall back to a
        // no-implementation action.
        val signInIntent: Intent = when (f_2.a[client.d() - 1]) {
            1 -> {
                val clientOptions = client.d
                h_2.a.a("getFallbackSignInIntent()")
                h_2.a(clientContext, clientOptions).also {
                    it.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
            }
            2 -> h_2.a(clientContext, client.d)
            else -> {
                val clientOptions = client.d
                h_2.a.a("getNoImplementationSignInIntent()")
                h_2.a(clientContext, clientOptions).also {
                    it.action = "com.google.android.gms.auth.NO_IMPL"
                }
            }
        }
        // The result comes back to the activity under request code 51234, which must match its
        // result handling.
        activity.startActivityForResult(signInIntent, 51234)
    }

    fun syncSteps(context: Context) {

        // The start point is the last sync time, or the health-care start time when no sync has
        // happened yet (zero means never synced).
        val startAt = if (settings.healthCareLastSyncedAt != 0L) {
            settings.healthCareLastSyncedAt
        } else {
            Logger2.debug("前回ヘルスケアを取得した日付はないため、ヘルスケアの利用開始日を基準とします")
            settings.healthCareStartedAt
        }.let {
            // Reads are capped at 90 days back; an older start is replaced by exactly now minus 90
            // days, not rounded to the start of that day.
            val minimum = DateTime.now().minusDays(90)

            if (it >= minimum.toEpochSecond()) {
                it.toDateTime().startOfTheDay()
            } else {
                Logger2.debug("歩数の前回取得日またはヘスルケア利用開始日から90日以上経過しているため、90日前を基準とします。")
                minimum
            }
        }

        Logger2.debug("歩数の前回取得日を $startAt とします。")

        // One extra day is re-read before the start so a partly counted last day is fetched again,
        // unless that would reach before the health-care start time.
        val syncStartAt = startAt.minusDays(1).startOfTheDay().let {
            if (settings.healthCareStartedAt > it.toEpochSecond()) {
                startAt.startOfTheDay()
            } else {
                it
            }
        }

        // The range always ends at the end of today, so today's partial total is included.
        val syncEndAt = DateTime.now().endOfTheDay()

        Logger2.debug("GoogleFitから取得する歩数の期間は $syncStartAt 〜 $syncEndAt です。")

        val detailedDataTypes = ArrayList<DataType>()
        val detailedDataSources = ArrayList<DataSource>()
        val aggregatedDataTypes = ArrayList<DataType>()
        val aggregatedDataSources = ArrayList<DataSource>()

        // step deltas are aggregated into daily step totals
        val stepDelta = DataType.e
        val stepAggregate = DataType.F
        q_2.j(stepDelta, "Attempting to use a null data type")
        // A data type may not be both detailed and aggregated; the detailed list is empty here, so
        // this always passes.
        q_2.k("Cannot add the same data type as aggregated and detailed", !detailedDataTypes.contains(stepDelta))
        // Step deltas must map to the daily step aggregate type; any other mapping throws before a
        // request is built.
        val outputType = m.a[stepDelta]
                ?: throw IllegalArgumentException("Unsupported input data type specified for aggregation: $stepDelta")
        q_2.c(outputType == stepAggregate, "Invalid output aggregate data type specified: %s -> %s", stepDelta,
                stepAggregate)
        if (!aggregatedDataTypes.contains(stepDelta)) {
            aggregatedDataTypes.add(stepDelta)
        }

        val startMillis = TimeUnit.SECONDS.toMillis(syncStartAt.toEpochSecond())
        val endMillis = TimeUnit.SECONDS.toMillis(syncEndAt.toEpochSecond())
        // One bucket per day, so each returned bucket holds one day's step total.
        val bucketDurationMillis = TimeUnit.DAYS.toMillis(1)

        q_2.k("Must add at least one data source (aggregated or detailed)",
                detailedDataSources.isNotEmpty() || detailedDataTypes.isNotEmpty() ||
                        aggregatedDataSources.isNotEmpty() || aggregatedDataTypes.isNotEmpty())
        // Start must be positive and end strictly after it; both are epoch milliseconds derived
        // from seconds.
        check(startMillis > 0L) { String.format("Invalid start time: %s", startMillis) }
        check(endMillis > 0L && endMillis > startMillis) { String.format("Invalid end time: %s", endMillis) }
        if (aggregatedDataSources.isEmpty()) {
            aggregatedDataTypes.isEmpty()
        }

        val request = j4.a_2(detailedDataTypes, detailedDataSources, startMillis, endMillis, aggregatedDataTypes,
                aggregatedDataSources, 1, bucketDurationMillis, null, 0, false, false, null, ArrayList(), ArrayList())

        // Throws if no account is found; callers are expected to have signed in first.
        val account = getLastSignedInAccount(context)!!
        h4.a_2.a
        val api = h4.c_2(context, d_2(context, account)).h

        val call = t4.n_2(api, request)
        api.a(call)
        val resultConverter = w3.h0_2(k4.a_2())
        val source = k5.h_2<k4.a_2>()

        call.b(g0_2(call, source, resultConverter))
        // Results are delivered asynchronously to GoogleFitStepsCallback, not returned from this
        // method.
        source.a.h(GoogleFitStepsCallback(this))
    }

    fun onSignInSuccess(context: Context) {
        // Called for its side effect with the fitness options before the signed-in state is
        // published.
        com.google.android.gms.auth.api.signin.a_2.a(context, fitOptions)
        Logger2.debug("Googleサインインに成功しました。")
        // Observers see this once, since the value is held in a single-event live data.
        signedIn.value = true
    }
}
