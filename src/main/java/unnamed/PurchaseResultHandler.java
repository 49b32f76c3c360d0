/*
 * Turns a purchase result into a single call on the consumer: a purchase token on success,
 * otherwise an error outcome.
 */
package unnamed;

public final class PurchaseResultHandler implements PurchaseResultListener {

    public final cya consumer;
    public final PurchaseResponse response;

    public PurchaseResultHandler(cya consumer, BillingHelper billingHelper, PurchaseResponse response) {
        this.consumer = consumer;
        this.response = response;
    }

    @Override
    public void onPurchaseResult(Du result) {
        // A response code of 0 means success; hand back the purchase token
        if (result.a == 0) {
            // Uses the "token" entry of the response data, falling back to "purchaseToken" when
            // "token" is absent.
            consumer.b(response.data.optString("token", response.data.optString("purchaseToken")));
        } else {
            // Any nonzero code, not only specific failures, goes back through the same consumer
            // method as an ErrorOutcome.
            consumer.b(new PurchaseOutcomes.ErrorOutcome(new SimpleException()));
        }
    }
}
