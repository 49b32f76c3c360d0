package unnamed;

import org.json.JSONObject;

/** Stand-in for a renamed Play Billing purchase: its JSON data (token / purchaseToken). */
public final class PurchaseResponse {
  public final JSONObject data;

  public PurchaseResponse(JSONObject data) {
    this.data = data;
  }
}
