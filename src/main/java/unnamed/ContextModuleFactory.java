package unnamed;

import android.content.Context;

/** Builds from the context of its input: kind 0 gives the package name, kind 1 the files directory. */
public final class ContextModuleFactory implements ValueProvider {
    public final ContextInstanceFactory contextFactory;
    public final int kind;

    public ContextModuleFactory(ContextInstanceFactory contextFactory, int kind) {
        this.contextFactory = contextFactory;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        Context context = (Context) this.contextFactory.getValue();
        switch (this.kind) {
            case 0:
                return context.getPackageName();
            case 1:
                // getFilesDir gives the app-private files directory as a File.
                return context.getFilesDir();
            // Kinds other than 0 and 1 return the context itself instead of failing.
            default:
                return context;
        }
    }
}
