/*
 * Runs the premium screen that sells a single one-time remove-ads product through Play Billing.
 * onCreate builds the UI and starts the billing connection. A successful setup triggers
 * showProducts, which caches the product details and puts the price on the button. The premium
 * button then launches a purchase flow from that cached detail, and results arrive in
 * purchasesUpdatedListener and go on to handlePurchase. Every grant, whether from a purchase, an
 * already-owned response or a restore, sets the remove-ads flag in sharedPrefs and posts true to
 * sharedViewModel.updatedData.
 */
package com.cymero.music.ui.activities.premium

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.cymero.music.R
import com.cymero.music.databinding.ActivityPremiumBinding
import com.cymero.music.preferences.Preferences
import com.cymero.music.preferences.SharedPrefs
import com.cymero.music.ui.fragments.premium.PremiumAdapter
import com.cymero.music.ui.fragments.premium.PremiumFeature
import com.cymero.music.utils.Utils
import com.cymero.music.viewmodel.SharedViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Objects

import javax.inject.Inject

private const val TAG = "PremiumActivity"

@AndroidEntryPoint(AppCompatActivity::class)
class PremiumActivity : Hilt_PremiumActivity() {
    private lateinit var binding: ActivityPremiumBinding
    private lateinit var billingClient: BillingClient
    private lateinit var sharedViewModel: SharedViewModel
    /**
     * Set by showProducts once Play returns details for the remove-ads product. While it is null,
     * makePurchase only shows the Play Store account toast.
     */
    private var productDetailsRemoveAds: ProductDetails? = null

    /**
     * Injected by Hilt. It stores the remove-ads flag and the price label built by showProducts.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Only an OK setup result triggers the product query. Any other code, or a later disconnect,
     * is ignored with no reconnection attempt, so productDetailsRemoveAds stays null.
     */
    private fun establishConnection() {
         // google play client state listener
        billingClient.startConnection(object:BillingClientStateListener{
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                {
                    showProducts()
                }

            }
            override fun onBillingServiceDisconnected() {
            }

        })
    }




    /**
     * Receives the outcome of flows launched by makePurchase. OK with a non-null list hands each
     * purchase to handlePurchase. ITEM_ALREADY_OWNED grants the flag only if it is not already
     * set, so updatedData is not posted twice. Cancel and every other code are dropped.
     */
    private val purchasesUpdatedListener =  // callbacks of purchases updated
        PurchasesUpdatedListener { billingResult, purchases ->
            Log.v("TAG_INAPP", "billingResult responseCode : ${billingResult.responseCode}")

            when {
                (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) -> {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }

                (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) -> {
                    // Nothing to do when the user cancels the purchase flow.
                }

                (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)

                -> {
                    // Handle if item is already owned
                    if (!sharedPrefs.isAdRemoved(this)) {
                        sharedPrefs.setRemoveAds(this, true)
                        sharedViewModel.updatedData.postValue(true)
                    }
                }

                else -> {
                }
            }
        }


    /**
     * Grants only a purchase in PURCHASED state whose products include remove_ad_id, so pending
     * purchases grant nothing. The flag is written before postValue, so observers of updatedData
     * read the new value. An unacknowledged purchase is then acknowledged with its token, and the
     * result callback is empty.
     */
    private fun handlePurchase(purchase: Purchase){

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            purchase.products.contains(getString(R.string.remove_ad_id))) {

           // grant entitlement to the user

            sharedPrefs.setRemoveAds(this, true)

            Toast.makeText(this,getString(R.string.thank_you),Toast.LENGTH_LONG).show()
            sharedViewModel.updatedData.postValue(true)
            finish()
            recreate()
            // Acknowledge the purchase if it hasn't been yet.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) {

                }
            }
        }
    }

    /**
     * The toolbar must be installed as the support action bar before the up indicator can be set.
     * Taps on the arrow reach onSupportNavigateUp.
     */
    private fun initToolBar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Set the custom back button drawable
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    /**
     * Builds a one-item flow from the cached product detail. The safe calls are there because a
     * var property cannot be smart-cast after the null check.
     */
    private fun makePurchase() {

        if (productDetailsRemoveAds!=null) {

            val productDetailsParamsList = listOf(
                    productDetailsRemoveAds?.let {
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(it)
                                .build()
                    }
            )

            val billingFlowParams = productDetailsParamsList?.let {
                BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(it)
                        .build()
            }

            // launch the billing flow
            billingFlowParams?.let { billingClient.launchBillingFlow(this, it) }
        }
        else{

            Toast.makeText(this,getString(R.string.please_check_your_play_store_account),Toast.LENGTH_SHORT).show()

        }
    }


    /**
     * Queries the in-app purchases Play already holds and grants the flag if any entry is
     * PURCHASED and contains remove_ad_id. A failed query and an empty list both end in the
     * not-found toast. All UI work inside the callback is wrapped in runOnUiThread, so it does not
     * depend on which thread delivers the result.
     */
    private fun restorePurchases(){
        Log.v("bbvv","restorePurchases")
           if(Utils.isOnline(this))
           {
               val removeAdId = getString(R.string.remove_ad_id)
               val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                   .setProductType(BillingClient.ProductType.INAPP)
                   .build()
               billingClient.queryPurchasesAsync(queryPurchasesParams)
               { billingResult, purchaseList ->
                   if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                       purchaseList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(removeAdId) }) {
                       //Explicitly run on the UI thread
                       runOnUiThread {
                           sharedPrefs.setRemoveAds(this,true)
                           sharedViewModel.updatedData.postValue(true)
                           Toast.makeText(this,getString(R.string.restore_purchase_success),Toast.LENGTH_SHORT).show()
                           finish()
                           recreate()
                       }
                   } else {
                       // No previous purchases found or the query failed
                       runOnUiThread { Toast.makeText(this,getString(R.string.restore_purchase_not_found),Toast.LENGTH_SHORT).show() }
                   }
               }
           }
           else{
               Toast.makeText(this,getString(R.string.please_check_your_connection),Toast.LENGTH_SHORT).show()
           }

    }

    /**
     * Both green themes map to the green icon. Any other value, including unknown names, gets the
     * purple one; for example, "green_dark" gives app_icon_green.
     */
    private fun setAppIconBasedOnTheme() {
        val preferences = Preferences()
        val theme = preferences.getTheme(this)
        val defaultAppIcon = when (theme) {
            "green_light" -> R.drawable.app_icon_green
            "green_dark" -> R.drawable.app_icon_green
            else -> R.drawable.app_icon_purple
        }

        binding.iconApp.setImageDrawable(ContextCompat.getDrawable(this,defaultAppIcon))

    }

    /**
     * The listener must be attached at build time, because results of launchBillingFlow arrive
     * only through it. The connection starts immediately, so product details may load after
     * onCreate returns.
     */
    private fun setUpBillingClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        establishConnection() // creating connection with google play
    }

    /**
     * Fixed list of four feature rows, each pairing an icon with a string resource.
     */
    private fun setUpRecyclerView() {
        binding.rcList.layoutManager = LinearLayoutManager(this)
        val data = listOf(
            PremiumFeature(
                R.drawable.removead,
                getString(R.string.remove_ads_permanently)
            ),
            PremiumFeature(R.drawable.icon1, getString(R.string.no_subscription_pay_once_use_forever)),
            PremiumFeature(R.drawable.icon3, getString(R.string.supports)),
            PremiumFeature(R.drawable.icon4, getString(R.string.upcoming_feature))
        )
        val adapter = PremiumAdapter(data)

        binding.rcList.adapter = adapter
    }

    /**
     * Asks Play for details of the single remove_ad_id in-app product. The first returned entry is
     * cached for makePurchase. Its formatted price becomes the button label and the stored app
     * price; for example, "$1.99" gives "Go Premium $1.99". Only an empty list is logged as no
     * product.
     */
    private fun showProducts() {

            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        ImmutableList.of(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(getString(R.string.remove_ad_id))
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                        )
                    )
                    .build()

            billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
                    billingResult: BillingResult,
                    productDetailsList: List<ProductDetails> ->

                if(productDetailsList.isNotEmpty()) {
                    productDetailsRemoveAds =  productDetailsList[0]
                    // requireNonNull throws a NullPointerException when the product carries no
                    // one-time offer details.
                    val price = "Go Premium ${Objects.requireNonNull(productDetailsRemoveAds?.oneTimePurchaseOfferDetails)?.formattedPrice.toString()}"
                    sharedPrefs.setAppPrice(this,price)
                    binding.btnPremium.text = price
                }else{
                    Log.i("PremiumActivity", "onProductDetailsResponse: No products found")
                }
            }

    }


    /**
     * The saved theme is applied before inflation so the inflated views use it. binding must be
     * assigned before setUpBillingClient, because the product-details callback writes to
     * binding.btnPremium.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.applySavedTheme(this)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets and returns CONSUMED, so child views receive no
        // further insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // ViewModelProvider(this) scopes the view model to this activity instance.
        sharedViewModel = ViewModelProvider(this)[SharedViewModel::class.java]

        setUpBillingClient()

        setAppIconBasedOnTheme()

        setUpRecyclerView()

        initToolBar()

        // Both buttons check connectivity before calling billing. restorePurchases checks again
        // with Utils.isOnline.
        binding.btnPremium.setOnClickListener {
            if(Utils.isInternetAvailable(this))
            {
                makePurchase()

            }else{

                Toast.makeText(this,getString(R.string.please_check_your_connection),Toast.LENGTH_SHORT).show()

            }
        }
        binding.btnRestore.setOnClickListener {

            if(Utils.isInternetAvailable(this))
            {
                restorePurchases()

            }else{

                Toast.makeText(this,getString(R.string.please_check_your_connection),Toast.LENGTH_SHORT).show()

            }
        }

    }

    /**
     * The up arrow behaves like the system back action and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
