/*
 * Describes a feed or paster ad layout for SelfAdRenderer: a root view plus the resource ids of
 * the child views to fill. Instances come only from the nested builder, which takes the root in
 * its constructor, collects ids through chained setters and copies them all into the holder in
 * build. An id that was never set stays 0.
 */
package app.ad.self.view;

import android.view.View;

import app.ad.core.AdHolder;

import androidx.annotation.NonNull;

/**
 * Fields are public and mutable, so ids can still be changed after build.
 */
public class SelfAdViewHolder extends AdHolder {

    /**
     * Taken from the builder's constructor argument; every id below is resolved with findViewById
     * on this view.
     */
    @NonNull
    public View rootView;
    public int labelId;
    /**
     * image1 to image3 take the first to third comma-separated image urls in feed ads; paster ads
     * fill only image1.
     */
    public int image1Id;
    public int image2Id;
    public int image3Id;
    public int copyId;
    public int closeId;
    public int jumpNameId;
    public int headProfileId;
    public int skipId;
    public int downloadId;
    public int iconId;
    public int nicknameId;
    public int ratingId;
    /**
     * bindFeedAd reads the view under this id as an AdVideoView for styles 8 to 10 and
     * bindPasterAd as a VideoView, so the view must be of the type the chosen path expects.
     */
    public int videoId;
    public int ctaId;
    public int mediaId;
    public int badgeId;
    public int footerId;

    /**
     * Private so holders come only from build; each value is copied through the static getters, so
     * later setter calls on the builder don't change this holder.
     */
    private SelfAdViewHolder(@NonNull SelfAdViewBuilder builder) {
        rootView = SelfAdViewBuilder.getRootView(builder);
        labelId = SelfAdViewBuilder.getLabelId(builder);
        image1Id = SelfAdViewBuilder.getImage1Id(builder);
        image2Id = SelfAdViewBuilder.getImage2Id(builder);
        image3Id = SelfAdViewBuilder.getImage3Id(builder);
        copyId = SelfAdViewBuilder.getCopyId(builder);
        closeId = SelfAdViewBuilder.getCloseId(builder);
        jumpNameId = SelfAdViewBuilder.getJumpNameId(builder);
        headProfileId = SelfAdViewBuilder.getHeadProfileId(builder);
        skipId = SelfAdViewBuilder.getSkipId(builder);
        downloadId = SelfAdViewBuilder.getDownloadId(builder);
        iconId = SelfAdViewBuilder.getIconId(builder);
        nicknameId = SelfAdViewBuilder.getNicknameId(builder);
        ratingId = SelfAdViewBuilder.getRatingId(builder);
        videoId = SelfAdViewBuilder.getVideoId(builder);
        ctaId = SelfAdViewBuilder.getCtaId(builder);
        mediaId = SelfAdViewBuilder.getMediaId(builder);
        badgeId = SelfAdViewBuilder.getBadgeId(builder);
        footerId = SelfAdViewBuilder.getFooterId(builder);
    }

    @Override
    public Object getView() {
        return rootView;
    }

    /**
     * Empty, so releasing leaves the bound views and their content in place.
     */
    @Override
    public void release() {
    }

    /**
     * Collects the root and ids; each setter overwrites its one field and returns this builder, so
     * calls chain in any order and a later call for the same id wins. Example: new
     * SelfAdViewBuilder(root).setImage1Id(a).setCopyId(b).build() gives image1Id a, copyId b and
     * every other id 0.
     */
    public static final class SelfAdViewBuilder {
        /**
         * Fixed by the constructor; no setter replaces it.
         */
        @NonNull
        private View rootView;
        private int labelId;
        private int image1Id;
        private int image2Id;
        private int image3Id;
        private int copyId;
        private int closeId;
        private int jumpNameId;
        private int headProfileId;
        private int skipId;
        private int downloadId;
        private int iconId;
        private int nicknameId;
        private int ratingId;
        private int videoId;
        private int ctaId;
        private int mediaId;
        private int badgeId;
        private int footerId;

        public SelfAdViewBuilder(@NonNull View root) {
            rootView = root;
        }

        @NonNull
        public final SelfAdViewBuilder setLabelId(int labelId) {
            this.labelId = labelId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setImage1Id(int image1Id) {
            this.image1Id = image1Id;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setImage2Id(int image2Id) {
            this.image2Id = image2Id;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setImage3Id(int image3Id) {
            this.image3Id = image3Id;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setCopyId(int copyId) {
            this.copyId = copyId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setCloseId(int closeId) {
            this.closeId = closeId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setJumpNameId(int jumpNameId) {
            this.jumpNameId = jumpNameId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setHeadProfileId(int headProfileId) {
            this.headProfileId = headProfileId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setSkipId(int skipId) {
            this.skipId = skipId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setDownloadId(int downloadId) {
            this.downloadId = downloadId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setNicknameId(int nicknameId) {
            this.nicknameId = nicknameId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setRatingId(int ratingId) {
            this.ratingId = ratingId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setVideoId(int videoId) {
            this.videoId = videoId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setCtaId(int ctaId) {
            this.ctaId = ctaId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setMediaId(int mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setBadgeId(int badgeId) {
            this.badgeId = badgeId;
            return this;
        }

        @NonNull
        public final SelfAdViewBuilder setFooterId(int footerId) {
            this.footerId = footerId;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new holder from the builder's current
         * values, and holders built earlier keep theirs.
         */
        @NonNull
        public final SelfAdViewHolder build() {
            return new SelfAdViewHolder(this);
        }

        /**
         * Static accessors reading the builder's private fields; the holder's constructor uses
         * them to copy each value.
         */
        public static View getRootView(SelfAdViewBuilder builder) {
            return (builder.rootView);
        }

        public static int getLabelId(SelfAdViewBuilder builder) {
            return (builder.labelId);
        }

        public static int getDownloadId(SelfAdViewBuilder builder) {
            return (builder.downloadId);
        }

        public static int getIconId(SelfAdViewBuilder builder) {
            return (builder.iconId);
        }

        public static int getNicknameId(SelfAdViewBuilder builder) {
            return (builder.nicknameId);
        }

        public static int getRatingId(SelfAdViewBuilder builder) {
            return (builder.ratingId);
        }

        public static int getVideoId(SelfAdViewBuilder builder) {
            return (builder.videoId);
        }

        public static int getCtaId(SelfAdViewBuilder builder) {
            return (builder.ctaId);
        }

        public static int getMediaId(SelfAdViewBuilder builder) {
            return (builder.mediaId);
        }

        public static int getBadgeId(SelfAdViewBuilder builder) {
            return (builder.badgeId);
        }

        public static int getFooterId(SelfAdViewBuilder builder) {
            return (builder.footerId);
        }

        public static int getImage1Id(SelfAdViewBuilder builder) {
            return (builder.image1Id);
        }

        public static int getImage2Id(SelfAdViewBuilder builder) {
            return (builder.image2Id);
        }

        public static int getImage3Id(SelfAdViewBuilder builder) {
            return (builder.image3Id);
        }

        public static int getCopyId(SelfAdViewBuilder builder) {
            return (builder.copyId);
        }

        public static int getCloseId(SelfAdViewBuilder builder) {
            return (builder.closeId);
        }

        public static int getJumpNameId(SelfAdViewBuilder builder) {
            return (builder.jumpNameId);
        }

        public static int getHeadProfileId(SelfAdViewBuilder builder) {
            return (builder.headProfileId);
        }

        public static int getSkipId(SelfAdViewBuilder builder) {
            return (builder.skipId);
        }

    }

}
