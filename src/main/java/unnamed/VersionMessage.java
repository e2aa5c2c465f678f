/*
 * Message type with one int field, version_, registered as field 1. A shared default instance is
 * created and registered with ProtoMessageBase at class load, and parseFrom decodes a stream
 * against it. dynamicMethod answers the base class's dispatched requests for metadata, new
 * instances, a wrapper, the default instance and the parser.
 */
package unnamed;

public final class VersionMessage extends ProtoMessageBase {
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;

    static {
        VersionMessage defaultVersionMessage = new VersionMessage();
        DEFAULT_INSTANCE = defaultVersionMessage;
        ProtoMessageBase.registerDefaultInstance(VersionMessage.class, defaultVersionMessage);
    }
    private static final VersionMessage DEFAULT_INSTANCE;
    private int version_;

    public static VersionMessage parseFrom(CodedInputStream codedInputStream, RegistryHolder extensionRegistry) throws InvalidProtocolException {
        VersionMessage prototype = DEFAULT_INSTANCE;
        return (VersionMessage) ProtoMessageBase.parseWith(prototype, codedInputStream, extensionRegistry);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int dispatch) {
        // Request codes 0 and 2 through 6 are handled; any other code ends at throw null, which
        // raises NullPointerException.
        int bootstrapMethod = StringUtils.methodKind(dispatch);
        switch (bootstrapMethod) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[1];
                objects[0] = "version_";
                VersionMessage instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new VersionMessage();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE, 3);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read again under the class lock,
                // so only one parser is created even when threads race.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;

        }
        throw null;
    }

    /**
     * Returns 0 on the default instance, since version_ is never assigned in this class.
     */
    public final int getVersion() {
        return this.version_;
    }

}
