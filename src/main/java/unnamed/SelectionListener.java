/*
 * Callback that receives the chosen Track.
 */
package unnamed;

public interface SelectionListener {
    void onSelect(Track track);
}
