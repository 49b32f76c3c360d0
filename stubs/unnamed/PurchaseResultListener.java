package unnamed;

/** Stand-in for a renamed Play Billing response listener. */
public interface PurchaseResultListener {
  void onPurchaseResult(Du result);
}
