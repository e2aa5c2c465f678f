/*
 * Holds a sun.misc.Unsafe instance for subclasses that read and write raw fields and array slots
 * by offset. The shared UNSAFE is fetched once through reflection when the class loads.
 * getSupported checks that the instance passed in offers the basic offset, int, long and object
 * accessors. Subclasses supply the remaining typed accessors and their own isSupported.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {

    /** The runtime's Unsafe instance, or null when it cannot be had. */
    public static final Unsafe UNSAFE = loadUnsafe();

    /**
     * Any reflective or runtime failure yields null instead of failing class loading, so UNSAFE
     * must be null-checked before use.
     */
    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Returns false for a null instance without logging. A missing method or any other Throwable
     * is logged through UnsafeHelper and also gives false.
     */
    public boolean getSupported() {
        Unsafe unsafe = this.unsafe;
        if (unsafe == null) {
            return false;
        }
        try {
            Class<?> clsCls = unsafe.getClass();
            clsCls.getMethod("objectFieldOffset", Field.class);
            clsCls.getMethod("arrayBaseOffset", Class.class);
            clsCls.getMethod("arrayIndexScale", Class.class);
            Class<Long> cls2 = Long.TYPE;
            clsCls.getMethod("getInt", Object.class, cls2);
            clsCls.getMethod("putInt", Object.class, cls2, Integer.TYPE);
            clsCls.getMethod("getLong", Object.class, cls2);
            clsCls.getMethod("putLong", Object.class, cls2, cls2);
            clsCls.getMethod("getObject", Object.class, cls2);
            clsCls.getMethod("putObject", Object.class, cls2, Object.class);
            return true;
        } catch (Throwable th) {
            UnsafeHelper.logUnavailable(th);
            return false;
        }
    }

    public abstract boolean isSupported();

    /**
     * The getters take the offset first and the object second, while the putters take the object,
     * then the offset, then the value.
     */
    public abstract boolean getBoolean(long j, Object obj);

    public abstract boolean getBooleanVolatile(long j, Object obj);

    public abstract byte getByte(long j, Object obj);

    public abstract double getDouble(long j, Object obj);

    public abstract double getDoubleVolatile(long j, Object obj);

    public abstract float getFloat(long j, Object obj);

    public abstract float getFloatVolatile(long j, Object obj);

    public abstract void putBoolean(Object obj, long j, boolean z);

    public abstract void putBooleanVolatile(Object obj, long j, boolean z);

    public abstract void putByte(Object obj, long j, byte b2);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract void putDoubleVolatile(Object obj, long j, double d);

    public abstract void putFloat(Object obj, long j, float f);

    public abstract void putFloatVolatile(Object obj, long j, float f);
}
