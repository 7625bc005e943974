/*
 * Shows the registered trademark page from its layout, with the bound toolbar as the action bar
 * and a back button whose clicks go to ViewClickListener2 built with 4 and this activity.
 */
package jp.elrirel.wallet.presentation.view.about

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleToolbarBinding2
import jp.elrirel.toyamakankou.R
import app.ui.about.RegisteredTrademarkActivityBase

class RegisteredTrademarkActivity : RegisteredTrademarkActivityBase() {

    lateinit var binding: SimpleToolbarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<SimpleToolbarBinding2>(this, R.layout.activity_registered_trademark)

        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.show()


        binding.backButton.setOnClickListener(app.listeners.ViewClickListener2(4, this))
    }
}
