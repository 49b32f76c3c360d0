package unnamed;

@pya(
   c = "mix.mixupload.data.main.subscription.SubscriptionsRepository",
   f = "SubscriptionsRepository.kt",
   l = {55, 58, 66, 77},
   m = "buy"
)
public final class SubscriptionBuyContinuation extends nya {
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
   public final SubscriptionsRepository repository;

   public SubscriptionBuyContinuation(SubscriptionsRepository repository, cya completion) {
      super(completion);
      this.repository = repository;
   }

   // Stores the resumed result, sets label's sign bit and re-enters buy, passing this object as
   // the continuation.
   @Override
   public final Object c(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.buy(0, null, this);
   }
}
