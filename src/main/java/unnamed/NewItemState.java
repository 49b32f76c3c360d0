/*
 * yAa implementation wrapping an NAa label: b returns it, a always returns false, and toString
 * returns label.a("New").
 */
package unnamed;

public final class NewItemState implements yAa {
   public final NAa label;

   public NewItemState(NAa label) {
      this.label = label;
   }

   @Override
   public NAa b() {
      return this.label;
   }

   @Override
   public String toString() {
      return this.label.a("New");
   }

   @Override
   public boolean a() {
      return false;
   }
}
