/*
 * Wraps the platform DownloadManager in RxJava observables for enqueueing, querying and removing
 * downloads. DownloadTask, often built with its Builder, describes one request, and
 * enqueueDownloads turns each valid task into a system download id. Those ids are the input to
 * queryDownloads, which maps cursor rows into DownloadInfo objects, and to removeDownloads. Each
 * method looks up the DownloadManager service through AppHolder's application context when it
 * runs. Every method turns an error into a fallback value instead of an error signal, so
 * subscribers never see onError from these streams.
 */
package app.download2;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.core.context.AppHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadHelper {
    public static final String COMPONENT_TAG = "Download@Component";

    /**
     * Id placed in the enqueue result for a task that failed isValid and was never handed to the
     * DownloadManager.
     */
    public static final long NO_ID = 0L;

    /**
     * Emits a single Boolean: true when DownloadManager.remove reports at least one removed row
     * for the given ids, false when none were removed or when any step threw.
     */
    public static Observable<Boolean> removeDownloads(final long... ids) {
        return Observable.just(ids)
            .concatMap(new Function<long[], ObservableSource<Boolean>>() {
                @Override public ObservableSource<Boolean> apply(long[] ids) throws Exception {
                    DownloadManager dm = (DownloadManager) AppHolder.getAppContext()
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                    return Observable.just(dm.remove(ids) > 0);
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override public void accept(Throwable e) throws Exception {
                }
            })
            .onErrorReturn(new Function<Throwable, Boolean>() {
                @Override public Boolean apply(Throwable throwable) throws Exception {
                    return false;
                }
            });
    }

    /**
     * Emits exactly one list of ids, in the same order as the tasks. For tasks (valid, invalid,
     * valid) the result is [id1, 0, id2], so index i always matches tasks[i]. If any enqueue
     * throws, the whole result becomes an empty list, including ids already enqueued before the
     * failure.
     */
    public static Observable<List<Long>> enqueueDownloads(@NonNull
        final DownloadTask... tasks) {
        // concatMap handles the tasks one at a time in array order, and toList gathers the ids in
        // that order. flatMapObservable then turns the collected list back into a one-item
        // Observable.
        return Observable.fromArray(tasks)
            .concatMap(new Function<DownloadTask, ObservableSource<? extends Long>>() {
                @Override public ObservableSource<? extends Long> apply(DownloadTask task) throws Exception {
                    // An invalid task is skipped rather than failing the stream, so the other
                    // tasks are still enqueued.
                    if (task.isValid()) {
                        DownloadManager manager = (DownloadManager) AppHolder.getAppContext()
                            .getSystemService(Context.DOWNLOAD_SERVICE);
                        //创建下载请求
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(task.url));
                        request.setTitle(task.title);
                        if (!TextUtils.isEmpty(task.description)) {
                            request.setDescription(task.description);
                        }
                        // Show download process in notification bar.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        //设置下载路径
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, task.fileName);
                        // enqueue returns the system id that later queryDownloads and
                        // removeDownloads calls take.
                        long id = manager.enqueue(request);
                        return Observable.just(id);
                    } else {
                        return Observable.just(NO_ID);
                    }
                }
            })
            .toList()
            .flatMapObservable(new Function<List<Long>, ObservableSource<List<Long>>>() {
                @Override public ObservableSource<List<Long>> apply(List<Long> longs) throws Exception {
                    return Observable.just(longs);
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    throwable.getMessage();
                }
            })
            .onErrorReturn(new Function<Throwable, List<Long>>() {
                @Override public List<Long> apply(Throwable throwable) throws Exception {
                    return new ArrayList<>();
                }
            });
    }

    /**
     * Emits one list with a DownloadInfo for each cursor row. Ids with no matching download give
     * no entry, so the list can be shorter than ids. Any failure yields an empty list.
     */
    public static Observable<List<DownloadInfo>> queryDownloads(final long... ids) {
        return Observable.just(ids)
            .concatMap(new Function<long[], ObservableSource<List<DownloadInfo>>>() {
                @Override public ObservableSource<List<DownloadInfo>> apply(long[] ids) throws Exception {
                    List<DownloadInfo> downloadInfoList = new ArrayList<>();
                    // With no ids the query is skipped and an empty list is emitted.
                    if (ids.length > 0) {
                        Arrays.toString(ids);
                        DownloadManager downloadManager = (DownloadManager) AppHolder.getAppContext()
                            .getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(ids);
                        Cursor cursor = downloadManager.query(query);
                        // Every column is read with getString whatever its stored type, so sizes,
                        // timestamps and status codes reach DownloadInfo as text.
                        while (cursor.moveToNext()) {
                            DownloadInfo downloadInfo = new DownloadInfo();
                            downloadInfo.mediaProviderUri =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIAPROVIDER_URI));
                            downloadInfo.title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                            downloadInfo.description =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                            downloadInfo.uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
                            downloadInfo.status = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            downloadInfo.mediaType =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                            downloadInfo.totalSize =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            downloadInfo.lastModifiedTimestamp =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));
                            downloadInfo.bytesSoFar =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            downloadInfo.localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            downloadInfo.reason = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));

                            downloadInfoList.add(downloadInfo);
                        }
                        // The cursor is closed only after all rows are copied, because the
                        // DownloadInfo objects hold plain strings and no cursor reference.
                        cursor.close();
                    }
                    return Observable.just(downloadInfoList);
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    throwable.getMessage();
                }
            })
            .onErrorReturn(new Function<Throwable, List<DownloadInfo>>() {
                @Override public List<DownloadInfo> apply(Throwable throwable) throws Exception {
                    return new ArrayList<>();
                }
            });
    }

    /**
     * Flat copy of one DownloadManager row. Every field is a String, and the JSONField names set
     * the keys used when fastjson serializes it.
     */
    public static final class DownloadInfo {
        @JSONField(name = "mediaprovider_uri") public String mediaProviderUri;
        @JSONField(name = "title") public String title;
        @JSONField(name = "description") public String description;
        @JSONField(name = "uri") public String uri;
        @JSONField(name = "status") public String status;
        @JSONField(name = "media_type") public String mediaType;
        @JSONField(name = "total_size") public String totalSize;
        @JSONField(name = "last_modified_timestamp") public String lastModifiedTimestamp;
        @JSONField(name = "bytes_so_far") public String bytesSoFar;
        @JSONField(name = "local_uri") public String localUri;
        @JSONField(name = "reason") public String reason;
    }

    /**
     * One download request. url, title and fileName are required by isValid, description is
     * optional. fileName is used as the file name inside the public Downloads directory.
     */
    public static final class DownloadTask {
        public static final String FILE_PREFIX = "Velvirio_";
        public static final String FILE_SUFFIX = ".velvirio";

        public static final String DIR_NAME = "Downloads";

        @JSONField(name = "url") public String url;
        @JSONField(name = "title") public String title;
        @JSONField(name = "desc") public String description;
        @JSONField(name = "file_name") public String fileName;

        /**
         * Empty and null both count as missing. For example, a task with url and title but an
         * empty fileName is invalid and gets NO_ID when enqueued.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(fileName);
        }

        /**
         * Collects nullable values without checking them. Validity is only checked later, when
         * enqueueDownloads calls isValid.
         */
        public static final class Builder {
            private String url;
            private String title;
            private String description;
            private String fileName;

            public Builder setUrl(@Nullable String url) {
                this.url = url;
                return this;
            }

            public Builder setTitle(@Nullable String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(@Nullable String description) {
                this.description = description;
                return this;
            }

            public Builder setFileName(@Nullable String fileName) {
                this.fileName = fileName;
                return this;
            }

            /**
             * Each call creates a new DownloadTask, so one Builder can produce several independent
             * tasks.
             */
            public DownloadTask build() {
                DownloadTask task = new DownloadTask();
                task.url = url;
                task.title = title;
                task.description = description;
                task.fileName = fileName;

                return task;
            }
        }
    }
}
