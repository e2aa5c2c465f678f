package unnamed;

import android.view.inputmethod.InputConnection;

import kotlin.jvm.functions.Function2;

/**
 * Switch-dispatched two-argument lambdas; id picks the body.
 * 3: adds a context element to the text of a CombinedContext ("a, b").
 * 4: adds a context element to a context (CombinedContext.plus): a ContextElement replaces one of
 * its key and goes in front; any other element is combined the standard way.
 * 10: the progress of a plan's table load (rows done, total); nothing is shown.
 * 11: applies a StateEvent to an editor connection (HIDE begins a batch edit, RESTORE ends it,
 * REFRESH asks for the cursor position); answers whether the connection took it.
 * 12: told of an invalid line of an extended-dictionary import; the line is skipped.
 */
public final class IntCallback implements Function2<Object, Object, Object> {
    public final int id;

    public IntCallback(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object a, Object b) {
        switch (id) {
            case 3: {
                String text = (String) a;
                // An empty string starts the list without a separator. For example, "" then a
                // gives "a", and then b gives "a, b".
                return text.isEmpty() ? String.valueOf(b) : text + ", " + b;
            }
            case 4: {
                kotlin.coroutines.CoroutineContext context = (kotlin.coroutines.CoroutineContext) a;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) b;
                if (element instanceof ContextElement) {
                    // Any element with the same key is dropped first, so the new one replaces it
                    // rather than sitting beside it.
                    kotlin.coroutines.CoroutineContext removed = context.minusKey(element.getKey());
                    // The context held only that key, so the element alone is the result.
                    if (removed == kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
                        return element;
                    }
                    // With no interceptor left, the element goes in front. Otherwise the standard
                    // plus runs, which keeps the interceptor last.
                    if (removed.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                        return new CombinedContext((ContextElement) element, removed);
                    }
                }
                return kotlin.coroutines.CoroutineContext.DefaultImpls.plus(context, element);
            }
            case 11: {
                InputConnection ic = (InputConnection) a;
                switch ((StateEvent) b) {
                    case HIDE:
                        // Batch edits nest, so each HIDE needs a later RESTORE before the editor
                        // sends its held updates.
                        return ic.beginBatchEdit();
                    case RESTORE:
                        ic.endBatchEdit();
                        return Boolean.TRUE;
                    case REFRESH:
                        // Asks for one immediate cursor report, not ongoing monitoring.
                        return ic.requestCursorUpdates(InputConnection.CURSOR_UPDATE_IMMEDIATE);
                    default:
                        return Boolean.FALSE;
                }
            }
            case 10:
                return kotlin.Unit.INSTANCE;
            case 12:
                // An invalid line of an extended-dictionary import (line number, text): skipped.
                return kotlin.Unit.INSTANCE;
            default:
                // Ids without a body throw, so a new id needs its own case.
                throw new IllegalStateException("no callback body " + id);
        }
    }
}
