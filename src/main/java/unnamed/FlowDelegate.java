/*
 * Adapts TicketRepository to FlowSource by forwarding each fetchData call to the support
 * repository's loginWithToken, continuation included.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowDelegate implements FlowSource<TicketMessage> {
   public final TicketRepository upstream;

   public FlowDelegate(TicketRepository upstream) {
      this.upstream = upstream;
   }

   @Override
   public Object fetchData(Continuation<? super TicketMessage> continuation) {
      return this.upstream.getSupportRepository().loginWithToken(continuation);
   }
}
