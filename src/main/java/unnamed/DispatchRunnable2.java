/*
 * Binds one event to a listener holder, so that delivering it can be run later by anything that
 * accepts a Runnable.
 */
package unnamed;

public class DispatchRunnable2 implements Runnable {
   public final RendererListener.ListenerHolder dispatcher;
   public final Event event;

   public DispatchRunnable2(RendererListener.ListenerHolder dispatcher, Event event) {
      this.dispatcher = dispatcher;
      this.event = event;
   }

   @Override
   public void run() {
      this.dispatcher.listener.onEvent(this.event);
   }
}
