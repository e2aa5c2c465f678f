/*
 * Runs one of four actions picked by kind, casting its three generic slots to the types that
 * action needs. Kind 0 parses a byte stream with a ContentParser. Kind 1 commits text through the
 * current input connection. Kind 2 finds the generic Java type for a superclass or interface via
 * reflection. Any other kind wraps the slots into a BoundAction.
 */
package unnamed;

import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;

public final class DispatchTask2 implements ExecutorTask {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Slot types depend on kind; a mismatch surfaces as ClassCastException in run.
     */
    public DispatchTask2(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        if (kind == 0) {
            ContentParser parser = (ContentParser) primary;
            // The charset comes from the options held by the ParseRequest in the third slot.
            ParserOptions options = (ParserOptions) ((ParseRequest) tertiary).options.value;
            return parser.parse((ByteArrayInputStream) secondary, options.charset);
        }
        if (kind == 1) {
            InputConnectionFacade inputConnectionFacade = (InputConnectionFacade) primary;
            String text = (String) secondary;
            String label = StringUtils.concat("commitText(", text, ")");
            InputConnection connection = inputConnectionFacade.service.getCurrentInputConnection();
            // Without a connection the commit is only logged; UnitValue is returned either way.
            if (connection == null) {
                Log.w("InputConnectionFacade", label.concat(" skipped: currentInputConnection is null"));
            } else {
                try {
                    // shouldAutoBlank decides from the text and the CandidateQuery whether a space
                    // goes first. Both commits share one batch edit, which is closed in finally
                    // even if a commit throws.
                    boolean addSpace = inputConnectionFacade.shouldAutoBlank(text, (CandidateQuery) tertiary);
                    connection.beginBatchEdit();
                    try {
                        if (addSpace) {
                            connection.commitText(" ", 1);
                        }
                        connection.commitText(text, 1);
                    } finally {
                        connection.endBatchEdit();
                    }
                    // Reached only after both commits succeed: the buffer is cleared and the text
                    // is saved in the static PairFactory.lastCommittedText.
                    inputConnectionFacade.service.showBuffer("");
                    text.getClass();
                    PairFactory.lastCommittedText = text;
                } catch (Throwable e) {
                    Log.e("InputConnectionFacade", label.concat(" failed"), e);
                }
            }
            return UnitValue.INSTANCE;
        }
        if (kind == 2) {
            kotlin.reflect.jvm.internal.KClassImpl reflected = (kotlin.reflect.jvm.internal.KClassImpl) primary;
            Class superType = (Class) secondary;
            kotlin.reflect.jvm.internal.KTypeImpl owner = (kotlin.reflect.jvm.internal.KTypeImpl) tertiary;
            Class javaClass = reflected.getJClass();
            if (bw0.c(javaClass.getSuperclass(), superType)) {
                Type genericSuperclass = javaClass.getGenericSuperclass();
                genericSuperclass.getClass();
                return genericSuperclass;
            }
            Class<?>[] interfaces = javaClass.getInterfaces();
            interfaces.getClass();
            // getInterfaces and getGenericInterfaces list interfaces in the same order, so this
            // index picks the generic form of superType.
            int index = ArrayUtils.indexOf(interfaces, superType);
            if (index >= 0) {
                Type type = javaClass.getGenericInterfaces()[index];
                type.getClass();
                return type;
            }
            // Reached when superType is neither the direct superclass nor a direct interface; null
            // is returned if report returns.
            ErrorReporter.report("No superclass of ", reflected, " in Java reflection for ", owner);
            return null;
        }
        // Any kind other than 0 to 2 lands here.
        HostContext host = (HostContext) primary;
        ActionInput input = (ActionInput) secondary;
        MutableRef mutableRef = (MutableRef) tertiary;
        TargetNode target = ((ContentRef) host.holder.content).target;
        return new BoundAction(target, new DeferredAction(host, input, mutableRef));
    }
}
