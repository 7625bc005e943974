/*
 * Holds the merchant search state for every screen of the store tab. onCreate starts several
 * independent loads whose results land in live data that is exposed read-only and cast back to
 * mutable to be written. The search methods only record a SearchType, with its condition stored in
 * the enum constant's mutable extra; searchByLocation later reads that type and either runs a
 * search coroutine or filters the loaded area groups, then publishes to searchResults. Because the
 * extra sits on an enum constant, it is one value shared by every reference to that constant, and
 * the last writer wins. The history lists come straight from the data store DAOs, sorted newest
 * first.
 */
package jp.elrirel.wallet.presentation.view.merchant.search

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.data.entity.MerchantSearchAreaHistoryEntity
import app.listeners.SingleEventLiveData
import app.merchant.search.FindByCategoryCoroutine
import app.merchant.search.FindByFavoriteCoroutine
import app.merchant.search.FindByKeywordCoroutine
import app.merchant.search.FindByTagCoroutine
import app.merchant.search.SearchType
import app.merchant.search.findNearAreaLocationsCoroutine
import app.merchant.search.findNearByCoroutine
import app.merchant.search.initLoadAreaLocationCoroutine
import app.merchant.search.initLoadCategoryCoroutine
import app.merchant.search.saveAreaHistoryCoroutine
import app.merchant.search.saveHistoryCoroutine
import app.model.ApiErrorHandler
import app.model.Area2
import app.model.AreaHistoryItem
import app.model.Category3
import app.model.GeoPoint
import app.model.Merchant2
import app.model.MerchantNameQuery
import app.model.Result2
import app.model.Tag2
import app.repository.FindMarkerIconContinuation
import app.repository.FindMerchantFiltersContinuation
import app.repository.FindMerchantMapStyleContinuation
import app.repository.findMerchantTagList
import app.repository.findNew
import app.repository.loadMerchantSummaryList
import app.usecase.MerchantUseCase
import jp.elrirel.wallet.model.MerchantSearchFilter
import jp.elrirel.wallet.model.MerchantSearchFilters
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

/**
 * State of the merchant search shared by MainActivity's store tab: the search top, keyword, area,
 * category and result screens all read the same instance.
 */
class MerchantSearchViewModel(
    val context: Context,
    val useCase: MerchantUseCase,
) : BaseViewModel() {

    /** The search use case; the search coroutines call it under this name. */
    val merchantUseCase: MerchantUseCase get() = useCase

    /** What the result screen searches for; the enum's extra carries the condition. */
    @JvmField
    var searchType: SearchType = SearchType.NONE

    /** The search type, under the name the result screen's location callback reads it by. */
    val currentSearchType: SearchType get() = searchType

    /**
     * Only stored here; nothing in this class reads or changes it.
     */
    @JvmField
    var isSearchResultShown = false

    /** Keyword handed over by a campaign; the search top runs it once. */
    @JvmField
    var referrer: String? = null

    /**
     * The last keyword passed to submitQuery.
     */
    @JvmField
    var searchQuery: MerchantNameQuery? = null

    /**
     * The fallback for a keyword search whose type extra is not a MerchantNameQuery.
     */
    var keywords: MerchantNameQuery? = null

    /**
     * Only stored here; nothing in this class reads or changes it.
     */
    var filters: List<MerchantSearchFilter>? = null

    /** Merchant id (as a name query) a deep link asked to open; consumed by the result screen. */
    var directMerchantUuid: String? = null

    /**
     * Live data the result screen can observe; nothing in this class sets it.
     */
    val directMerchantId = MutableLiveData<MerchantNameQuery>()

    /** Search centre and radius of the result screen. */
    var locationQuery: GeoPoint? = null

    /** Search centre and radius, under the name the area search screen reads it by. */
    val searchSetting: GeoPoint? get() = locationQuery

    /** Device location of the last nearby search. */
    var currentLocation: GeoPoint? = null

    /** Merchants of the last search by category, favorite or tag. */
    var merchants: List<Merchant2>? = null

    /**
     * Read by the nearby branch of searchByLocation after findNearByCoroutine has run, and
     * published as the result.
     */
    var nearbyMerchants: List<Merchant2>? = null

    /**
     * Written by the area branches of searchByLocation; the other search coroutines receive this
     * view model and may write it too.
     */
    @JvmField
    val searchResults = MutableLiveData<List<Merchant2>?>()

    /** The result list the search result map shows markers for. */
    val merchantList: MutableLiveData<List<Merchant2>?> get() = searchResults

    /** Link to the web search of the current result, shown by the result screen when set. */
    val searchLinkUrl = MutableLiveData<String?>()

    /**
     * Publishes the new SearchType whenever an area or category condition is added.
     */
    @JvmField
    val searchConditions = MutableLiveData<SearchType?>()

    /** The user's tags; a tag filter of the search top is matched against them by name. */
    @JvmField
    val tags = MutableLiveData<List<Tag2>>()

    /**
     * Both error live data are left for the coroutines and screens; nothing in this class writes
     * them.
     */
    val apiError = MutableLiveData<ApiErrorHandler>()

    val errorLiveData = MutableLiveData<ApiErrorHandler>()

    /**
     * Set around the merchant store load in onCreate and around each searchByLocation run.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * The SingleEventLiveData fields carry one-off events such as a query, a keyword, a selected
     * filter, a scroll or a picked merchant.
     */
    val queryEvent = SingleEventLiveData<MerchantNameQuery>()

    val keywordInputEvent = SingleEventLiveData<MerchantNameQuery>()

    val filterSelectedEvent = SingleEventLiveData<MerchantSearchFilters>()

    val scrollNewMerchantsEvent = SingleEventLiveData<Unit>()

    val selectedMerchant = SingleEventLiveData<Merchant2>()

    /**
     * Declared as LiveData, but built as MutableLiveData so onCreate can cast it back and write
     * it; the same holds for the fields that follow.
     */
    val corporation: LiveData<MerchantSearchFilters> = MutableLiveData()

    val mapStyle: LiveData<String> = MutableLiveData()

    val clusterBack: LiveData<ByteArray?> = MutableLiveData()

    val categoriesLiveData: LiveData<List<Category3.MainCategory>> = MutableLiveData()

    /** Main categories, each followed by its subcategories, as the category screen lists them. */
    val categories: LiveData<List<Category3>> =
        categoriesLiveData.map { mains -> mains.flatMap { listOf<Category3>(it) + it.subCategories } }

    val areaMerchantsLiveData: LiveData<List<Area2.AreaGroup>> = MutableLiveData()

    val nearAreaLocationsLiveData: LiveData<List<Area2.AreaLocation2>> = MutableLiveData()

    val nearbyMerchantsLiveData: LiveData<List<Merchant2>> = MutableLiveData()

    /** The merchants marked new in the merchant store, for the search top's new-merchant card. */
    val newMerchants: LiveData<List<Merchant2>> = MutableLiveData()

    /**
     * Reads the categories store's history DAO, sorts by updateAt with the newest first, and turns
     * each entity into an area or area-location item through toItem.
     */
    val areaHistoryLiveData: LiveData<List<AreaHistoryItem>> =
        useCase.dataStore.categoriesStore.dao.observeHistory().map { list ->
            list.sortedByDescending { it.updateAt }.map { it.toItem() }
        }

    /** Keywords searched before, newest first, for the keyword screen's history list. */
    val searchHistoryLiveData: LiveData<List<MerchantNameQuery>> =
        useCase.dataStore.tagsStore.dao.observeHistory().map { list ->
            list.sortedByDescending { it.updateAt }.map { MerchantNameQuery(it.word) }
        }

    /** Loads what the search screens show before any search: filters, map style, icon, lists. */
    override fun onCreate(owner: LifecycleOwner) {
        // The five launches run at the same time. A Failure is ignored, so the matching live data
        // keeps its earlier value, which is unset on the first load. The string passed to
        // execWithResult is a label for the call.
        val dataStore = useCase.dataStore
        launch {
            when (val r = dataStore.execWithResult("加盟店検索フィルター取得", FindMerchantFiltersContinuation(dataStore))) {
                is Result2.Success -> (corporation as MutableLiveData).value = r.value
                is Result2.Failure -> Unit
            }
        }
        launch {
            when (val r = dataStore.execWithResult("Google MapスタイルJSON取得", FindMerchantMapStyleContinuation(dataStore))) {
                is Result2.Success -> (mapStyle as MutableLiveData).value = r.value
                is Result2.Failure -> Unit
            }
        }
        launch {
            when (val r = dataStore.execWithResult("マーカー画像取得", FindMarkerIconContinuation(dataStore))) {
                is Result2.Success -> (clusterBack as MutableLiveData).value = r.value
                is Result2.Failure -> Unit
            }
        }
        launch {
            when (val r = dataStore.execWithResult("タグ一覧取得") { dataStore.findMerchantTagList() }) {
                is Result2.Success -> tags.value = r.value
                is Result2.Failure -> Unit
            }
        }
        // Only this launch sets isLoading, and its steps run one after another: the merchant store
        // is loaded before the new merchants, categories and area locations are read from it.
        launch {
            isLoading.value = true
            // the merchant store that the keyword, category and nearby searches read
            dataStore.execWithComplete("加盟店一覧取得") { dataStore.loadMerchantSummaryList() }
            (dataStore.findNew() as? Result2.Success)?.let { (newMerchants as MutableLiveData).value = it.value }
            initLoadCategoryCoroutine()
            initLoadAreaLocationCoroutine()
            isLoading.value = false
        }
    }

    /** Loads the area locations for the area search screen. */
    fun loadAreaLocations() {
        launch { initLoadAreaLocationCoroutine() }
    }

    /** The search top's "near me" entry. */
    fun applyCurrentLocation() {
        // Only the type changes; no search runs until searchByLocation is called.
        searchType = SearchType.NEAR_BY
    }

    /** A keyword picked from a search filter: the top screen opens the results for it. */
    fun setKeywordQuery(query: MerchantNameQuery) {
        // This writes the extra of the shared KEYWORD constant, so any earlier KEYWORD condition
        // now holds this query.
        searchType = SearchType.KEYWORD.also { it.extra = query }
        // the keyword screen's box shows it (a typed one is already there)
        queryEvent.setValue(query)
        // Both events fire with the same query; each SingleEventLiveData delivers it once.
        keywordInputEvent.setValue(query)
    }

    /**
     * A keyword from the keyword screen (its query listener keeps the submitted words in the history):
     * searched, and the search top opens the results for it.
     */
    fun submitQuery(query: MerchantNameQuery) {
        searchQuery = query
        // Runs the search first, and only when a location is known. setKeywordQuery then writes
        // the same type again and fires the events.
        onSearchClick(query)
        setKeywordQuery(query)
    }

    /** A word submitted on the keyword screen goes into the search history. */
    fun saveQuery(query: MerchantNameQuery) {
        launch { saveHistoryCoroutine(query) }
    }

    fun onSearchClick(query: MerchantNameQuery) {
        searchType = SearchType.KEYWORD.also { it.extra = query }
        keywords = query
        // Without a locationQuery, only the type and keywords are stored.
        locationQuery?.let { searchByLocation(it) }
    }

    fun selectMerchant(merchant: Merchant2) {
        selectedMerchant.setValue(merchant)
    }

    fun addAreaCondition(item: AreaHistoryItem) {
        // item.type is AREA_GROUP or AREA_LOCATION (see toItem), and its extra becomes the id that
        // searchByLocation looks up.
        searchType = item.type.also { it.extra = item.id }
        searchConditions.value = searchType
        // The history entry is saved in the background; the condition is already published before
        // that save finishes.
        launch { saveAreaHistoryCoroutine(item) }
    }

    fun addCategoryCondition(condition: SearchType) {
        searchType = condition
        searchConditions.value = condition
    }

    /**
     * Area type of the loaded area groups as a code from 1 (the type's ordinal plus one); 0 while
     * no group is loaded.
     */
    fun orderCode(): Int = areaMerchantsLiveData.value?.firstOrNull()?.type?.let { it.ordinal + 1 } ?: 0

    /** Area locations within the given distances of the device position, for the area search screen. */
    fun loadNearbyAreas(fromMyLocationRadius: Double, areaLocationRadius: Double, point: GeoPoint) {
        launch { findNearAreaLocationsCoroutine(fromMyLocationRadius, areaLocationRadius, point) }
    }

    /** Runs the current search around the given point and publishes the results. */
    fun searchByLocation(point: GeoPoint) {
        // The type is captured before the launch, but its extra is read inside the coroutine, so a
        // later write to the same constant's extra is what gets used.
        val type = searchType
        launch {
            isLoading.value = true
            when (type) {
                SearchType.KEYWORD -> {
                    // Uses the type's extra when it is a MerchantNameQuery, otherwise keywords.
                    // With neither, nothing is searched and the results stay as they were.
                    val query = type.extra as? MerchantNameQuery ?: keywords
                    if (query != null) FindByKeywordCoroutine(this@MerchantSearchViewModel, query, point)()
                }
                SearchType.CATEGORY ->
                    (type.extra as? Category3)?.let { FindByCategoryCoroutine(this@MerchantSearchViewModel, it, point)() }
                SearchType.FAVORITE -> FindByFavoriteCoroutine(this@MerchantSearchViewModel, point)()
                SearchType.TAG ->
                    (type.extra as? Tag2)?.let { FindByTagCoroutine(this@MerchantSearchViewModel, it, point)() }
                SearchType.AREA_GROUP -> {
                    // The group is matched by id with extra. If it is missing, or the groups have
                    // not loaded, an empty list is published.
                    val group = areaMerchantsLiveData.value?.find { it.id == type.extra }
                    searchResults.value = toSearchResults(point, group?.locations?.flatMap { it.merchants }.orEmpty())
                }
                SearchType.AREA_LOCATION -> {
                    // Searches the locations of all loaded groups, not only those of one group.
                    val location = areaMerchantsLiveData.value?.flatMap { it.locations }?.find { it.id == type.extra }
                    searchResults.value = toSearchResults(point, location?.merchants.orEmpty())
                }
                // NONE is handled as a nearby search. The point is stored as currentLocation
                // first, and whatever nearbyMerchants holds afterwards is published.
                SearchType.NEAR_BY, SearchType.NONE -> {
                    currentLocation = point
                    findNearByCoroutine()
                    searchResults.value = nearbyMerchants
                }
            }
            // Reached after every branch, including those that published nothing.
            isLoading.value = false
        }
    }

    /**
     * The entity flag picks the type: AREA_LOCATION when isAreaLocation is set, otherwise
     * AREA_GROUP.
     */
    private fun MerchantSearchAreaHistoryEntity.toItem() =
        AreaHistoryItem(id, name, if (isAreaLocation) SearchType.AREA_LOCATION else SearchType.AREA_GROUP)

    companion object {
        /**
         * Sets each merchant's distance from the point; merchants with a position come first,
         * nearest first.
         */
        @JvmStatic
        fun toSearchResults(point: GeoPoint, merchants: List<Merchant2>): List<Merchant2> {
            // This changes the given merchants in place. A merchant without both lat and lng keeps
            // whatever distance it already had.
            merchants.forEach { merchant ->
                val lat = merchant.lat
                val lng = merchant.lng
                if (lat != null && lng != null) {
                    merchant.distanceFromStartPoint = point.distanceTo(lat, lng)
                }
            }
            // Returns a new sorted list, with null distances last. For example, distances 300,
            // null and 120 sort as 120, 300, null.
            return merchants.sortedWith(compareBy(nullsLast()) { it.distanceFromStartPoint })
        }
    }
}
