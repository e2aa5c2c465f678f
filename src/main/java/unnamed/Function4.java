/*
 * Function type that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
