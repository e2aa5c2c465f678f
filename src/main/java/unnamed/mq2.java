package unnamed;

/**
 * A type carrying an enhanced form: i0 is the original type, j the enhancement.
 */
public interface mq2 {
    UnwrappedKotlinType i0();

    AbstractKotlinType j();
}
