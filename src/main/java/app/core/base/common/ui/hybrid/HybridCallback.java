package app.core.base.common.ui.hybrid;

/**
 * A list's load-more footer, driven by RecyclerDataSetProxy: told when loading has finished and
 * when loading more is enabled again.
 */
public interface HybridCallback {

    void finishLoading();

    void enableLoadMore();
}
