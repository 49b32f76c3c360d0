/*
 * Kotlin ContinuationImpl for a suspending routine that resumes through
 * BillingHelper.launchPurchaseFlow, passing this object back each time so the routine can read its
 * saved fields: the ten L$ slots, I$0, label and the last resumed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "mix.mixupload.data.main.subscription.SubscriptionsRepository",
   f = "SubscriptionsRepository.kt",
   l = {55, 58, 66, 77},
   m = "buy"
)
public final class SubscriptionBuyContinuation extends ContinuationImpl {
   // Receives the value passed to each invokeSuspend before the routine is re-entered.
   public Object result;
   public int label;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object L$9;
   public int I$0;
   public final BillingHelper repository;

   public SubscriptionBuyContinuation(BillingHelper repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   // Stores the resumed result, sets label's sign bit and re-enters launchPurchaseFlow, passing this object as
   // the continuation.
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.launchPurchaseFlow(0, null, this);
   }
}
