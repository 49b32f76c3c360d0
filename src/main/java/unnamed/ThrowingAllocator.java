package unnamed;

import com.google.gson.internal.UnsafeAllocator;

/** An object construction strategy that always fails. */
public final class ThrowingAllocator extends UnsafeAllocator {

  @Override
  public <T> T newInstance(Class<T> cls) {
    // Always throws and names the class, so no instance is ever returned.
    throw new UnsupportedOperationException(Strings.concat("Cannot allocate ", cls));
  }
}
