/*
 * Callback that receives a changed integer value.
 */
package unnamed;

public interface ValueListener {
    void onValueChanged(int i);
}
