package unnamed;

/**
 * A pseudo-random function over byte strings (AES-CMAC); its implementations compute at most 16
 * output bytes per input.
 */
public interface CmacPrimitive {
}
