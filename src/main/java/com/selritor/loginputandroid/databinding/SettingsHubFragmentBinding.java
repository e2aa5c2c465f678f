/*
 * Binds the settings hub layout by inflating it and looking up its six required child views by id,
 * failing at once when any of them is absent. inflate always inflates without attaching. It adds
 * the root to the parent itself only when asked, then hands the tree to bind. bind can also be
 * used on a view inflated elsewhere, but that root must be a NestedScrollView, since bind casts
 * it.
 */
package com.selritor.loginputandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.selritor.loginputandroid.R;

/** View binding of {@code res/layout/settings_hub_fragment.xml}. */
public final class SettingsHubFragmentBinding {
    private final NestedScrollView rootView;
    public final LinearLayout settingsHubGroup;
    public final EditText settingsHubSearch;
    public final ImageView settingsHubSearchClear;
    public final TextView settingsHubSearchEmpty;
    public final TextView settingsHubSectionLabel;
    public final TextView settingsHubTitle;

    private SettingsHubFragmentBinding(NestedScrollView rootView, LinearLayout settingsHubGroup,
            EditText settingsHubSearch, ImageView settingsHubSearchClear, TextView settingsHubSearchEmpty,
            TextView settingsHubSectionLabel, TextView settingsHubTitle) {
        this.rootView = rootView;
        this.settingsHubGroup = settingsHubGroup;
        this.settingsHubSearch = settingsHubSearch;
        this.settingsHubSearchClear = settingsHubSearchClear;
        this.settingsHubSearchEmpty = settingsHubSearchEmpty;
        this.settingsHubSectionLabel = settingsHubSectionLabel;
        this.settingsHubTitle = settingsHubTitle;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached.
     */
    public static SettingsHubFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach false, so the returned root is the layout's own root and
     * not parent. With attachToParent true, parent must not be null, or addView throws.
     */
    public static SettingsHubFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings_hub_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id in id before searching. When a lookup returns null, the nested
     * checks fall through with id still naming the view that was missing.
     */
    public static SettingsHubFragmentBinding bind(View rootView) {
        int id = R.id.settings_hub_group;
        LinearLayout group = rootView.findViewById(id);
        if (group != null) {
            id = R.id.settings_hub_search;
            EditText search = rootView.findViewById(id);
            if (search != null) {
                id = R.id.settings_hub_search_clear;
                ImageView clear = rootView.findViewById(id);
                if (clear != null) {
                    id = R.id.settings_hub_search_empty;
                    TextView empty = rootView.findViewById(id);
                    if (empty != null) {
                        id = R.id.settings_hub_section_label;
                        TextView label = rootView.findViewById(id);
                        if (label != null) {
                            id = R.id.settings_hub_title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                // The cast throws ClassCastException when the given root is not a
                                // NestedScrollView, even if all six children were found.
                                return new SettingsHubFragmentBinding((NestedScrollView) rootView, group, search,
                                        clear, empty, label, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its package:type/entry name for the message.
        // For example, a layout without the clear icon reports the settings_hub_search_clear
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
