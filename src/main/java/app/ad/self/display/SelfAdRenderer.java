/*
 * Fills self-served ad layouts for feed cards, video pasters and the splash screen, with
 * SelfAdDisplay choosing the method. Each method finds child views by the ids its holder carries,
 * prefers a cached copy of main images and videos from AdMaterialLoader over the remote url, and
 * loads images through Glide. The splash method also runs the ad's lifetime, reporting clicks and
 * manual skips and calling the holder's listener when the ad is over. Taps open buildJumpIntent's
 * result.
 */
package app.ad.self.display;

import ad.data.bean.SelfAdBean;
import ad.display.platform.self.view.AdVideoView;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import app.ad.self.view.SelfAdHolder;
import app.ad.self.view.SelfAdViewHolder;
import ad.manager.AdConfigManager;
import app.bean.AdBean;
import app.ad.client.AdMaterialLoader;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

import app.rx.AppSchedulers;
import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SelfAdRenderer {

    public static Intent buildJumpIntent(String url) {
        String schedma = AdConfigManager.getInstance().getConfig().getScheme();
        String authority = AdConfigManager.getInstance().getConfig().getAuthority();
        String host = AdConfigManager.getInstance().getConfig().getPath();
        // If any part is null or empty there is no route, and the result is null; both callers
        // check for null before starting an activity.
        if(TextUtils.isEmpty(schedma) || TextUtils.isEmpty(authority) || TextUtils.isEmpty(host)) {
            return null;
        }
        Uri uri = new Uri.Builder()
                .scheme(schedma)
                .authority(authority)
                .path(host).appendQueryParameter("url", url)
                .build();

        Intent intent = new Intent("android.intent.action.VIEW", uri);
        return intent;
    }

    /**
     * Fills a feed card: copy, up to three images, avatar, nickname, jump name, and a video player
     * for styles 8 to 10. A view whose id isn't found comes back null and is skipped, so a layout
     * may omit any of them.
     */
    public static void bindFeedAd(@NonNull SelfAdBean adBean, @NonNull SelfAdViewHolder myHolder) {
        TextView copy = myHolder.rootView.findViewById(myHolder.copyId);
        if (copy != null) {
            copy.setText(adBean.copy);
        }

        ImageView image1 = myHolder.rootView.findViewById(myHolder.image1Id);
        ImageView image2 = myHolder.rootView.findViewById(myHolder.image2Id);
        ImageView image3 = myHolder.rootView.findViewById(myHolder.image3Id);
        // A null or empty image string skips all three images and leaves those views as they were.
        if(!TextUtils.isEmpty(adBean.image)) {
            // the image field holds up to three comma-separated urls, each preferred from the local cache
            String[] images = adBean.image.split(",");
            // Example: "a,b" splits into two pieces, so image1 loads a, image2 loads b, and image3
            // is untouched because images.length is 2.
            if(image1 != null && images.length > 0) {
                // An existing file at the url's cache location is loaded instead of the network
                // url.
                File file = AdMaterialLoader.getCacheFile(images[0]);
                if(file.exists()) {
                    Glide.with(image1).load(file.getAbsolutePath()).centerCrop().into(image1);
                } else {
                    Glide.with(image1).load(images[0]).centerCrop().into(image1);
                }
            }
            if(image2 != null  && images.length > 1){
                File file = AdMaterialLoader.getCacheFile(images[1]);
                if(file.exists()) {
                    Glide.with(image2).load(file.getAbsolutePath()).centerCrop().into(image2);
                } else {
                    Glide.with(image2).load(images[1]).centerCrop().into(image2);
                }
            }

            if(image3 != null  && images.length > 2){
                File file = AdMaterialLoader.getCacheFile(images[2]);
                if(file.exists()) {
                    Glide.with(image3).load(file.getAbsolutePath()).centerCrop().into(image3);
                } else {
                    Glide.with(image3).load(images[2]).centerCrop().into(image3);
                }
            }
        }
        // The avatar loads straight from its url, without the cache check the main images get.
        ImageView headProfile = myHolder.rootView.findViewById(myHolder.headProfileId);
        if (headProfile != null) {
            Glide.with(headProfile)
                    .load(adBean.headProfile)
                    .centerCrop()
                    .into(headProfile);
        }

        TextView nickname = myHolder.rootView.findViewById(myHolder.nicknameId);
        if (nickname != null) {
            nickname.setText(adBean.nickName);
        }

        TextView jumpName = myHolder.rootView.findViewById(myHolder.jumpNameId);
        // Unlike bindPasterAd, an empty jump name is still set here and clears the view's text.
        if (jumpName != null) {
            jumpName.setText(adBean.jumpName);
        }

        // Styles 8, 9 and 10 carry a video; the preview receives the whole image string rather
        // than the first split url, and style 9 alone gets a white backdrop.
        if(adBean.style == 8 || adBean.style == 9 || adBean.style == 10) {
            AdVideoView adVideoView = myHolder.rootView.findViewById(myHolder.videoId);
            if(adVideoView != null) {
                adVideoView.setVideoDuration(adBean.duration);
                adVideoView.setPreview(adBean.image);
                adVideoView.setPreviewBackground(adBean.style == 9 ? 0xFFFFFFFF: 0xFF000000);
                adVideoView.setVideoOrigin(adBean.video);
            }
        }
    }

    /**
     * Fills a paster with one image, avatar, nickname, jump name and copy, then starts its video
     * at once. Only the first comma-separated image url is used, and missing views are skipped as
     * in bindFeedAd.
     */
    public static void bindPasterAd(@NonNull SelfAdBean adBean, @NonNull SelfAdViewHolder myHolder) {
        ImageView image1 = myHolder.rootView.findViewById(myHolder.image1Id);
        if(!TextUtils.isEmpty(adBean.image)) {
            String[] images = adBean.image.split(",");
            if(image1 != null && images.length > 0) {
                File file = AdMaterialLoader.getCacheFile(images[0]);
                if(file.exists()) {
                    Glide.with(image1).load(file.getAbsolutePath()).centerCrop().into(image1);
                } else {
                    Glide.with(image1).load(images[0]).centerCrop().into(image1);
                }
            }
        }

        ImageView headProfile = myHolder.rootView.findViewById(myHolder.headProfileId);
        if(headProfile != null) {
            Glide.with(headProfile).load(adBean.headProfile).centerCrop().into(headProfile);
        }

        TextView nickName = myHolder.rootView.findViewById(myHolder.nicknameId);
        if(nickName != null) {
            nickName.setText(adBean.nickName);
        }

        TextView jumpName = myHolder.rootView.findViewById(myHolder.jumpNameId);
        // An empty jump name leaves the layout's existing text in place.
        if(jumpName != null && !TextUtils.isEmpty(adBean.jumpName)) {
            jumpName.setText(adBean.jumpName);
        }

        TextView copy = myHolder.rootView.findViewById(myHolder.copyId);
        if (copy != null) {
            copy.setText(adBean.copy);
        }

        // The view under videoId is read here as a plain VideoView, while bindFeedAd reads the
        // same id as an AdVideoView.
        VideoView videoView = myHolder.rootView.findViewById(myHolder.videoId);
        if(videoView != null) {
            File file = AdMaterialLoader.getCacheFile(adBean.video);
            if(file.exists()) {
                videoView.setVideoPath(file.getAbsolutePath());
            } else {
                videoView.setVideoPath(adBean.video);
            }
            videoView.requestFocus();
            videoView.start();
        }
    }

    /**
     * Shows a splash ad by its style: 1 is an image with a skip countdown, 7 is a muted video with
     * a close button, and any other style finishes at once through the listener.
     */
    public static void showSplashAd(@NonNull AdBean adBeanSrc, @NonNull SelfAdHolder holder) {
        // A missing bean returns without calling the listener, so no finish signal is sent for it.
        if(adBeanSrc.getAdBean() == null) return;
        SelfAdBean adBean = (SelfAdBean) adBeanSrc.getAdBean();
        // Both containers must exist in holder.view, since the style 1 and 7 branches toggle their
        // visibility without a null check.
        ViewGroup imageContainer = holder.view.findViewById(holder.containerId);
        ViewGroup videoContainer = holder.view.findViewById(holder.videoContainerId);
        if(adBean.style == 1){
            imageContainer.setVisibility(View.VISIBLE);
            videoContainer.setVisibility(View.GONE);
            ImageView view = holder.view.findViewById(holder.imageId);
            TextView skipView = holder.view.findViewById(holder.skipTextId);

            // Without a live activity the image isn't loaded, but the countdown below still runs
            // and finishes the ad.
            Activity activity = holder.getActivity();
            if(activity != null) {
                // The whole image string is treated as one url here, unlike the comma-separated
                // feed field.
                File file = AdMaterialLoader.getCacheFile(adBean.image);
                if(file.exists()) {
                    Glide.with(activity)
                            .load(file.getAbsolutePath())
                            .centerCrop()
                            .into(view);
                } else {
                    Glide.with(activity)
                            .load(adBean.image)
                            .centerCrop()
                            .into(view);
                }
            }


            // counts the skip button down once per second and finishes the ad when it reaches zero
            final int totalSecond = 3;
            // intervalRange(1, 3, 1, 1, SECONDS) emits 1, 2 and 3, the first after one second and
            // the rest a second apart, then completes; the label reads Skip 3s, 2s, 1s, 0s and the
            // ad finishes about three seconds after subscribe.
            Observable.intervalRange(1, totalSecond, 1, 1, TimeUnit.SECONDS)
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // doOnSubscribe runs on the thread that calls subscribe, ahead of observeOn,
                    // so showSplashAd must be called on the UI thread; the label and click
                    // listeners are set here because this is where the countdown's Disposable is
                    // available.
                    skipView.setText(String.format(Locale.ENGLISH,"Skip %ds", totalSecond));
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(holder.listener != null) {
                                holder.listener.onAdFinished();
                            }
                            AdStatsReporter.reportSkipManual();
                            // Disposing stops the countdown so doOnComplete can't call
                            // onAdFinished a second time after the skip.
                            if(!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets the shared clicked flag; this handler never calls onAdFinished
                            // itself.
                            holder.clicked = true;
                            Activity activity = holder.getActivity();
                            if(activity != null) {
                                Intent intent = buildJumpIntent(adBean.jumpUrl);
                                if(intent != null) {
                                    activity.startActivity(intent);
                                }
                            }
                            AdStatsReporter.reportClick(PageType.SPLASH,
                                    AdSource.ADSELF,
                                    adBeanSrc,
                                    true);
                            // Cancelling the countdown means it won't finish the ad after a tap,
                            // whether or not an intent was started.
                            if(!disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    });
                }
            })
            .observeOn(AppSchedulers.mainThread())
            .doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long first) throws Exception {
                    String message = "skip func long = " + first;
                    skipView.setText(String.format(Locale.ENGLISH,"Skip %ds", totalSecond - first));
                }
            })
            .doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    // Reached only when all three ticks ran without a skip or tap disposing the
                    // stream.
                    if (holder.listener != null) {
                        holder.listener.onAdFinished();
                    }
                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(holder.listener != null) {
                        holder.listener.onAdFinished();
                    }
                }
            }).subscribe();
        } else if(adBean.style == 7) {
            // Style 7 hides the image container and plays the video, ending the ad on completion,
            // error or close.
            imageContainer.setVisibility(View.GONE);
            videoContainer.setVisibility(View.VISIBLE);

            VideoView videoView = holder.view.findViewById(holder.videoId);
            TextView closeView = holder.view.findViewById(holder.closeId);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder.listener != null) {
                        holder.listener.onAdFinished();
                    }
                    // Close tells the listener the ad is finished, then reports a manual skip.
                    AdStatsReporter.reportSkipManual();
                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same tap-through handling as the image splash, with no countdown to cancel.
                    holder.clicked = true;
                    Activity activity = holder.getActivity();
                    if(activity != null) {
                        Intent intent = buildJumpIntent(adBean.jumpUrl);
                        if(intent != null) {
                            activity.startActivity(intent);
                        }
                    }
                    AdStatsReporter.reportClick(PageType.SPLASH,
                            AdSource.ADSELF,
                            adBeanSrc,
                            true);
                }
            });

            File file = AdMaterialLoader.getCacheFile(adBean.video);
            if(file.exists()) {
                videoView.setVideoPath(file.getAbsolutePath());
            } else {
                videoView.setVideoPath(adBean.video);
            }
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setVolume(0f, 0f);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.suspend();
                    if(holder.listener != null) {
                        holder.listener.onAdFinished();
                    }
                }
            });
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    videoView.suspend();
                    if (holder.listener != null) {
                        holder.listener.onAdFinished();
                    }
                    // Returning true marks the error handled, which under MediaPlayer's contract
                    // keeps the completion listener from also running, so onAdFinished is called
                    // once.
                    return true;
                }
            });
            videoView.requestFocus();
            videoView.start();
        } else {
            // Styles other than 1 and 7 have no layout here, so the splash finishes straight away.
            if (holder.listener != null) {
                holder.listener.onAdFinished();
            }
        }
    }
}
