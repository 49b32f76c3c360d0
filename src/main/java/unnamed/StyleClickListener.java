package unnamed;

/**
 * Clicks on the rows of the style filter list (StyleAdapter).
 */
public interface StyleClickListener {

    void onStyleClicked(StyleFilter style);

    void onStyleDeselected(StyleFilter style);
}
