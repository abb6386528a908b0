/*
 * Collects the parts of a RecyclerDataSetProxy in public fields, which the proxy constructor reads
 * directly. The constructor requires a RecyclerView, the setters chain, and build checks only that
 * the data source (the listener field) is set before creating the proxy.
 */
package ui.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.base.common.ui.empty.EmptyView2;
import app.core.base.common.ui.hybrid.HybridCallback;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.util.Objects;

import ui.pullrefresh.PullRefreshable;

public class RecyclerProxyBuilder<T extends MultiTypeAdapter.Item> {
    public HybridCallback footer;
    public PullRefreshable pullView;
    public EmptyView2 emptyView;
    public RecyclerView recyclerView;
    public Context context;
    public MultiTypeAdapter<T> adapter;
    public RecyclerView.LayoutManager layoutManager;
    public DataSource<T> listener;

    public RecyclerProxyBuilder(Context context, @NonNull RecyclerView recyclerView) {
        this.context = context;
        // Guava's checkNotNull throws NullPointerException with this message.
        this.recyclerView = Preconditions.checkNotNull(recyclerView, "RecyclerView cannot be null!");
    }

    /**
     * setAdapter must also have been called, because the proxy uses the adapter unconditionally
     * during construction; a null layout manager is replaced by a default one.
     */
    public RecyclerDataSetProxy<T> build() {
        Objects.requireNonNull(listener, "EagleRecyclerDataSetProxy not init!!");
        return new RecyclerDataSetProxy<>(this);
    }

    public RecyclerProxyBuilder<T> setAdapter(@NonNull MultiTypeAdapter<T> adapter) {
        this.adapter = Preconditions.checkNotNull(adapter, "Adapter cannot be null!");
        return this;
    }

    /**
     * The DataSource given here becomes the proxy's data set.
     */
    public RecyclerProxyBuilder<T> setListener(DataSource<T> listener) {
        this.listener = listener;
        return this;
    }

    public RecyclerProxyBuilder<T> setEmptyView(EmptyView2 emptyView) {
        this.emptyView = emptyView;
        return this;
    }

    public RecyclerProxyBuilder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public RecyclerProxyBuilder<T> setFooter(HybridCallback footer) {
        this.footer = footer;
        return this;
    }

    public RecyclerProxyBuilder<T> setPullView(PullRefreshable pullView) {
        this.pullView = pullView;
        return this;
    }
}
