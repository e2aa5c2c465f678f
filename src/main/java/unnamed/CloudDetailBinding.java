/*
 * Inflates the cloud record detail layout and resolves each of its thirteen child views once, by
 * id, into typed final fields. Construction fails at once if any id is absent, so every binding
 * that exists has all its fields set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.selritor.loginputandroid.R;

/**
 * View binding of fragment_tab4_cloud_detail, the cloud record detail page.
 */
public final class CloudDetailBinding {
    public final View root;
    public final TextView textDetailName;
    public final TextView textDetailDescription;
    public final TextView textDetailUploader;
    public final TextView textDetailCreated;
    public final TextView textDetailModified;
    public final TextView textDetailDownloads;
    public final TextView textDetailStatus;
    public final MaterialButton button;
    public final ProgressBar progressDetail;
    public final LinearLayout layoutPreview;
    public final ProgressBar progressPreview;
    public final ImageView imagePreview;
    public final TextView textPreviewError;

    /**
     * Private, so instances come only from inflate, which supplies the freshly inflated layout
     * root.
     */
    private CloudDetailBinding(View root) {
        this.root = root;
        this.textDetailName = require(root, R.id.text_detail_name);
        this.textDetailDescription = require(root, R.id.text_detail_description);
        this.textDetailUploader = require(root, R.id.text_detail_uploader);
        this.textDetailCreated = require(root, R.id.text_detail_created);
        this.textDetailModified = require(root, R.id.text_detail_modified);
        this.textDetailDownloads = require(root, R.id.text_detail_downloads);
        this.textDetailStatus = require(root, R.id.text_detail_status);
        this.button = require(root, R.id.button);
        this.progressDetail = require(root, R.id.progress_detail);
        this.layoutPreview = require(root, R.id.layout_preview);
        this.progressPreview = require(root, R.id.progress_preview);
        this.imagePreview = require(root, R.id.image_preview);
        this.textPreviewError = require(root, R.id.text_preview_error);
    }

    /**
     * The cast is unchecked because T is erased; a view of the wrong class shows up as a
     * ClassCastException at the field assignment in the constructor, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Names the missing view by its resource name, so the error points at the layout entry
            // rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public View getRoot() {
        return root;
    }

    public static CloudDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root (attach true would return
        // parent), while parent still supplies layout parameters; the view is then added by hand.
        View root = inflater.inflate(R.layout.fragment_tab4_cloud_detail, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CloudDetailBinding(root);
    }
}
