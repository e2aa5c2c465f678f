/*
 * Holds the MaterialButton found under R.id.boom_token_text, so an adapter can reach it on each
 * bind.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.R;

public final class BoomTokenViewHolder extends RecyclerView.ViewHolder {
    public final MaterialButton tokenButton;

    public BoomTokenViewHolder(View view) {
        super(view);
        View tokenView = view.findViewById(R.id.boom_token_text);
        // getClass() throws NullPointerException at once if the layout has no view with that id.
        tokenView.getClass();
        this.tokenButton = (MaterialButton) tokenView;
    }
}
