/*
 * Backs the stamp-rally screens: it loads the public and participated rallies, the selected rally
 * with its stamps and acquisition state, and runs participation and reward exchange through
 * RallyUseCase and its stores. Every request runs inside a coroutine started with launch, and each
 * Result2 or Result is unwrapped into a private MutableLiveData, while most failures post their
 * ApiErrorHandler to the error stream. Each stream has a read-only view for observers and, for
 * several, a writable alias; both return the same instance. onCreate fills the list streams,
 * selectRally and its wrappers fill the selected rally, and the helper functions change stamps and
 * spots in place.
 */
package jp.elrirel.wallet.presentation.view.rally

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.Result
import app.model.Result2
import app.model.RallyReward
import app.model.RallyStampAcquireStatus
import app.model.StampSpot
import app.repository.FindAllRallyStampsTask
import app.rally.findForStampList
import app.rally.refreshAfterAcquireStamp
import app.repository.FindMerchantMapStyleContinuation
import app.repository.ParticipateRallyContinuation
import app.repository.rallyExchangeCoroutine
import app.usecase.RallyUseCase
import com.google.android.gms.maps.model.LatLng
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

/**
 * Holds one rally use case; its rallyStore and merchantStore run the individual requests, each
 * given a description string as its first argument.
 */
class RallyViewModel(val repository: RallyUseCase) : BaseViewModel() {

    private val _rallies = MutableLiveData<List<Rally>>()
    val ralliesView: LiveData<List<Rally>>
        get() = _rallies

    private val _participatingRallies = MutableLiveData<List<Rally>>()
    val participatingRalliesView: LiveData<List<Rally>>
        get() = _participatingRallies

    private val _expiredRallies = MutableLiveData<List<Rally>>()
    val expiredRalliesView: LiveData<List<Rally>>
        get() = _expiredRallies

    private val _loaded = MutableLiveData<Boolean>()
    val loadedView: LiveData<Boolean>
        get() = _loaded

    private val _stamps = MutableLiveData<List<RallyStamp>?>()
    val stampsView: LiveData<List<RallyStamp>?>
        get() = _stamps

    private val _selectedRally = MutableLiveData<Rally>()
    val selectedRallyView: LiveData<Rally>
        get() = _selectedRally

    private val _errorMessage = MutableLiveData<String>()
    val errorMessageView: LiveData<String>
        get() = _errorMessage

    private val _stampItems = MutableLiveData<List<StampSpot>>()
    val stampItemsView: LiveData<List<StampSpot>>
        get() = _stampItems

    private val _rallyStamp = MutableLiveData<RallyStamp>()
    val rallyStampView: LiveData<RallyStamp>
        get() = _rallyStamp

    private val _participateDone = SingleEventLiveData<Boolean>()
    val participateDoneView: LiveData<Boolean>
        get() = _participateDone

    private val _sheetVisible = SingleEventLiveData<Boolean>()
    val sheetVisibleView: LiveData<Boolean>
        get() = _sheetVisible

    private val _mapMarkers = SingleEventLiveData<List<RallyReward>>()
    val mapMarkersView: LiveData<List<RallyReward>>
        get() = _mapMarkers

    private val _errorEvent = MutableLiveData<ApiErrorHandler>()
    val errorEventView: LiveData<ApiErrorHandler>
        get() = _errorEvent

    /**
     * A plain Java field with no accessors; userLocation reads this same value, so whatever sets
     * the map centre also sets the position used for stamps.
     */
    @JvmField
    var mapCenter: LatLng? = null

    /** The writable streams, under the names the rally screens and refresh coroutines use. */
    val selectedRally: MutableLiveData<Rally> get() = _selectedRally
    /**
     * Each alias returns the same instance as its View property, so a value written here reaches
     * the observers of that view.
     */
    val stamps: MutableLiveData<List<RallyStamp>?> get() = _stamps
    val stampItems: MutableLiveData<List<StampSpot>> get() = _stampItems
    val rallyStamp: MutableLiveData<RallyStamp> get() = _rallyStamp
    val participatingRallies: MutableLiveData<List<Rally>> get() = _participatingRallies
    val expiredRallies: MutableLiveData<List<Rally>> get() = _expiredRallies
    val errorEvent: MutableLiveData<ApiErrorHandler> get() = _errorEvent

    /** The rally use case, under the name the stamp refresh reads it by. */
    val rallyRepository: RallyUseCase get() = repository
    val rallies: MutableLiveData<List<Rally>> get() = _rallies
    /**
     * The type is inferred as SingleEventLiveData, so callers get that type rather than plain
     * MutableLiveData.
     */
    val mapMarkers get() = _mapMarkers
    val participateDone get() = _participateDone

    override fun onCreate(owner: LifecycleOwner) {
        launch {
            // All three requests start together; the two list results are awaited first and the
            // map style last, so the lists are posted without waiting for the style.
            val ralliesAsync = async {
                repository.findAllPublicRallies()
            }
            val participateRalliesAsync = async {
                repository.findAllParticipateRallies()
            }
            val mapStyleAsync = async {
                repository.merchantStore.execWithResult("Google MapスタイルJSON取得", FindMerchantMapStyleContinuation(repository.merchantStore))
            }

            val publicRallies = ralliesAsync.await().run {
                when (this) {
                    is Result2.Success -> {
                        value
                    }
                    is Result2.Failure -> {
                        _errorEvent.value = error
                        // A failed public list ends the coroutine before any list is posted, so
                        // loadedView stays unset and the participated result is never read.
                        return@launch
                    }
                }
            }

            /** 参加していたスタンプラリー、参加期間外のスタンプラリー(期限切れ、交換済み含む) */
            var participatingRallies: List<Rally>? = null
            var expiredRallies: List<Rally>? = null

            participateRalliesAsync.await().run {
                when (this) {
                    is Result2.Success -> {
                        // Each participated rally is replaced by its detail before filtering,
                        // because both filters read the detail's period, participation and
                        // exchange flags.
                        val allRallies = awaitRallies(value)
                        participatingRallies = filterParticipatingRallies(allRallies)
                        expiredRallies = filterExpiredRallies(allRallies)
                    }
                    is Result2.Failure -> {
                        /** ここではエラーのみを表示する */
                        _errorEvent.value = error
                    }
                }
            }

            _rallies.value = publicRallies
            // After a participated-list failure both variables are still null, so null is posted
            // to both streams while the public list is still shown.
            _participatingRallies.value = participatingRallies
            _expiredRallies.value = expiredRallies
            // Reached only when the public list loaded.
            _loaded.value = true

            when (val r = mapStyleAsync.await()) {
                is Result2.Success -> {
                    // The style string from the merchant store is published on errorMessageView.
                    _errorMessage.value = r.value
                }
                is Result2.Failure -> {
                    /** ひとまずスタイル適用失敗は無視する */
                    return@launch
                }
            }
        }
    }

    /**
     * スタンプラリーリスト詳細情報を取得する
     */
    suspend fun awaitRallies(rallies: List<Rally>): List<Rally> = coroutineScope {
        // Details load concurrently, one async per rally; awaitAll returns them in input order and
        // a failed lookup keeps the original rally, so the result always matches the input in size
        // and order, and an empty input gives an empty list.
        rallies.map { rally ->
            async {
                when (val result = repository.findRallyDetail(rally.id)) {
                    is Result2.Success -> result.value
                    is Result2.Failure -> rally
                }
            }
        }.awaitAll()
    }

    /**
     * スタンプラリー詳細とスタンプ一覧を取得する
     */
    fun selectRally(rallyId: Long) {
        launch {
            // The detail must load first because its isParticipate and isExchanged flags decide
            // whether acquisition status is requested at all.
            val rally = repository.findRallyDetail(rallyId).run {
                when (this) {
                    is Result2.Success -> value
                    is Result2.Failure -> {
                        _errorEvent.value = error
                        return@launch
                    }
                }
            }

            val stampsAsync = async {
                repository.rallyStore.execWithResult("スタンプ一覧取得", FindAllRallyStampsTask(repository.rallyStore, rallyId))
            }

            // Example: a rally that was neither joined nor exchanged gets no status request, so
            // its stamps are attached without acquired state.
            val acquireAsync = if (rally.isParticipate || rally.isExchanged) {
                async {
                    repository.findRallySpotStatus(rallyId)
                }
            } else null

            val stamps = stampsAsync.await().run {
                when (this) {
                    is Result2.Success -> value
                    is Result2.Failure -> {
                        _errorEvent.value = error
                        // A stamp-list failure ends the coroutine, so the previous selection stays
                        // in place.
                        return@launch
                    }
                }
            }

            if (acquireAsync == null) {
                rally.stamps = stamps
            } else {
                acquireAsync.await().run {
                    when (this) {
                        is Result2.Success -> {
                            // Status is merged into the freshly fetched stamps before they are
                            // attached to the rally.
                            stamps.applyAcquiredStatus(value)
                            rally.stamps = stamps
                        }
                        is Result2.Failure -> {
                            // On a status failure the error is posted, but the rally is still
                            // selected below without the fetched stamps attached.
                            _errorEvent.value = error
                        }
                    }
                }
            }

            /** ロードしたスタンプラリーを選択状態にする */
            _selectedRally.value = rally
        }
    }

    /** The user's last known position (set as the map centre), for acquiring stamps by location. */
    val userLocation: LatLng? get() = mapCenter

    /** Reloads the rally and the stamp after a stamp was acquired. */
    fun loadStamp(rallyId: Long, stampId: Long) {
        // this@RallyViewModel passes the view model itself, because inside launch the plain this
        // is the coroutine scope.
        launch { refreshAfterAcquireStamp(this@RallyViewModel, rallyId, stampId) }
    }

    /** The selected rally, under the name the rally detail click handler reads it by. */
    val rally: MutableLiveData<Rally> get() = _selectedRally

    /** Loads the rally's detail and stamps and selects it. */
    fun findRallyDetailAndStamps(rallyId: Long) = selectRally(rallyId)

    /** Loads the selected rally again; nothing when no rally is selected. */
    fun refresh() {
        // Only the id is reused, so selectRally fetches fresh detail, stamps and status and
        // replaces the selection.
        selectedRally.value?.let { selectRally(it.id) }
    }

    /** Labels the rally's stamp spots for the stamp list. */
    fun findForStampList(rally: Rally, stamps: List<RallyStamp>) {
        // Here this is the launched coroutine's scope, unlike loadStamp, which passes the view
        // model.
        launch { findForStampList(this, rally, stamps) }
    }

    /** A stamp picked on the map becomes the stamp the detail screen shows. */
    fun acquireStamp(rallyId: Long, stamp: RallyStamp) {
        _rallyStamp.value = stamp
    }

    /** スタンプスポットに取得済み状態とラベル(シーケンス番号 + A, B, ...)をセットする */
    fun applyStampLabels(spots: List<StampSpot>, stamps: List<RallyStamp>) {
        // Each run of equal seq values gets letters from A: matched stamps with seq 1, 1, 2 give
        // 1A, 1B, 2A. Spots without a matching stamp are skipped and use no letter. The letter
        // resets only when seq differs from the last matched stamp, so equal values must be
        // adjacent in spots to share one series; 1, 2, 1 gives 1A, 2A, 1A.
        var seq = 0L
        var suffix = 'A'
        spots.forEach { spot ->
            stamps.find { t -> t.id == spot.stampId }?.let { stamp ->
                spot.isAcquired = stamp.isAcquired
                // seq starts at 0, so a first stamp with seq 0 keeps the initial A without a
                // reset.
                if (stamp.seq != seq) {
                    seq = stamp.seq
                    suffix = 'A'
                }
                spot.seq = "$seq$suffix"
                suffix++
            }
        }
    }

    /** 全スタンプの取得済み状態と取得日時をセットする */
    fun List<RallyStamp>.applyAcquiredStatus(acquireStatuses: List<RallyStampAcquireStatus>) {
        // Stamps are changed in place: a status whose stampId matches no stamp is ignored, stamps
        // without a status keep their values, and when two statuses share an id the later one
        // wins.
        acquireStatuses.forEach { acquiredStamp ->
            find { t -> t.id == acquiredStamp.stampId }?.apply {
                isAcquired = acquiredStamp.isAcquired
                acquiredAt = acquiredStamp.acquiredAt
            }
        }
    }

    /** Exchanges a completed rally's stamps for its rewards; [mapMarkers] gets what was granted. */
    fun exchange(rallyId: Long) {
        // On success the granted rewards are posted once to mapMarkers; the rally lists and the
        // selection are not reloaded here.
        launch {
            val store = repository.rallyStore
            // The store supplies the wallet number to the block, which returns the exchange call's
            // result for the when below.
            when (val result = store.execWithResultArgWalletNo("スタンプラリーID: $rallyId の特典交換") { walletNo ->
                store.rallyExchangeCoroutine(rallyId, walletNo)
            }) {
                is Result2.Success -> _mapMarkers.value = result.value
                is Result2.Failure -> _errorEvent.value = result.error
            }
        }
    }

    /**
     * Sends the participation request through rallyStore with the wallet number and sets
     * participateDone to true when it completes.
     */
    fun participate(rallyId: Long) {
        launch {
            // Result.Empty means the participation request succeeded; a Result.Failure carries the
            // error handler to show.
            repository.rallyStore.execWithCompleteArgWalletNo(
                "スタンプラリーID: ${rallyId} のへの参加申請",
                ParticipateRallyContinuation(repository.rallyStore, rallyId)
            ).run {
                when (this) {
                    is Result.Empty -> {
                        _participateDone.setValue(true)
                    }
                    is Result.Failure -> {
                        _errorEvent.value = value
                    }
                }
            }
        }
    }

    /**
     * 参加済みのスタンプラリーリスト
     */
    fun filterParticipatingRallies(rallies: List<Rally>) = ArrayList<Rally>().apply {
        // A rally counts here when joined and still in its period; an exchanged rally that is in
        // period and joined also passes the expired filter, so the two lists can overlap.
        rallies.forEach {
            if (!it.isOutOfPeriod && it.isParticipate) {
                add(it)
            }
        }
    }

    /**
     * 期限切れ＆交換済みスタンプラリーリスト
     */
    fun filterExpiredRallies(rallies: List<Rally>) = ArrayList<Rally>().apply {
        rallies.forEach {
            // Example: isOutOfPeriod false with isExchanged true lands here even when
            // isParticipate is true, and isOutOfPeriod true lands here whatever the participation.
            if (it.isOutOfPeriod || it.isExchanged) {
                add(it)
            }
        }
    }

}
