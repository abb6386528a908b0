/*
 * Keeps ad images and videos in an ad_cache folder under the app cache directory, and fetches ad
 * data from the ad center. downloadMaterial and isMaterialReady both turn a URL into a file
 * through getCacheFile, so a file written by one is the file the other checks. Downloads go
 * through a DownloadRemoteDataSource built by DetailHttpConfig. The three fetch methods build
 * AdCenterRemoteDataSource through ParamHttpConfig and subscribe on the work scheduler. Download
 * outcomes go only to AdStatsReporter and never reach the caller.
 */
package app.ad.client;

import ad.data.bean.AdConfBean;
import ad.data.bean.EcpmInfoListResp;
import ad.data.bean.EcpmModuleBean;
import ad.data.bean.SelfAdBean;
import ad.data.bean.SelfAdListResp;
import ad.data.repository.AdCenterRemoteDataSource;
import ad.data.repository.DownloadRemoteDataSource;

import android.text.TextUtils;

import app.ad.type.PageType;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.core.context.AppHolder;
import app.util2.FileUtils;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;
import lib.common.support.helper.RxHelper;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdMaterialLoader {

    public static final String TAG = "ad@" + AdMaterialLoader.class.getSimpleName();

    /**
     * Built from DetailHttpConfig the first time a download needs the network, then reused by
     * every later download.
     */
    public static DownloadRemoteDataSource downloadSource;

    /**
     * 下载广告资源（图片或视频）
     *
     * @param pageType 页面类型，用于上报结果
     * @param url      资源链接地址
     * @param md5      资源Md5值
     */
    public static void downloadMaterial(@NonNull final PageType pageType, @NonNull final String url, @NonNull final String md5) {

        // The Boolean result is dropped by the empty subscriber, so success or failure shows only
        // through AdStatsReporter and the cached file. No scheduler is set before the concatMap,
        // so the cache check and its MD5 hash run on the calling thread during this call.
        Observable.just(true)
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {

                        // An empty url or md5 skips all work and yields false, with no report.
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5)) {
                            final File file = getCacheFile(url);
                            // A cached file whose MD5 matches is reused with no request and no
                            // report. On a mismatch the file is deleted so that the download below
                            // writes a fresh copy.
                            if (file.exists()) {
                                // 本地已存在该资源，校验是否完整
                                if (TextUtils.equals(md5, FileUtils.getFileMd5(file))) {
                                    return Observable.just(true);
                                } else {
                                    file.delete();
                                }
                            }

                            if (downloadSource == null) {
                                downloadSource = DetailHttpConfig.getInstance().createApi(DownloadRemoteDataSource.class);
                            }

                            final String expectedMd5 = md5;

                            return downloadSource.downloadFile(url)
                                    .map(new Function<ResponseBody, Boolean>() {
                                        @Override
                                        public Boolean apply(@NonNull ResponseBody body) throws Exception {

                                            // 下载文件
                                            if (!file.getParentFile().exists()) {
                                                // The first download finds no ad_cache directory,
                                                // and FileOutputStream would fail without it.
                                                file.getParentFile().mkdirs();
                                            }

                                            // Copies the body through a 2048-byte buffer into the
                                            // cache file, overwriting any leftover, so the whole
                                            // resource is never held in memory.
                                            byte[] buffer = new byte[2048];
                                            int len;
                                            InputStream is = body.byteStream();
                                            FileOutputStream fos = null;
                                            try {
                                                fos = new FileOutputStream(file);
                                                while ((len = is.read(buffer)) != -1) {
                                                    fos.write(buffer, 0, len);
                                                }

                                                fos.flush();
                                            } finally {
                                                body.close();
                                                if (fos != null) {
                                                    fos.close();
                                                }
                                            }

                                            // 校验md5
                                            String actualMd5 = FileUtils.getFileMd5(file);
                                            // The hash is taken from the written file, so a
                                            // truncated download fails here. The bad file is
                                            // deleted because isMaterialReady checks only that a
                                            // file exists.
                                            if (!TextUtils.equals(expectedMd5, actualMd5)) {
                                                // 数据有错，删除文件
                                                file.delete();
                                                AdStatsReporter.reportResLoadFail(pageType);
                                                return false;
                                            }

                                            AdStatsReporter.reportResLoadSuccess(pageType);
                                            return true;
                                        }
                                    }).onErrorReturn(new Function<Throwable, Boolean>() {
                                        @Override
                                        public Boolean apply(@NonNull Throwable throwable) throws Exception {
                                            // Errors from the request, the stream or the file
                                            // write come here. They are reported as a load failure
                                            // and become false, so the outer chain never sees
                                            // them.
                                            AdStatsReporter.reportResLoadFail(pageType);
                                            return false;
                                        }
                                    });
                        }

                        return Observable.just(false);
                    }
                }).onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Throwable throwable) throws Exception {
                        // Catches what is thrown by the concatMap function itself, such as
                        // creating the API or hashing the cached file. It gives the same report
                        // and the same false result.
                        AdStatsReporter.reportResLoadFail(pageType);
                        return false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Ready means at least one of image and video is set, and each one that is set already has its
     * cache file; the MD5 is not checked again. For example, a cached image with an empty video
     * gives true. A cached image with a video set but not yet downloaded gives false, and both
     * empty gives false.
     */
    public static boolean isMaterialReady(@NonNull PageType pageType, @NonNull SelfAdBean bean) {

        if (!TextUtils.isEmpty(bean.image)) {
            if (getCacheFile(bean.image).exists()) {

            } else {
                return false;
            }
        }

        if (!TextUtils.isEmpty(bean.video)) {
            if (getCacheFile(bean.video).exists()) {

            } else {
                return false;
            }
        }

        // 没有任何资源时视为未就绪
        return !TextUtils.isEmpty(bean.image) || !TextUtils.isEmpty(bean.video);
    }

    // ----------------------------
    // ---------  Utils  ----------
    // ----------------------------

    public static File getCacheFile(String url) {
        // The same URL always gives the same path: FileUtils.toFileName(url) appended to a
        // directory path that already ends with a separator.
        return new File(getCacheDirPath() + FileUtils.toFileName(url));
    }

    private static String getCacheDirPath() {
        return AppHolder.getAppContext().getCacheDir().getAbsoluteFile() + File.separator + "ad_cache" + File.separator;
    }

    // ----------------------------
    // -------- API --------------
    // ----------------------------

    public static Observable<AdConfBean> fetchAdConfig() {
        // A failure is reported through reportConfReqFail and still passed on to the subscriber,
        // because doOnError does not swallow the error.
        return RxHelper.handleResponse(ParamHttpConfig.getInstance().createApi(AdCenterRemoteDataSource.class).obtainAdConfig())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AdStatsReporter.reportConfReqFail();
                    }
                })
                .subscribeOn(AppSchedulers.workScheduler());
    }

    public static Observable<List<EcpmModuleBean>> fetchEcpmModules() {

        return RxHelper.handleResponse(ParamHttpConfig.getInstance().createApi(AdCenterRemoteDataSource.class).obtainEcpmInfoList())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AdStatsReporter.reportEcpmInfoFail();
                    }
                })
                .subscribeOn(AppSchedulers.workScheduler())
                .map(new Function<EcpmInfoListResp, List<EcpmModuleBean>>() {
                    @Override
                    public List<EcpmModuleBean> apply(@NonNull EcpmInfoListResp infoListResp) throws Exception {
                        // Unwraps the response to its ecpmInfoBeanList field, passed on as
                        // received.
                        return infoListResp.ecpmInfoBeanList;
                    }
                });
    }

    /**
     * placement must not be null, because equalsIgnoreCase is called on it inside the map.
     */
    public static Observable<List<SelfAdBean>> fetchSelfAds(final String placement, int adCount) {

        return RxHelper.handleResponse(
                ParamHttpConfig.getInstance().createApi(AdCenterRemoteDataSource.class).obtainSelfAdList(placement, adCount))
                .subscribeOn(AppSchedulers.workScheduler())
                .map(new Function<SelfAdListResp, List<SelfAdBean>>() {
                    @Override
                    public List<SelfAdBean> apply(@NonNull SelfAdListResp selfAdListResp) throws Exception {

                        List<SelfAdBean> ads = new ArrayList<>();
                        // The three offline paster names are matched ignoring case, so
                        // "VIDEO_PASTER_FULL_OFFLINE" matches "video_paster_full_offline". Every
                        // bean for those placements has online set to false in place; other
                        // placements keep the beans as sent. An empty onlineDatas gives an empty
                        // list, never null.
                        if (placement.equalsIgnoreCase(PageType.VIDEO_PASTER_BANNER_OFFLINE.getName())
                                || placement.equalsIgnoreCase(PageType.VIDEO_PASTER_FULL_OFFLINE.getName())
                                || placement.equalsIgnoreCase(PageType.VIDEO_PASTER_HALF_OFFLINE.getName())
                                ) {
                            if (ValidationUtil.isCollectionNotEmpty(selfAdListResp.onlineDatas)) {
                                for (SelfAdBean bean : selfAdListResp.onlineDatas) {
                                    bean.online = false;
                                    ads.add(bean);
                                }
                            }
                        } else {
                            if (ValidationUtil.isCollectionNotEmpty(selfAdListResp.onlineDatas)) {
                                ads.addAll(selfAdListResp.onlineDatas);
                            }
                        }

                        return ads;
                    }
                });
    }
}
