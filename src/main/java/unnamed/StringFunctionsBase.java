package unnamed;

/**
 * Base of the static string helper holders; it adds no members.
 */
public abstract class StringFunctionsBase {
}
