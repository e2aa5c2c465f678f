package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Grid cells of the emoji panel: the symbol's text, a size larger than punctuation cells. */
public final class GridTextAdapter extends ArrayAdapter<String> {
    public GridTextAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Set on every call, so recycled cells also get 26 (sp, the unit setTextSize uses by
        // default).
        view.setTextSize(26.0F);
        return view;
    }
}
