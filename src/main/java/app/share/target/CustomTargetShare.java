/*
 * Shares an image file or a text link to one app activity named by package and class. Two nested
 * builders collect those names along with the base builder's content. Each creates a fresh
 * instance, writes the names into its private fields through static helpers, and passes it to the
 * base build step for a fragment or activity. shareImage and shareLink build an explicit
 * ACTION_SEND intent and check it with canHandleIntent. They then start it for a result and report
 * completion at once, because onActivityResult does nothing. getShareTargets lists installed
 * activities that accept plain-text sends, leaving out a fixed set of packages.
 */
package app.share.target;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.core.context.AppHolder;
import app.share.callback.ShareCallback;
import app.share.target.base.ImageShareBuilder;
import app.share.target.base.ShareTarget;
import app.share.target.base.WebPageShareBuilder;
import app.trace.source.SourceBean;
import app.util2.ValidationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分享目标：
 * - 直接分享到指定包名和Activity的应用。
 */
public class CustomTargetShare extends ShareTarget {

    /**
     * Package of the target app; null until a builder copies in its setTarget value.
     */
    private String packageName;
    /**
     * Activity class within that package; set the same way as packageName.
     */
    private String className;
    /**
     * Channel label from setTarget; the link builder also appends it to the link as the
     * shareChannel parameter.
     */
    private String channel;

    /**
     * Private, so instances come only from the nested builders, which reach the fields through the
     * static setters.
     */
    private CustomTargetShare() {

    }

    @Override
    public int getRequestCode() {
        // The lower 16 bits of 0x10002000: FragmentActivity takes no wider request code.
        return 0x2000;
    }

    /**
     * Empty: both share methods have already reported completion at launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean shareImage() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // setClassName makes the intent explicit, so only the named activity can receive it, and
        // canHandleIntent below tests that exact component.
        intent.setClassName(this.packageName, this.className);
        File imageFile = new File(imagePath);
        // A missing file returns false before any listener call, so the listener hears nothing in
        // this case.
        if (!imageFile.exists()) {
            return false;
        }
        Uri data;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the app's package name plus ".fileProvider", e.g.
            // com.example.app.fileProvider; getUriForFile throws IllegalArgumentException if no
            // provider with that authority covers the file's directory.
            data = FileProvider.getUriForFile(AppHolder.getAppContext(), AppHolder.getAppContext().getPackageName() + ".fileProvider", imageFile);
            // Without this grant the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 no such check exists, so the raw file URI is sent.
            data = Uri.fromFile(imageFile);
        }
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, data);
        // canHandleIntent gets the explicit intent, not the chooser, so it checks the named
        // component itself.
        if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
            // The activity is used when set; otherwise the fragment is used.
            if (activity != null) {
                // The chooser wraps the explicit intent and shows the share title.
                activity.startActivityForResult(Intent.createChooser(intent, title), getRequestCode());
            } else {
                fragment.startActivityForResult(Intent.createChooser(intent, title), getRequestCode());
            }
            // Completion is reported as soon as the chooser starts, not when the receiving app
            // finishes.
            onComplete();
            return true;
        }
        // Fails with a fixed error code and an empty message when the component does not resolve.
        onError(536870913, "");
        return false;
    }


    @Override
    public boolean shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(this.packageName, this.className);
        intent.setType("text/plain");
        // Joins title and link with three spaces: title "News" and link "L" give "News   L"; a
        // null title becomes the text "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "   " + link);
        if (ValidationUtil.canHandleIntent(AppHolder.getApplication(), intent)) {
            if (activity != null) {
                // Unlike shareImage, the explicit intent starts directly with no chooser around
                // it.
                activity.startActivityForResult(intent, getRequestCode());
            } else {
                fragment.startActivityForResult(intent, getRequestCode());
            }
            onComplete();
            return true;
        }
        onError(536870913, "");
        return false;
    }


    /**
     * Builds an image share to one named activity; setTarget must supply the package, class and
     * channel before a shareTo call, or the target's names stay null.
     */
    public static class CustomTargetBuilder extends ImageShareBuilder {


        private String packageName;
        private String className;
        private String channel;

        /**
         * Each call makes a new target, so one builder can produce several.
         */
        public ShareTarget shareToFragment(Fragment fragment) {
            CustomTargetShare customTargetShare = new CustomTargetShare();
            setChannel(customTargetShare, channel);
            setPackageName(customTargetShare, packageName);
            setClassName(customTargetShare, className);
            return buildForFragment(customTargetShare, fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            CustomTargetShare customTargetShare = new CustomTargetShare();
            setPackageName(customTargetShare, packageName);
            setClassName(customTargetShare, className);
            setChannel(customTargetShare, channel);
            return buildForActivity(customTargetShare, activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.OTHER;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        /**
         * Stores the names on the builder only; they reach a target when shareToFragment or
         * shareToActivity runs.
         */
        public CustomTargetBuilder setTarget(String packageName, String className, String channel) {
            this.packageName = packageName;
            this.className = className;
            this.channel = channel;
            return this;
        }

        @Override
        public CustomTargetBuilder setImagePath(@Nullable String path) {
            super.setImagePath(path);
            return this;
        }

        @Override
        public CustomTargetBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public CustomTargetBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }

        @Override
        public void prepareDefaults() {
        }
    }

    /**
     * Builds a text-link share to one named activity, tagging the link with the channel before the
     * target is built.
     */
    public static class CustomTargetLinkBuilder extends WebPageShareBuilder {

        private String packageName;
        private String className;
        private String channel;


        public ShareTarget shareToFragment(Fragment fragment) {
            CustomTargetShare customTargetShare = new CustomTargetShare();
            // Rewrites the builder's own link field, e.g. link "p" with channel "news" becomes
            // "p?shareChannel=news" with the value URL-encoded; a second call on the same builder
            // appends a second shareChannel parameter.
            link = Uri.parse(link).buildUpon().appendQueryParameter("shareChannel", channel).build().toString();
            setChannel(customTargetShare, channel);
            setPackageName(customTargetShare, packageName);
            setClassName(customTargetShare, className);
            return buildForFragment(customTargetShare, fragment);
        }

        public ShareTarget shareToActivity(Activity activity) {
            CustomTargetShare customTargetShare = new CustomTargetShare();
            // The rewrite happens before buildForActivity, so that step sees the tagged link.
            link = Uri.parse(link).buildUpon().appendQueryParameter("shareChannel", channel).build().toString();
            setPackageName(customTargetShare, packageName);
            setClassName(customTargetShare, className);
            setChannel(customTargetShare, channel);
            return buildForActivity(customTargetShare, activity);
        }

        @Override
        public app.share.model.ShareTarget getChannel() {
            return app.share.model.ShareTarget.OTHER;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        /**
         * Same as the image builder's setTarget; here the channel also tags the link.
         */
        public CustomTargetLinkBuilder setTarget(String packageName, String className, String channel) {
            this.packageName = packageName;
            this.className = className;
            this.channel = channel;
            return this;
        }

        @Override
        public CustomTargetLinkBuilder setLink(@Nullable String mLink) {
            super.setLink(mLink);
            return this;
        }

        @Override
        public CustomTargetLinkBuilder setTitle(@Nullable String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public CustomTargetLinkBuilder setTracking(String adChannel, SourceBean sourceBean) {
            super.setTracking(adChannel, sourceBean);
            return this;
        }

        @Override
        public CustomTargetLinkBuilder setListener(ShareCallback callback) {
            super.setListener(callback);
            return this;
        }
    }

    /**
     * @param number 分享目标的个数
     * @return 匹配的分享目标
     */
    public static List<ResolveInfo> getShareTargets(int number) {
        // Same action and MIME type that shareLink sends, so the results are activities able to
        // take a text share.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager manager = AppHolder.getAppContext().getPackageManager();
        List<ResolveInfo> resolveInfoList = new ArrayList<>();
        // Results come in the package manager's order, and examination stops once number of them
        // are kept.
        List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
        // Rebuilt on each call and searched with contains, a linear scan over its nine entries.
        List<String> excludePackages = getExcludedPackages();
        // The limit applies after exclusion, so fewer than number entries come back only when the
        // list runs out. A number of 0 or less gives an empty list.
        for (int i = 0; i < list.size() && resolveInfoList.size() < number; i++) {
            ResolveInfo info = list.get(i);
            // Matching is by package name only, so every activity of an excluded app is dropped.
            if (excludePackages.contains(info.activityInfo.packageName)) {
                continue;
            }
            resolveInfoList.add(info);
        }
        return resolveInfoList;
    }

    /**
     * 获取需要排除并过滤掉的App包名
     *
     * @return 需要排除的App包名
     */
    private static List<String> getExcludedPackages() {
        // Package names of nine fixed channels, each read through the channel model's
        // getPackageName.
        List<String> packages = new ArrayList<>();
        packages.add(app.share.model.ShareTarget.WHATSAPP.getPackageName());
        packages.add(app.share.model.ShareTarget.FACEBOOK.getPackageName());

        packages.add(app.share.model.ShareTarget.MESSENGER_LITE.getPackageName());
        packages.add(app.share.model.ShareTarget.GOOGLE_MAP.getPackageName());

        packages.add(app.share.model.ShareTarget.TALA.getPackageName());
        packages.add(app.share.model.ShareTarget.OPERA_NEWS.getPackageName());
        packages.add(app.share.model.ShareTarget.GOOGLE_GO.getPackageName());
        packages.add(app.share.model.ShareTarget.TWITTER.getPackageName());

        packages.add(app.share.model.ShareTarget.MESSENGER.getPackageName());
        return packages;
    }

    /**
     * @param customTargetShare customTargetShare
     * @param channel           目标分享
     */
    private static String setChannel(CustomTargetShare customTargetShare, String channel) {
        // Lets the nested builders set a private field on a new instance; every caller ignores the
        // returned value.
        return customTargetShare.channel = channel;
    }

    /**
     * @param customTargetShare customTargetShare
     * @param packageName       分享目标的包名
     */
    private static String setPackageName(CustomTargetShare customTargetShare, String packageName) {
        // Same pattern as setChannel, for the package that setClassName on the intent needs.
        return customTargetShare.packageName = packageName;
    }

    /**
     * @param customTargetShare customTargetShare
     * @param className         匹配分享目标Activity
     */
    private static String setClassName(CustomTargetShare customTargetShare, String className) {
        // Same pattern, for the activity class paired with packageName.
        return customTargetShare.className = className;
    }
}
