/*
 * Callable backed by a reflective Method and a caller-supplied parameter list, reporting the
 * method's declared return class as its return type and never varargs.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MethodCallable implements Callable {
	public final List parameters;
	public final Method member;
	public final Class returnClass;

	public MethodCallable(Method method, List parameters) {
		this.member = method;
		this.parameters = parameters;
		this.returnClass = method.getReturnType();
		this.returnClass.getClass();
	}

	@Override
	public final List getParameters() {
		return this.parameters;
	}

	@Override
	public final Member getMember() {
		return null;
	}

	@Override
	public final Type getReturnType() {
		return this.returnClass;
	}

	/**
	 * When counts differ, sends a message such as "Callable expects 2 arguments, but 3 were
	 * provided." to ErrorReporter; a null array throws NullPointerException at args.getClass().
	 */
	public final void checkArgumentCount(Object[] args) {
		args.getClass();
		if (this.parameters.size() != args.length) {
			ErrorReporter.reportError(new StringBuilder().append("Callable expects ").append(this.parameters.size())
					.append(" arguments, but ").append(args.length).append(" were provided.").toString());
		}
	}

	@Override
	public final boolean isVarArgs() {
		return false;
	}
}
