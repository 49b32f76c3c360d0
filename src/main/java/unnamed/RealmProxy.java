/*
 * Declares a string getter and setter pair for implementers to supply.
 */
package unnamed;

public interface RealmProxy {
    String getString();

    void setString(String value);
}
