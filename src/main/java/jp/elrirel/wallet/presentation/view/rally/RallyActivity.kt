/*
 * Runs the stamp rally screen from one layout. That layout holds a nav host for the rally list, a
 * stamp map container, a footer with the acquire button, and a bottom button bar. The activity
 * shows and hides these through small public methods that observer and dispatcher classes call as
 * the RallyViewModel's LiveData changes or the navigation destination moves. It also follows the
 * device location through one fused-provider callback. That callback is started by
 * startLocationUpdates and stopped in onPause and while the stamp code reader is open. Loading
 * dialog closing and the refresh after joining are exposed here for the same callbacks.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.listeners.LoadingDialog
import app.rally.RallyActivityBase
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import app.observers.ObserverDispatcher
import app.rally.RallyNavDestinationListener
import androidx.navigation.fragment.NavHostFragment
import app.rally.RallyLocationCallback
import app.rally.RallyStampMapFragment
import app.rally.refreshAfterParticipate
import kotlinx.coroutines.launch
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import permissions.dispatcher.PermissionUtils

/**
 * Stamp rally screen: the rally list with, for a selected rally, its stamp map, the bottom
 * buttons and the acquire button of a stamp.
 */
class RallyActivity : RallyActivityBase() {

    /**
     * Activity-scoped; the rally fragments obtain this same instance with activityViewModels.
     */
    val viewModel: RallyViewModel by viewModels()

    /** True once a device location was received for the stamp map. */
    @JvmField
    var hasLocation = false

    /**
     * The same callback object is used to request and to remove updates. Removal matches by that
     * object, so a new instance would leave the old updates running.
     */
    private val locationCallback by lazy { RallyLocationCallback(this) }

    /**
     * Lazy, so the client is only created when location is first needed.
     */
    private val locationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rally)
        // Must follow setContentView, because requireViewById throws IllegalArgumentException when
        // the id is not in the current layout.
        binding = Views(requireViewById(R.id.rally_extended_fab))
        setSupportActionBar(requireViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.errorEventView.observe(this, CallbackDispatcher(1, this))
        viewModel.participateDoneView.observe(this, ObserverDispatcher(9, this))
        viewModel.loadedView.observe(this, MultiObserver(12, this))
        (supportFragmentManager.findFragmentById(R.id.rally_fragment_container) as NavHostFragment)
            .navController.addOnDestinationChangedListener(RallyNavDestinationListener(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes through the dispatcher so that any registered back callbacks handle up first.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Updates stay stopped after a pause until startLocationUpdates runs again, for example
        // from hideLoading.
        locationClient.removeLocationUpdates(locationCallback)
    }

    /** Shows the nav host (the rally list pager and the screens it opens). */
    fun showRallyList() {
        requireViewById<View>(R.id.rally_fragment_container).visibility = View.VISIBLE
    }

    fun showStampMap() {
        requireViewById<View>(R.id.rally_stamp_map_container).visibility = View.VISIBLE
        // The map fragment is only added the first time. Later calls just make the container
        // visible again and keep the existing fragment and its state.
        if (supportFragmentManager.findFragmentById(R.id.rally_stamp_map_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.rally_stamp_map_container, RallyStampMapFragment())
                .commit()
        }
    }

    fun hideStampMap() {
        // Only the container is hidden; the map fragment stays attached for the next showStampMap.
        requireViewById<View>(R.id.rally_stamp_map_container).visibility = View.GONE
    }

    fun hideFooter() {
        // Same effect as hideAcquireSheet: both hide the whole footer.
        requireViewById<View>(R.id.rally_footer).visibility = View.GONE
    }

    fun showAcquireSheet() {
        requireViewById<View>(R.id.rally_footer).visibility = View.VISIBLE
    }

    fun hideAcquireSheet() {
        requireViewById<View>(R.id.rally_footer).visibility = View.GONE
    }

    /** Shows the acquire button of a stamp in the footer. */
    fun showAcquireButton(@StringRes label: Int, action: () -> Unit) {
        // The footer is the button's parent, so it is shown first or the button would stay hidden.
        showAcquireSheet()
        requireViewById<Button>(R.id.rally_acquire_button).apply {
            setText(label)
            // Each call replaces the listener, so only the latest action runs.
            setOnClickListener { action() }
            visibility = View.VISIBLE
        }
    }

    fun hideAcquireButton() {
        requireViewById<View>(R.id.rally_acquire_button).visibility = View.GONE
    }

    /** Shows the join/refresh buttons of a rally; the second button only when it has an action. */
    fun showBottomButtons(rally: Rally, primaryAction: () -> Unit, secondaryAction: (() -> Unit)? = null) {
        requireViewById<View>(R.id.rally_bottom_buttons).visibility = View.VISIBLE
        requireViewById<Button>(R.id.rally_primary_button).setOnClickListener { primaryAction() }
        requireViewById<Button>(R.id.rally_secondary_button).apply {
            // With no secondary action the button is removed from the layout rather than left
            // without a handler.
            visibility = if (secondaryAction != null) View.VISIBLE else View.GONE
            // The safe call makes a click a no-op when no secondary action is set.
            setOnClickListener { secondaryAction?.invoke() }
        }
    }

    /** Redraws the toolbar's menu for the screen about to be shown. */
    fun refreshToolbar() {
        // Makes the framework call the options menu callbacks again before the next draw.
        invalidateOptionsMenu()
    }

    /** The views of activity_rally the rally callbacks read by name. */
    class Views(@JvmField val extendedFab: View)

    /**
     * Assigned in onCreate right after the layout is set.
     */
    lateinit var binding: Views

    fun hideExtendedFab() {
        binding.extendedFab.visibility = View.GONE
    }

    fun hideBottomButtons() {
        requireViewById<View>(R.id.rally_bottom_buttons).visibility = View.GONE
    }

    /** Follows the device location for the stamp maps while location permission is granted. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // PermissionUtils requires every listed permission, fine and coarse, to be granted.
        // Otherwise it returns without requesting anything.
        if (!PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS)) return
        // High accuracy, with an interval of 10,000 ms, so an update about every 10 seconds.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_INTERVAL_MILLIS).build()
        // Results are delivered on the main looper, so the callback can touch views directly.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    /** Closes the rally screen, e.g. when the location permission prompt is declined. */
    fun closeRally() {
        finish()
    }

    /**
     * Lazy, so dismissProgress on a dialog that was never shown first creates it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /** Closes the loading dialog of a rally request. */
    fun dismissProgress() {
        loadingDialog.dismiss()
    }

    fun dismissLoading() = dismissProgress()

    /** After joining a rally: reloads the selected rally and the rally lists. */
    fun refresh() {
        // Does nothing while no rally is selected.
        val rally = viewModel.selectedRally.value ?: return
        // Runs in the view model's scope, so the reload continues if this activity is recreated.
        viewModel.launch { viewModel.refreshAfterParticipate(rally.id) }
    }

    /** Back from the stamp code reader: resumes the location updates stopped for it. */
    fun hideLoading() {
        // Only restarts location updates; no loading view is touched here.
        startLocationUpdates()
    }

    fun onLocationUnavailable() {
        Toast.makeText(this, R.string.rally_location_unavailable, Toast.LENGTH_LONG).show()
    }

    fun onLocationAvailable() {
        // Once set, it stays true; nothing in this class resets it.
        hasLocation = true
    }

    /** The code reader takes over the screen, so location updates stop until the rally resumes. */
    fun prepareStampCodeReader() {
        // Same callback as onPause uses, so these are the same updates that start again in
        // hideLoading.
        locationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        /**
         * Shows the bottom buttons of [activity]: [primaryAction] and, when given, [secondaryAction];
         * [unused] and [defaults] are the slots the callers fill but the buttons do not read.
         */
        @JvmStatic
        fun showBottomButtons(
            activity: RallyActivity, rally: Rally, primaryAction: () -> Unit, unused: (() -> Unit)?,
            secondaryAction: (() -> Unit)?, defaults: Int,
        ) = activity.showBottomButtons(rally, primaryAction, secondaryAction)

        const val REQUEST_CODE = 1
        const val DEFAULT_VALUE = 0
        private const val LOCATION_INTERVAL_MILLIS = 10_000L
        /**
         * Both are required together by startLocationUpdates.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
