package unnamed;

/**
 * A type carrying an enhanced form: i0 is the original type, j the enhancement.
 */
public interface mq2 {
    et2 i0();

    c91 j();
}
