package unnamed;

/** Класс String callback получает строковое значение.
 * */
public interface StringCallback {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void onString(String string);
}
