package unnamed;

/** Класс Field type - вид поля: скалярное, векторное, упакованное векторное или карта
 *  */
public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);
    /**
     * true marks the repeated kinds, VECTOR and PACKED_VECTOR; MAP counts as not repeated.
     */
    FieldType(boolean repeated) {}
}
