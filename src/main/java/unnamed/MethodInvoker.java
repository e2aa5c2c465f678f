/*
 * Invokes a reflected method, taking the receiver from the first call argument and the method's
 * own arguments from the rest.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MethodInvoker extends MethodCallable {

  public MethodInvoker(Method method, List argTypes) {
    super(method, argTypes);
  }

  @Override
  public Object call(Object[] args)
      throws IllegalAccessException, InvocationTargetException {
    checkArgumentCount(args);
    // The first element is the receiver; the rest are passed as the call's arguments.
    Object obj = args[0];
    // For args {r, a, b} the call becomes member.invoke(r, a, b); for {r} alone an empty array is
    // passed.
    Object[] passedArgs = args.length > 1 ? ArraysKt.copyOfRange(args, 1, args.length) : new Object[0];
    passedArgs = Arrays.copyOf(passedArgs, passedArgs.length);
    return member.invoke(obj, passedArgs);
  }

}
