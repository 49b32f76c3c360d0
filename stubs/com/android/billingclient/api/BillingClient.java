package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing): the Play
 * store is not rebuilt here. It serves the SKU table in {@link Catalog} and answers unpaid: a
 * purchase flow ends USER_CANCELED. Only a test's own call to {@link #setNextPurchaseForTest}
 * makes the next flow return a purchase.
 */
public abstract class BillingClient {

  public static final class SkuType {
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";
  }

  public static final class BillingResponseCode {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
  }

  private static String nextPurchaseSku;
  private static String nextPurchaseToken;

  /** For tests only: the next purchase flow for this SKU ends purchased. */
  public static void setNextPurchaseForTest(String sku) {
    setNextPurchaseForTest(sku, "test-token-" + System.nanoTime());
  }

  /** The same, with the token the store gives the purchase (a test tells the server's store record). */
  public static void setNextPurchaseForTest(String sku, String token) {
    nextPurchaseSku = sku;
    nextPurchaseToken = token;
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public abstract boolean isReady();

  public abstract void startConnection(BillingClientStateListener listener);

  public abstract void endConnection();

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

  public abstract void acknowledgePurchase(
      AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

  public abstract void querySkuDetailsAsync(
      SkuDetailsParams params, SkuDetailsResponseListener listener);

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder enablePendingPurchases() {
      return this;
    }

    /**
     * Builds even with no listener and without enablePendingPurchases; Play Billing's build throws
     * for either.
     */
    public BillingClient build() {
      return new LocalClient(listener);
    }
  }

  private static final class LocalClient extends BillingClient {
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    LocalClient(PurchasesUpdatedListener listener) {
      this.listener = listener;
    }

    @Override
    public boolean isReady() {
      return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
      // Ready at once, with the setup callback run before this returns; Play Billing binds its
      // service and answers later, and onBillingServiceDisconnected never comes here.
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    @Override
    public void endConnection() {
      ready = false;
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      String sku = params.getSkuDetails().getSku();
      final BillingResult result;
      final List<Purchase> purchases;
      // With no Play purchase screen, only the SKU set by setNextPurchaseForTest is bought, and
      // only once; any other ends USER_CANCELED with null purchases.
      if (sku.equals(nextPurchaseSku)) {
        nextPurchaseSku = null;
        result = new BillingResult(BillingResponseCode.OK);
        purchases = new ArrayList<>();
        purchases.add(new Purchase(sku, nextPurchaseToken));
      } else {
        result = new BillingResult(BillingResponseCode.USER_CANCELED);
        purchases = null;
      }
      handler.post(() -> listener.onPurchasesUpdated(result, purchases));
      return new BillingResult(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(
        AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
      ackListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    @Override
    public void querySkuDetailsAsync(
        SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
      List<SkuDetails> list = new ArrayList<>();
      for (String sku : params.getSkusList()) {
        SkuDetails details = Catalog.find(sku);
        if (details != null && details.getType().equals(params.getSkuType())) {
          list.add(details);
        }
      }
      detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
    }
  }
}
