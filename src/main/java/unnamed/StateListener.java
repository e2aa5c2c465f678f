/*
 * Callback set for lifecycle-style events; five callbacks receive the Transition involved, while
 * onStart and onStop take no arguments.
 */
package unnamed;

public interface StateListener {
    void onAttach(Transition transition);

    void onDestroy(Transition transition);

    void onDetach(Transition transition);

    void onPause(Transition transition);

    void onResume(Transition transition);

    void onStart();

    void onStop();
}
