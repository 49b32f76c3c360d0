package unnamed;

/** Класс String adapter - флаг со строковым значением
 * */
public final class StringAdapter extends Flag {
    /**
     * Passes null as the last argument; the default is kept as given.
     */
    public StringAdapter(FlagSource flagSource5, String attributeName, String defaultValue) {
        super(flagSource5, attributeName, defaultValue, null);
    }
    /**Возвращает значение, если это строка, иначе null*/
    @Override
    public final Object convert(Object any) { return any instanceof String ? (String) any : null; }
}
