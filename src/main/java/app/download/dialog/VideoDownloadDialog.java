/*
 * Shows a bottom-anchored dialog that offers to download a news feed item's video and then tracks
 * that download. onCreateView inflates the binding. onViewCreated styles the window, obtains the
 * view model, loads the cover image, wires the buttons and picks the first archive link. The
 * download and retry buttons call startDownload. startDownload runs a DownloadTask whose listener
 * switches between the downloading and retry states, updates the progress text, records the saved
 * video through the view model and dismisses the dialog on completion. onDestroyView cancels any
 * task started and releases the binding.
 */
package app.download.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app.download.single.VideoDownloadViewModel;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseVideoInfo;

import app.download.task.DownloadListener;
import app.download.task.DownloadRequest;
import app.download.task.DownloadTask;
import app.core.context.AppHolder;
import app.lazy.SourceDialogFragment;
import app.prefs.PrefsUtil;
import app.report.event.DownloadEvents;
import app.ui.binding.VideoDownloadDialogBinding;
import app.util2.ToastUtils;
import app.widget.DownloadTipDialog;
import video.event.DownloadSuccessEvent;

import com.bumptech.glide.Glide;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VideoDownloadDialog extends SourceDialogFragment {

    public static final String TAG = "VideoDownloadDialog";

    /**
     * Set in onCreateView and cleared in onDestroyView, so the listener callbacks check isAdded
     * before touching it.
     */
    private VideoDownloadDialogBinding binding;
    private VideoDownloadViewModel viewModel;

    /**
     * Supplied by the constructor; it provides the download link list, cover image URL, news id
     * and the brief info stored on success.
     */
    private NewsFeedBean newsFeed;

    /**
     * First entry of the feed's archiveUrls, or null when that list is empty; startDownload does
     * nothing while it is null.
     */
    private BaseVideoInfo.PlayLink playLink;

    /**
     * Created lazily on the first startDownload call and reused by every later task.
     */
    private OkHttpClient httpClient;

    /**
     * Latest task started; the cancel button treats non-null as a download in progress, and
     * onDestroyView cancels it.
     */
    private DownloadTask downloadTask;

    /**
     * Placeholder size text, replaced once onProgress receives a positive total length.
     */
    private String sizeText = "-MB";

    public VideoDownloadDialog(@NonNull NewsFeedBean newsFeed){
        this.newsFeed = newsFeed;
    }

    /**
     * Like the downloading state but with the retry button shown; onError switches to it after a
     * failure.
     */
    private void showRetryState(){
        binding.tvDownload.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.GONE);
        binding.pbDownload.setVisibility(View.VISIBLE);
        binding.tvDownloadStatusTip.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the download button and tip and shows progress; onStart calls it, so a retry hides the
     * retry button again.
     */
    private void showDownloadingState() {
        binding.tvDownload.setVisibility(View.GONE);
        binding.tvTip.setVisibility(View.GONE);
        binding.pbDownload.setVisibility(View.VISIBLE);
        binding.tvDownloadStatusTip.setVisibility(View.VISIBLE);
        binding.tvRetry.setVisibility(View.GONE);
    }

    /**
     * Requires playLink, which onViewCreated sets only when archiveUrls is non-empty; otherwise
     * it does nothing. Each call builds a new task, but the client is reused across retries.
     */
    private void startDownload(){
        if (playLink == null) {
            return;
        }
        // Fetches the video URL and cover image into Glide's cache alongside the file download;
        // these requests are independent of the task's outcome.
        Glide.with(AppHolder.getAppContext()).downloadOnly().load(newsFeed.getVideoUrl()).preload();
        Glide.with(AppHolder.getAppContext()).downloadOnly().load(newsFeed.news().imageUrl).preload();
        if(httpClient == null) {
            httpClient = new OkHttpClient();
        }

        // DownloadTask invokes these callbacks on the main thread, through AsyncTask's main-thread
        // hooks and a main-looper handler, so they can touch views directly.
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onStart() {
                showDownloadingState();
            }

            @Override
            public void onProgress(long progressIndex, long finished, long completed) {
                if (!(VideoDownloadDialog.this.isAdded())){
                }else {
                    // Example: finished 512000 of completed 2048000 gives 25. If completed is -1
                    // (unknown length), progress stays 0 and the size text is kept.
                    int curProgress = completed > 0 ? ((int) (((float) finished) * 100f / ((float) completed))) : 0;
                    if (completed > 0) VideoDownloadDialog.this.sizeText = Formatter.formatFileSize(AppHolder.getAppContext(), completed);
                    binding.pbDownload.setProgress(curProgress);
                    // The status reads "Downloading", the formatted size, a slash and the percent.
                    StringBuilder str_ = new StringBuilder("Downloading ").append(sizeText)
                            .append("/").append(curProgress).append("%");
                    binding.tvDownloadStatusTip.setText(str_.toString());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onUrlSaved(String videoId) {
                // Runs once the URL's file is fully written; it stores the item as downloaded and
                // reports success for its news id.
                viewModel.addDownloadedVideo(newsFeed.toBriefInfo());
                DownloadEvents.reportVdSuccess(newsFeed.news().newsId);
            }

            @Override
            public void onComplete() {
                // The preference flag limits the guide dialog to the first successful download.
                if (!PrefsUtil.getBoolean("eagle_SharedPreferences_file", "have_show_download_guide_tip", false)){
                    new DownloadTipDialog(getContext()).show();
                    PrefsUtil.putBoolean("eagle_SharedPreferences_file", "have_show_download_guide_tip", true);
                }
                EventBus.getDefault().post(new DownloadSuccessEvent());
                ToastUtils.showShortText("Success! Saved to ME.");
                dismissAllowingStateLoss();
            }

            @Override
            public void onError() {
                if (!(VideoDownloadDialog.this.isAdded())){
                    return;
                }else {
                    binding.pbDownload.setProgress(0);
                    binding.tvDownloadStatusTip.setText("Download Failed");
                    showRetryState();
                }
            }
        };
        // An AsyncTask can execute only once, so each start or retry builds a new task over the
        // shared client.
        downloadTask = new DownloadTask(httpClient, ((DownloadListener) listener));

        // A single request with cached set to false, so the task always fetches the link over the
        // network.
        DownloadRequest[] downloadRequest = {
                new DownloadRequest(playLink.url, false)
        };

        // execute calls onPreExecute on this thread first, which triggers onStart and the
        // downloading state.
        downloadTask.execute(downloadRequest);
    }

    @Override
    public void onDestroyView(){
        if (this.downloadTask != null){
            // cancel(true) interrupts the background thread, and a cancelled AsyncTask delivers
            // onCancelled instead of onPostExecute, so onComplete and onError do not run against
            // the destroyed view.
            this.downloadTask.cancel(true);
        }
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Makes the dialog full width and wrap-height at the bottom, dims what is behind it, removes
     * the window background so only the layout draws, and ignores outside taps.
     */
    private void initDialogAttributes(){
        Window window = getDialog().getWindow();
        if(window == null){
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.MyDialogAnimation;
        attributes.dimAmount = 0.5f;
        // OR keeps the flags the window already has while adding dimming.
        attributes.flags = attributes.flags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        this.initDialogAttributes();

        // ViewModelProvider calls create only when its store has no VideoDownloadViewModel yet;
        // later lookups return the stored one.
        ViewModelProvider.Factory factory =  new ViewModelProvider.Factory() {
            @Override
            @NonNull
            public <T extends ViewModel> T create(@NonNull Class<T> clazz) {
                VideoDownloadViewModel viewModel_ = new VideoDownloadViewModel();
                return (T)viewModel_;
            }
        };

        // The fragment's own store ties the view model to this fragment's lifetime.
        ViewModel viewModel = new ViewModelProvider(getViewModelStore(), factory).get(VideoDownloadViewModel.class);
        this.viewModel = ((VideoDownloadViewModel)viewModel);
        // The view model observes the view lifecycle, not the fragment's, so it sees each view
        // creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(this.viewModel);

        Glide.with(this).load(newsFeed.news().imageUrl).into(binding.ivVideoPreview);

        binding.tvCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A non-null task means the user started a download, so this is reported as a
                // cancel; otherwise it is reported as dialog choice 0.
                if(downloadTask != null){
                    ToastUtils.showShortText(getString(R.string.download_canceled) );
                    DownloadEvents.reportVdCancel();
                }else{
                    DownloadEvents.reportDownloadDialogueClick(0);
                }
                // Dismissing destroys the view, and onDestroyView cancels the running task.
                dismissAllowingStateLoss();
            }
        });
        binding.tvDownload.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startDownload();
                // Choice 1 is reported even when there is no link and startDownload returns at
                // once.
                DownloadEvents.reportDownloadDialogueClick(1);
            }
        });
        binding.tvRetry.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                startDownload();
            }
        });

        // Only the first archive link is used; with none, playLink stays null, the download and
        // retry buttons have no effect and no impression is reported.
        List<BaseVideoInfo.PlayLink> playLinks = this.newsFeed.news().videoInfo.archiveUrls;
        if(playLinks == null || playLinks.size() == 0){
        }else {
            this.playLink = playLinks.get(0);
            DownloadEvents.reportDownloadDialogueImpression();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned root itself.
        this.binding = VideoDownloadDialogBinding.inflate(((LayoutInflater)inflater), container, false);
        return this.binding.getRoot();
    }

    private void cleanUp(){
    }
}
