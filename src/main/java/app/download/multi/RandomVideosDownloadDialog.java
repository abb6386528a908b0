/*
 * Bottom dialog that loads a random batch of videos and downloads all of them in one DownloadTask,
 * showing combined progress. The activity-scoped view model holds the video list LiveData and the
 * running task. A recreated dialog therefore attaches a new listener to the existing task instead
 * of starting over. Tapping Start requests the list, and the list observer calls startDownload
 * when a loaded result arrives. Listener callbacks switch between the downloading and failed
 * layouts, mark entities as downloaded and report how many succeeded.
 */
package app.download.multi;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.torsalio.video.R;
import com.torsalio.video.app.download.multi.RandomVideosDownloadViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.ListRequestParams;

import app.download.task.DownloadListener;
import app.download.task.DownloadRequest;
import app.download.task.DownloadTask;
import app.feed.callback.ResultDetail;
import app.ui.binding.RandomVideosDownloadBinding;
import app.lazy.SourceDialogFragment;
import app.report.event.DownloadEvents;
import app.util2.ToastUtils;
import app.util2.ValidationUtil;

import okhttp3.OkHttpClient;

import java.text.DecimalFormat;
import java.util.List;

public class RandomVideosDownloadDialog extends SourceDialogFragment {
    public static final String TAG = "RandomVideosDownloadDialog";
    /**
     * The progress bar uses 1000 units, so dividing by 10 gives a percentage with one decimal
     * place.
     */
    public static final int PROGRESS_TOTAL = 1000;
    private RandomVideosDownloadBinding binding;
    private RandomVideosDownloadViewModel viewModel;
    private OkHttpClient taskExecutor;
    private DecimalFormat progressFormat = new DecimalFormat("##0.0");

    @Override
    public boolean onDialogBackPressed() {
        return true;
    }

    /**
     * Returns the list only when the latest LiveData value has type 1 (loaded). While loading,
     * after an error, or before any load, it returns null. Every helper below reads the list
     * through this method.
     */
    private List<VideoNewsEntity> loadVideoList() {
        ResultDetail<List<VideoNewsEntity>> resultDetail = viewModel.getVideoList().getValue();
        if (resultDetail == null) {
            return null;
        }
        if (resultDetail.getType() != 1) {
            return null;
        }
        List<VideoNewsEntity> data = resultDetail.getData();
        return data;
    }

    /**
     * Linear search on content.url. It returns null for an empty url, a missing list or no match.
     * If two entries share a url, the first one wins.
     */
    private VideoNewsEntity findVideoByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        List<VideoNewsEntity> list = loadVideoList();
        if (ValidationUtil.isCollectionEmpty(list)) {
            return null;
        }
        for (VideoNewsEntity entity : list) {
            if (url.equals(entity.content.url)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns the zero-based position of the url together with the list size. It returns null when
     * the list or url is empty, or when nothing matches.
     */
    private Pair<Integer, Integer> findVideoIndex(String url) {
        List<VideoNewsEntity> list = loadVideoList();
        if (list == null || list.size() == 0) {
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            VideoNewsEntity videoNewsEntity = list.get(i);
            if (url.equals(videoNewsEntity.content.url)) {
                return new Pair<>(i, list.size());
            }
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RandomVideosDownloadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view is gone. Callbacks that touch binding check isAdded first.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeDownloadState creates the view model that the click listeners use. LiveData may
        // deliver a stored loaded value right away, which starts or reattaches the download.
        initDialogAttributes();
        observeDownloadState();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showFailedState makes this close button visible and showDownloadingState hides
                // it, so during a download only Cancel can close the dialog.
                dismissAllowingStateLoss();
            }
        });

        binding.tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The canceled toast appears only when a task exists. Dismissal and reporting
                // happen either way.
                if (viewModel.getLoadTask() != null) {
                    ToastUtils.showShortText(getString(R.string.download_canceled));
                }
                viewModel.cancelLoad();
                dismissAllowingStateLoss();
                //report
                DownloadEvents.reportMultiCancel();
            }
        });

        binding.tvStart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DownloadEvents.reportMultiClick();
                ResultDetail<List<VideoNewsEntity>> resultDetail = viewModel.getVideoList().getValue();
                // a request is already loading
                if (resultDetail != null && resultDetail.getType() == 0) {
                    return;
                }
                List<VideoNewsEntity> videoList = loadVideoList();
                // With no loaded list, a random list is requested using the dialog's source bean.
                // The download then starts from the observer once type 1 arrives, not from this
                // click.
                if (videoList == null || videoList.size() == 0) {
                    ListRequestParams listRequestParams = new ListRequestParams();
                    CommonParams commonParams = new CommonParams
                            .Builder()
                            .setSourceBean(mDialogFragmentSourceBean)
                            .build();

                    listRequestParams.setCommonParams(commonParams);
                    viewModel.loadRandomVideos(listRequestParams);

                    return;
                }
                startDownload();
            }
        });
        // Retry reuses the current list and drops the failed task so a new one is built.
        binding.tvRetry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Clearing the task sends startDownload down its new-task branch. Each request is
                // built from the entity's current isDownloaded flag, which onUrlSaved sets.
                viewModel.setLoadTask(null);
                startDownload();
            }
        });
    }

    private void observeDownloadState() {
        // Scoped to the activity, so the model and its task outlive this dialog. The factory
        // ignores modelClass.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.Factory() {
            @Override
            public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RandomVideosDownloadViewModel();
            }
        }).get(RandomVideosDownloadViewModel.class);
        // The view model receives this dialog's view lifecycle events, and the LiveData observer
        // is tied to the same owner.
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getVideoList().observe(getViewLifecycleOwner(), new Observer<ResultDetail<List<VideoNewsEntity>>>() {
            @Override
            public void onChanged(ResultDetail<List<VideoNewsEntity>> listResultDetail) {
                if (listResultDetail == null) {
                    return;
                }

                // The cast requires ivLoading's background to be an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) binding.ivLoading.getBackground();
                // 0: loading, 1: loaded, 2: error, 3: no network
                switch (listResultDetail.getType()) {
                    case 0:
                        binding.ivLoading.setVisibility(View.VISIBLE);
                        animationDrawable.start();
                        break;
                    case 1:
                        binding.ivLoading.setVisibility(View.GONE);
                        animationDrawable.stop();
                        // LiveData hands its latest value to a new observer, so a recreated dialog
                        // also reaches this call. startDownload then reattaches to the stored
                        // task.
                        startDownload();
                        break;
                    case 2:
                        binding.ivLoading.setVisibility(View.GONE);
                        animationDrawable.stop();
                        ToastUtils.showShortText(getString(R.string.tip_loading_error));
                        break;
                    case 3:
                        binding.ivLoading.setVisibility(View.GONE);
                        animationDrawable.stop();
                        ToastUtils.showShortText(getString(R.string.network_no_available_toast));
                        break;
                }

            }
        });
    }

    /**
     * Failed layout: Retry and close are shown and Cancel is hidden. The progress bar stays
     * visible at its last value.
     */
    private void showFailedState() {
        binding.tvTip.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvStart.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.VISIBLE);
        binding.tvCancel.setVisibility(View.GONE);
        binding.ivClose.setVisibility(View.VISIBLE);
        binding.pbDownload.setVisibility(View.VISIBLE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.tvStatus.setText("Download Failed");
        binding.ivFailed.setVisibility(View.VISIBLE);
        binding.lavDownloading.setVisibility(View.GONE);
        binding.lavDownloading.cancelAnimation();

    }

    private void showDownloadingState() {
        binding.tvTip.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvStart.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.ivClose.setVisibility(View.GONE);
        binding.pbDownload.setVisibility(View.VISIBLE);
        binding.llProgress.setVisibility(View.VISIBLE);
        binding.tvStatus.setText("Downloading");
        binding.ivFailed.setVisibility(View.GONE);
        binding.lavDownloading.setVisibility(View.VISIBLE);
        binding.lavDownloading.playAnimation();
    }

    /**
     * Counts entities flagged as downloaded and reports the count only when at least one
     * succeeded.
     */
    private void reportDownloadedCount() {
        List<VideoNewsEntity> videoList = loadVideoList();
        if (videoList == null) {
            return;
        }
        int success = 0;
        for (VideoNewsEntity entity : videoList) {
            if (entity.isDownloaded) {
                success++;
            }
        }
        if (success == 0) {
            return;
        }
        DownloadEvents.reportMultiSuccess(success);
    }

    private void startDownload() {
        List<VideoNewsEntity> list = loadVideoList();
        if (list == null) {
            return;
        }

        // Each video gets an equal share of the 1000 units. For example, 4 videos give 250 units
        // each.
        final float eachTaskPiece = PROGRESS_TOTAL / (float) list.size();

        int count = list.size();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long index, long contentLength, long downloadBytes) {
                // index is the zero-based position of the item being reported.
                long newIndex = index + 1;

                if (!isAdded()) {
                    //Dialog has been detached from activity
                    return;
                }
                int progress;
                // When both sizes are -1, progress jumps to the end of that item. For example,
                // index 1 of 4 gives newIndex 2, then 2 × 250 = 500, shown as "50.0%".
                if (contentLength == -1 && downloadBytes == -1) {
                    progress = (int) (newIndex * eachTaskPiece);
                } else {
                    // Otherwise progress is the finished items' share plus taskRate of the current
                    // share. taskRate is contentLength divided by downloadBytes, and 0 while
                    // nothing has been downloaded. For example, index 1 with a rate of 0.5 gives
                    // 250 + 125 = 375, shown as "37.5%".
                    float taskRate = downloadBytes > 0 ? 1.0f * contentLength / downloadBytes : 0f;
                    progress = (int) (eachTaskPiece * index + eachTaskPiece * taskRate);
                }
                binding.pbDownload.setProgress(progress);
                binding.tvStatusPercent.setText(progressFormat.format((float) progress / 10) + "%");
            }

            @Override
            public void onUrlSaved(String url) {
                // Sets the flag on the entity in the view model's list. reportDownloadedCount and
                // any request built on retry read this flag.
                VideoNewsEntity videoNewsEntity = findVideoByUrl(url);
                videoNewsEntity.isDownloaded = true;
                viewModel.addDownloadedVideo(videoNewsEntity.toBriefInfo());
            }

            @Override
            public void onComplete() {
                // Dismisses only while attached. The toast's number is the whole list size.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
                List<VideoNewsEntity> newsEntityList = loadVideoList();
                if (newsEntityList != null) {
                    ToastUtils.showShortText("Download success，" + newsEntityList.size() + " videos successfully downloaded to “Me”.");
                }
                viewModel.cancelLoad();
                reportDownloadedCount();
            }

            @Override
            public void onError() {
                // A detached dialog neither shows the failed layout nor reports a count here.
                if (!isAdded()) {
                    return;
                }
                showFailedState();
                reportDownloadedCount();
            }

            @Override
            public void onCancel() {
                reportDownloadedCount();
            }

        };
        // The downloading layout is shown for both a new and a reattached task.
        showDownloadingState();
        DownloadTask task = this.viewModel.getLoadTask();
        // An existing task only gets this listener, so progress resumes in this dialog's views
        // without restarting any download.
        if (task == null) {
            // The HTTP client is created lazily, once per dialog instance, and reused by retries.
            if (taskExecutor == null) {
                taskExecutor = new OkHttpClient();
            }
            DownloadRequest[] requests = new DownloadRequest[list.size()];
            for (int i = 0; i < list.size(); i++) {
                VideoNewsEntity videoNewsEntity = list.get(i);
                // Each request carries the entity's url and its current downloaded flag.
                DownloadRequest request = new DownloadRequest(videoNewsEntity.content.url, videoNewsEntity.isDownloaded);
                requests[i] = request;
            }
            DownloadTask newTask = new DownloadTask(taskExecutor, listener);
            newTask.execute(requests);
            // Stored after execute, so Cancel, Retry and a recreated dialog can find the running
            // task.
            viewModel.setLoadTask(newTask);
        } else {
            task.setListener(listener);
        }
    }

    private void initDialogAttributes() {
        // Positions the dialog at the bottom, full width and content height, dims what is behind
        // it by half, and uses a transparent window background so the layout's own background
        // shows.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.MyDialogAnimation;
        layoutParams.dimAmount = 0.5f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        //outside cannot close this dialog by touch
        getDialog().setCanceledOnTouchOutside(false);
    }
}
