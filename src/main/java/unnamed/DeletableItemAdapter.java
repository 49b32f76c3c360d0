package unnamed;

/**
 * A list whose rows can be swiped away (SwipeToDeleteCallback).
 */
public interface DeletableItemAdapter {

    void deleteItem(int position);
}
