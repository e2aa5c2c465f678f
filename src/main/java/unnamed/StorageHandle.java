package unnamed;

/**
 * The storage manager that lazily computed declarations belong to.
 */
public final class StorageHandle {
    public final Object storageManager;

    public StorageHandle(Object storageManager) {
        this.storageManager = storageManager;
    }
}
