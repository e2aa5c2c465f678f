package unnamed;

import android.os.IInterface;

/** Gives a service client access to the signed-in account. */
public interface ServiceAccessor extends IInterface {
}
