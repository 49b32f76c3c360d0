/*
 * Registers a measurement event listener with a MeasurementClient, once per listener. As an inner
 * Operation of the client, it scans the client's list of listener and wrapper pairs. A listener
 * already in the list only logs a warning. A new one is wrapped, stored in the list, then
 * registered with the client's service.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

public final class MeasurementListenerRegistration extends MeasurementClient.Operation {
   public final MeasurementClient client;
   public final MeasurementEventListener listener;

   public MeasurementListenerRegistration(MeasurementClient client, MeasurementEventListener listener) {
      // Qualified super call: the Operation is bound to this client as its enclosing instance;
      // true is the Operation's flag.
      client.super(true);
      this.client = client;
      this.listener = listener;
   }

   @Override
   public final void execute() {
      int index = 0;
      // Compares with equals against the first element of each stored pair; a match returns before
      // anything is added or registered.
      for(int count = MeasurementClient.getListeners(this.client).size(); index < count; ++index) {
         if (this.listener.equals(((Pair) MeasurementClient.getListeners(this.client).get(index)).first)) {
            Log.w(MeasurementClient.getTag(this.client), "OnEventListener already registered.");
            return;
         }
      }

      MeasurementClient.ListenerWrapper wrapper = new MeasurementClient.ListenerWrapper(this.listener);
      // The pair is added before the service call, so a later registration of the same listener
      // finds it in the check above.
      MeasurementClient.getListeners(this.client).add(new Pair(this.listener, wrapper));
      MeasurementClient.getService(this.client).registerOnMeasurementEventListener(wrapper);
   }
}
