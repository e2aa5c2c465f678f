/*
 * Holds eight view references for the keyboard shell layout as one value; equals, hashCode and
 * toString each cover every field in declaration order.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

public final class KeyboardShellViewRefs {

    public final RelativeLayout root;
    public final RelativeLayout quickToolsLayout;
    public final AppCompatImageButton quickToolsButton;
    public final RecyclerView candidateRecyclerView;
    public final RelativeLayout moreCandidatesLayout;
    public final Button showAllCandidatesButton;
    public final FrameLayout keyboardFrame;
    public final View touchLayer;

    /**
     * Only root is null-checked here. equals and hashCode call methods on the other seven fields,
     * so those must be non-null for the object to be compared or hashed.
     */
    public KeyboardShellViewRefs(RelativeLayout root, RelativeLayout quickToolsLayout, AppCompatImageButton quickToolsButton, RecyclerView candidateRecyclerView, RelativeLayout moreCandidatesLayout, Button showAllCandidatesButton, FrameLayout keyboardFrame, View touchLayer) {
        root.getClass();
        this.root = root;
        this.quickToolsLayout = quickToolsLayout;
        this.quickToolsButton = quickToolsButton;
        this.candidateRecyclerView = candidateRecyclerView;
        this.moreCandidatesLayout = moreCandidatesLayout;
        this.showAllCandidatesButton = showAllCandidatesButton;
        this.keyboardFrame = keyboardFrame;
        this.touchLayer = touchLayer;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardShellViewRefs)) {
            return false;
        }
        KeyboardShellViewRefs keyboardShellViewRefs = (KeyboardShellViewRefs) obj;
        // root is compared through bw0.c, while the other seven use their own equals; all eight
        // must agree.
        return bw0.c(this.root, keyboardShellViewRefs.root) && this.quickToolsLayout.equals(keyboardShellViewRefs.quickToolsLayout) && this.quickToolsButton.equals(keyboardShellViewRefs.quickToolsButton) && this.candidateRecyclerView.equals(keyboardShellViewRefs.candidateRecyclerView) && this.moreCandidatesLayout.equals(keyboardShellViewRefs.moreCandidatesLayout) && this.showAllCandidatesButton.equals(keyboardShellViewRefs.showAllCandidatesButton) && this.keyboardFrame.equals(keyboardShellViewRefs.keyboardFrame) && this.touchLayer.equals(keyboardShellViewRefs.touchLayer);
    }

    @Override
    public final int hashCode() {
        // Folds from root onward: each step multiplies the running value by 31 and adds the next
        // field's hash, wrapping on int overflow. A root hash of 1 and a quickToolsLayout hash of
        // 2 give 33 after the second step.
        return this.touchLayer.hashCode() + ((this.keyboardFrame.hashCode() + ((this.showAllCandidatesButton.hashCode() + ((this.moreCandidatesLayout.hashCode() + ((this.candidateRecyclerView.hashCode() + ((this.quickToolsButton.hashCode() + ((this.quickToolsLayout.hashCode() + (this.root.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final java.lang.String toString() {
        // Each field is rendered by its own toString.
        return "KeyboardShellViewRefs(root=" + this.root + ", quickToolsLayout=" + this.quickToolsLayout + ", quickToolsButton=" + this.quickToolsButton + ", candidateRecyclerView=" + this.candidateRecyclerView + ", moreCandidatesLayout=" + this.moreCandidatesLayout + ", showAllCandidatesButton=" + this.showAllCandidatesButton + ", keyboardFrame=" + this.keyboardFrame + ", touchLayer=" + this.touchLayer + ")";
    }
}
