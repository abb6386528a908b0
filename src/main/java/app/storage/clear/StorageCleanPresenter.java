/*
 * Drives the storage cleaning screen. It measures total, free and Glide cache space and pushes
 * them to the view as formatted text. On request it clears Glide's disk cache on a background
 * thread, then measures again. It registers itself with the view at construction, and its clear
 * work is bound to the fragment's DESTROY event and added to the inherited composite disposable.
 */
package app.storage.clear;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import app.image.CacheUtils;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.ui.presenter.DisposablePresenter;
import app.ui.presenter.PresenterView;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class StorageCleanPresenter extends DisposablePresenter implements StorageContract.Presenter {
    private StorageContract.View2 view;
    private Context context;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    public StorageCleanPresenter(@NonNull Context context, @NonNull SourceBean sourceBean, StorageContract.View2 view, LifecycleProvider<FragmentEvent> sl) {
        super(sourceBean);
        this.lifecycleProvider = sl;
        this.view = view;
        this.context = context;
        // Hands this presenter to the view through its result callback before any other call is
        // made.
        this.view.onResult(this);
    }

    private void clearCache() {
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> d) {
                // Glide's disk cache clear blocks, which is why this runs on the io scheduler set
                // below.
                com.bumptech.glide.Glide.get(context.getApplicationContext()).clearDiskCache();
                d.onNext(new Object());
                d.onComplete();
            }
        }).compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.main())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        view.hideLoading();
                        view.showReleasedToast();
                        // Measuring again after the clear refreshes the cache size and percent
                        // shown.
                        calculateStorage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the loading indicator is hidden; no toast or refresh
                        // follows.
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void calculateStorage() {
        // Statistics are for the filesystem holding the data directory, not external storage.
        StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
        // 一个存储块占用的空间 单位字节byte
        long blockSize = sf.getBlockSize();
        // 存储块总数量
        long blockCount = sf.getBlockCount();
        //可用的存储块的数量
        long availCount = sf.getAvailableBlocks();
        // 总空间
        long totalSize = blockSize * blockCount;
        // 可用空间
        long availSize = blockSize * availCount;
        // 设备使用空间
        view.setUsedPhoneStorage(Formatter.formatFileSize(context, totalSize - availSize));
        // 设置设备可用空间
        view.setAvailableStorage(Formatter.formatFileSize(context, availSize));

        long cacheSize = CacheUtils.getCacheSize(context);
        view.setUsedStorage(Formatter.formatFileSize(context, cacheSize));
        // Integer division truncates, and any result under 1 is shown as 1. For example, a 50 MB
        // cache on a 64 GB volume gives 52428800*100/68719476736 = 0, displayed as 1%.
        long precent = cacheSize * 100 / totalSize;
        if (precent < 1) precent = 1;
        view.setUsedStorageDesc(String.valueOf(precent) + "%");
    }

    @Override
    public void releaseStorage() {
        view.showLoading();
        clearCache();
    }

    @Override
    public void start() {
        calculateStorage();
    }

    @Override
    public void onEvent(@NonNull PresenterView result) {

    }
}
