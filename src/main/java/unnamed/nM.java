/*
 * Orders Scope objects by calling compareTo on their b fields. Passing anything other than a Scope
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class nM implements Comparator {

  @Override
  public final int compare(Object first, Object second) {
    Scope scope1, scope2;
    scope1 = (Scope) first;
    scope2 = (Scope) second;
   return scope1.b.compareTo(scope2.b);
  }
}
