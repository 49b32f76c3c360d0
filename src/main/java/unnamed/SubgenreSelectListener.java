package unnamed;

/**
 * The screen that SubgenreAdapter2 reports a chosen chip to; ItemClickListener2 calls
 * onSubgenreChosen on it.
 */
public interface SubgenreSelectListener {
    void onSubgenreChosen(String name);
}
