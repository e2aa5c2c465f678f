package unnamed;

public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int maxDepth;

    public ObjectAdapterFactory(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        TypeAdapter result =
                type.getRawType() == Object.class ? new ObjectTypeAdapter(gson, maxDepth) : null;
        return result;
    }
}
