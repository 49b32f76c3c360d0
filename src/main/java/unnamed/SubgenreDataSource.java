package unnamed;

/**
 * The chips adapter as its holders' presenter (SubgenreAdapter2, reached by ItemClickListener2).
 */
public interface SubgenreDataSource extends ItemPresenter {
}
