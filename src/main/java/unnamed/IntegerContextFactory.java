/*
 * Provider that on every get reads both wrapped providers again and builds a new ContextBoundValue
 * from the Context and the unboxed id, so a null id throws NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class IntegerContextFactory implements Provider {
  public final Provider<Context> context;
  public final Provider<Integer> id;

  public IntegerContextFactory(final Provider<Context> context, final Provider<Integer> id) {
    this.context = context;
    this.id = id;
  }

  @Override
  public Object get() {
    return new ContextBoundValue(this.context.get(), this.id.get().intValue());
  }
}
