package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's Purchase; only made for a test's own purchase. */
public class Purchase {

  public static final class PurchaseState {
    public static final int UNSPECIFIED_STATE = 0;
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;
  }

  private final String sku;
  private final String purchaseToken;

  Purchase(String sku, String purchaseToken) {
    this.sku = sku;
    this.purchaseToken = purchaseToken;
  }

  public int getPurchaseState() {
    return PurchaseState.PURCHASED;
  }

  public boolean isAcknowledged() {
    // Always false, even after acknowledgePurchase; Play Billing reports the purchase's actual
    // acknowledgement.
    return false;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public String getOriginalJson() {
    try {
      return new JSONObject().put("productId", sku).put("purchaseToken", purchaseToken).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
