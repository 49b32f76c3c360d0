/*
 * Abstract metadata entry that throws NullPointerException for a null name at construction, so
 * toString, which returns that name, never returns null.
 */
package unnamed;

public abstract class NonNullNamedParcelable implements Metadata.MetadataEntry {
   public final String name;

   public NonNullNamedParcelable(String name) {
      if(name == null) {
         throw new NullPointerException();
      } else {
         this.name = name;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      return this.name;
   }
}
