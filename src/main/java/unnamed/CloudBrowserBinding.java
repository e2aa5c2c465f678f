/*
 * Holds the root and child views of one inflated cloud record list layout as final fields, so a
 * fragment can reach them without looking them up again.
 */
package unnamed;

import android.view.View;

/**
 * View binding of fragment_tab4_cloud_browser, the cloud record list: its root and the views that
 * CloudBrowserFragment finds in it.
 */
public final class CloudBrowserBinding {
    public final View root;
    public final View btnRetry;
    public final View editSearch;
    public final View layoutEmpty;
    public final View progressLoading;
    public final View rvCloudRecords;
    public final View swipeRefresh;
    public final View textEmpty;

    /**
     * Stores the views exactly as passed and does no lookup or null check, so the caller must
     * already have found each view in root.
     */
    public CloudBrowserBinding(View root, View btnRetry, View editSearch, View layoutEmpty, View progressLoading,
                               View rvCloudRecords, View swipeRefresh, View textEmpty) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.editSearch = editSearch;
        this.layoutEmpty = layoutEmpty;
        this.progressLoading = progressLoading;
        this.rvCloudRecords = rvCloudRecords;
        this.swipeRefresh = swipeRefresh;
        this.textEmpty = textEmpty;
    }
}
