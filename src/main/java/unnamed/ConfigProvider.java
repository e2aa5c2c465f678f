/*
 * Supplies a ProtoMessageBase on request through its single provide method.
 */
package unnamed;

public interface ConfigProvider {
    ProtoMessageBase provide();
}
