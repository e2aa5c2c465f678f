/*
 * Declares no members of its own; it only places FunctionBase under this name.
 */
package unnamed;

public interface ByteSequenceSource extends FunctionBase {
}
