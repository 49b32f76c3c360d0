/*
 * Wraps the Play Billing client so that subscription lookups and purchases can be awaited from
 * coroutines. ensureConnected() lazily builds the client, with this class as its purchase
 * listener, and suspends until setup finishes. Detail queries and acknowledgements turn their
 * callbacks into suspend calls through suspendCoroutine. Purchase results travel from
 * onPurchasesUpdated() to launchPurchaseFlow() through a channel. querySkuDetails() and
 * consumePurchase() dereference billingClient with !!, so ensureConnected() must run before them;
 * the fetch and purchase methods do this themselves.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.crashlytics.android.Crashlytics
import androidx.fragment.app.FragmentActivity
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import mix.mixupload.R

class BillingHelper(val storage: PreferenceStore) : PurchasesUpdatedListener {
    var billingClient: BillingClient? = null

    // Hands results from onPurchasesUpdated() to a waiting launchPurchaseFlow()
    private val purchaseQueue = Channel<PurchaseResult>()

    private data class PurchaseResult(
        val billingResult: BillingResult?,
        val purchases: List<Purchase>?
    )

    fun buildSubsQuery(skuList: List<String>): SkuDetailsParams =
        SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
            .build()

    // Prices for 3, 6 and 12 months, based on the one-month subscription price
    suspend fun fetchSubscriptionPrices(activity: FragmentActivity): ProductPrices =
        fetchSubscriptionDetails(activity)
            .find { it.sku == "musicpro1_subscription" }!!
            .run {
                // priceAmountMicros is in millionths of the currency unit, so 4990000 becomes
                // 4.99, and 3 × 4.99 formats as "$14.97".
                val monthPrice = priceAmountMicros.toDouble() / 1000000
                val monthly = formatPrice(3 * monthPrice)
                val yearly = formatPrice(6 * monthPrice)
                val perennial = formatPrice(12 * monthPrice)
                ProductPrices(monthly, yearly, perennial)
            }

    // Loads the subscription details once and keeps them in SessionManager
    suspend fun fetchSubscriptionDetails(activity: FragmentActivity): List<SkuDetails> = run {
        // The cache check is only against null, so a list that came back empty is cached and
        // reused too.
        if (SessionManager.items == null) {
            ensureConnected(activity)

            val skuListSubs = listOf(
                "musicpro1_subscription",
                "musicpro3_subscription",
                "musicpro6_subscription",
                "musicpro12_subscription"
            )
            val params = buildSubsQuery(skuListSubs)

            SessionManager.items = querySkuDetails(params)
        }
        // Non-null here, because either the cache was already set or it was just assigned above.
        SessionManager.items!!
    }

    suspend fun ensureConnected(activity: FragmentActivity) {
        // Reuses the existing client; endConnection() nulls it so that the next call builds a
        // fresh one.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        if (!billingClient!!.isReady) {
            // Resumes on any setup result, not only success, so later calls can still meet a
            // client that is not ready.
            suspendCoroutine<Unit> { cont ->
                billingClient!!.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        cont.resume(Unit)
                    }

                    override fun onBillingServiceDisconnected() {
                    }
                })
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        // The channel is a rendezvous channel, so trySend only delivers when launchPurchaseFlow()
        // is already suspended in receive(); otherwise the result is dropped.
        purchaseQueue.trySend(PurchaseResult(billingResult, list))
    }

    // Starts the billing flow for the subscription of the given length and waits for its result
    suspend fun launchPurchaseFlow(n: Int, activity: FragmentActivity): Boolean {
        ensureConnected(activity)

        val skuList = ArrayList<String>()
            // For example, 3 gives "musicpro3_subscription"; lengths without a matching case fall
            // back to the mobile SKU.
            skuList.add(skuForMonths(n))

        val params = buildSubsQuery(skuList)

        val flowParams = querySkuDetails(params).run {
            // Takes the first returned detail; an empty result throws IndexOutOfBoundsException
            // here.
            BillingFlowParams.newBuilder().setSkuDetails(this[0]).build()
        }

        billingClient!!.launchBillingFlow(activity, flowParams)

        // Suspends until the listener reports the outcome of this flow.
        val purchases = purchaseQueue.receive()
        // Cancellation is checked first so that callers can tell it apart from other failures.
        if (purchases.billingResult?.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            throw UserCancelledException()
        }

        // Also throws when billingResult is null, because the safe call then yields null, which is
        // not OK.
        if (purchases.billingResult?.responseCode != BillingClient.BillingResponseCode.OK) {
            throw SimpleException()
        }

        // With an OK result, a null purchase list throws NullPointerException.
        val trophies = purchases.purchases!!
        for (a in trophies) {
            // Pending and other non-purchased states are neither acknowledged nor saved.
            if (a.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (!a.isAcknowledged) consumePurchase(a)

            // Each purchased item overwrites the same key, so only the last one's JSON stays
            // stored.
            storage.preferences.edit().putString("SAVED_PURCHASE_DATA_KEY", a.originalJson).apply()
            SessionManager.savePurchaseData(activity)
        }
        return true
    }

    // Loads the mobile subscription details once and keeps them in SessionManager
    suspend fun fetchMobileSkuDetails(activity: FragmentActivity): SkuDetails {
        if (SessionManager.currentItem == null) {
            ensureConnected(activity)

            val skuListInapp = listOf("mobile1_subscription")
            val params = buildSubsQuery(skuListInapp)

            // Keeps only the first returned detail, and throws if the query comes back empty.
            SessionManager.currentItem = querySkuDetails(params)[0]
        }

        return SessionManager.currentItem!!
    }

    // Acknowledges the purchase
    suspend fun consumePurchase(purchase: Purchase): String =
        suspendCoroutine { cont ->
            val token = purchase.purchaseToken
            val client = billingClient!!
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token).build()

            // Resumes with the token whatever the acknowledgement result is, so failures are not
            // reported to the caller.
            client.acknowledgePurchase(acknowledgeParams) {
                cont.resume(purchase.purchaseToken)
            }
        }

    suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails> =
        suspendCoroutine { cont ->
            val ar = billingClient!!

            // The BillingResult is ignored, and a null list becomes an empty list.
            ar.querySkuDetailsAsync(params) { _, list ->
                cont.resume(list ?: emptyList())
            }
        }

    fun endConnection() {
        try {
            billingClient?.endConnection()
            // Skipped if endConnection() throws, so the old client stays in place in that case.
            billingClient = null
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // Label shown in front of a subscription's price
    fun subscriptionLabel(sku: String): String {
        when (sku) {
            "musicpro3_subscription" ->
                return SessionManager.resourceManager.getString(R.string.three_months_subscription) + " / "
            "musicpro12_subscription" ->
                return SessionManager.resourceManager.getString(R.string.twelve_months_subscription) + " / "
            "musicpro1_subscription" ->
                return SessionManager.resourceManager.getString(R.string.one_month_subscription) + " / "
            "musicpro6_subscription" ->
                return SessionManager.resourceManager.getString(R.string.six_months_subscription) + " / "
        }
        // Any SKU not listed above, including the mobile one, gets no label.
        return ""
    }

    // A price in the store's currency format, two decimals
    fun formatPrice(price: Double): String = String.format(Locale.US, "$%.2f", price)

    /**
     * Maps a subscription length in months to its SKU, the reverse of the labels in
     * subscriptionLabel().
     */
    fun skuForMonths(months: Int): String = when (months) {
        1 -> "musicpro1_subscription"
        3 -> "musicpro3_subscription"
        6 -> "musicpro6_subscription"
        12 -> "musicpro12_subscription"
        else -> "mobile1_subscription"
    }
}
