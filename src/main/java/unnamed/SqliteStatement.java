package unnamed;

import androidx.sqlite.driver.bundled.BundledSQLiteStatementKt;

/**
 * SQLite 语句的底层包装，用于逐行执行和读取结果列。
 */
public final class SqliteStatement implements AutoCloseable {
    /**
     * volatile makes a close on one thread visible to ensureOpen on another.
     */
    public volatile boolean closed;
    public final long nativeHandle;

    public SqliteStatement(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /** 获取第 columnIndex 列的 TEXT 值 */
    public final String getText(int columnIndex) {
        ensureOpen();
        return BundledSQLiteStatementKt.m(nativeHandle, columnIndex);
    }

    /**
     * 步进到下一行
     * @return true 表示有数据行可读取，false 表示已到达末尾
     */
    public final boolean step() {
        ensureOpen();
        return BundledSQLiteStatementKt.n(nativeHandle);
    }

    @Override
    public final void close() {
        // The native handle is released only on the first close; later calls just keep closed
        // true.
        if (!closed) {
            BundledSQLiteStatementKt.f(nativeHandle);
        }
        closed = true;
    }

    /**
     * Called before every native access, so any use after close throws instead of reaching the
     * handle.
     */
    public final void ensureOpen() {
        if (closed) {
            ListUtil.throwIllegalState("statement is closed");
            throw null;
        }
    }
}
