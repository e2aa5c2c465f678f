package unnamed;

import kotlin.jvm.functions.Function1;

/** The input service's views for a facade: its sequence clock, the candidate views and a way to show a composition. */
public final class ServiceBinding {
    public final ModuleMap clock;
    public final FloatingCandidateView candidateView;
    public final KeyboardController keyboardView;
    public final Function1 presenter;

    public ServiceBinding(ModuleMap clock, FloatingCandidateView candidateView, KeyboardController keyboardView, Function1 presenter) {
        this.clock = clock;
        this.candidateView = candidateView;
        this.keyboardView = keyboardView;
        this.presenter = presenter;
    }

    /** Shows text as the composition. */
    public void present(String text) {
        // presenter's result is ignored; text goes through unchanged, null included.
        presenter.invoke(text);
    }
}
