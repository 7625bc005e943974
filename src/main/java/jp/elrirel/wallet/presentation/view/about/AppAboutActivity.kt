/*
 * Builds the about screen: the toolbar becomes the action bar with an up arrow, the installed
 * version name goes into noteText, and six views get click listeners. The license, terms and
 * trademark listener types are each used twice, once with 0 and once with 1, each paired with this
 * activity.
 */
package jp.elrirel.wallet.presentation.view.about

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.ToolbarTextBinding
import jp.elrirel.toyamakankou.R
import app.ui.about.AppAboutActivityBase
import app.ui.about.AppAboutLicenseClickListener
import app.ui.about.AppAboutTermsClickListener
import app.ui.about.AppAboutTrademarkClickListener

class AppAboutActivity : AppAboutActivityBase() {

    lateinit var binding: ToolbarTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ToolbarTextBinding>(this, R.layout.activity_app_about)

        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
        }


        // Flags 0 asks for no extra package data; only versionName, the app's own version string,
        // is read and shown in noteText.
        val packageInfo = packageManager.getPackageInfo(
            packageName, 0)
        binding.noteText.text = packageInfo.versionName
        binding.nameText.setOnClickListener(AppAboutLicenseClickListener(this, 0))
        binding.pointText.setOnClickListener(AppAboutTermsClickListener(this, 0))
        binding.codeText.setOnClickListener(AppAboutTrademarkClickListener(this, 0))
        binding.statusText.setOnClickListener(AppAboutLicenseClickListener(this, 1))
        // The settlement area and its border line are hidden together, so neither the row nor its
        // divider takes space on screen.
        binding.appAboutSettlementArea.visibility = View.GONE
        binding.border6.visibility = View.GONE
        binding.appAboutSettlementArea.setOnClickListener(AppAboutTrademarkClickListener(this, 1))
        binding.dateText.setOnClickListener(AppAboutTermsClickListener(this, 1))
    }

    companion object {
        const val FLAG_NONE = 0
    }

}
