/*
 * Combines two message-or-builder interfaces into one type without adding members.
 */
package unnamed;

public interface ExtendedMessageOrBuilder extends ProtoMessageOrBuilder, ProtoOrBuilderBase {
}
