/*
 * Describes where each part of a native ad sits in a caller's layout: a root view plus resource
 * ids for the headline, body, media and other elements. Callers create a Builder with the root
 * view, chain setters for the ids their layout has, then call build, which copies every value into
 * the public fields of a new binder.
 */
package app.config.nativead;

import android.view.View;

import androidx.annotation.NonNull;

public class NativeAdViewBinder {

    /**
     * The binder keeps the builder's reference to the root view, not a copy of it.
     */
    public View view;
    /**
     * These fields are public and non-final, so code holding a binder can overwrite them after
     * build.
     */
    public int headlineViewId;
    public int bodyViewId;
    public int callToActionViewId;

    public int iconViewId;
    public int mediaViewId;
    public int advertiserViewId;
    public int priceViewId;
    public int storeViewId;
    public int starRatingViewId;

    public int adChoicesViewId;
    public int closeButtonViewId;


    /**
     * Private, so a binder can only come from Builder.build; each value is read through a static
     * getter, so a new builder field also needs a getter and a line here.
     */
    private NativeAdViewBinder(final Builder builder) {
        this.view = Builder.getView(builder);
        this.headlineViewId = Builder.getHeadlineViewId(builder);
        this.bodyViewId = Builder.getBodyViewId(builder);
        this.callToActionViewId = Builder.getCallToActionViewId(builder);
        this.iconViewId = Builder.getIconViewId(builder);
        this.mediaViewId = Builder.getMediaViewId(builder);
        this.advertiserViewId = Builder.getAdvertiserViewId(builder);
        this.priceViewId = Builder.getPriceViewId(builder);
        this.storeViewId = Builder.getStoreViewId(builder);
        this.starRatingViewId = Builder.getStarRatingViewId(builder);
        this.adChoicesViewId = Builder.getAdChoicesViewId(builder);
        this.closeButtonViewId = Builder.getCloseButtonViewId(builder);
    }


    public static final class Builder {

        // Required parameter
        private View view;

        /**
         * Every id stays 0 until its setter is called, and build passes 0 through unchanged.
         */
        private int headlineViewId;
        private int bodyViewId;
        private int callToActionViewId;

        private int iconViewId;
        private int mediaViewId;
        private int advertiserViewId;
        private int priceViewId;
        private int storeViewId;
        private int starRatingViewId;

        private int adChoicesViewId;
        private int closeButtonViewId;

        public Builder(@NonNull final View view) {
            this.view = view;
        }

        /**
         * These static accessors take the builder as a parameter and return the current value with
         * no checks; the outer constructor reads through them.
         */
        public static View getView(Builder builder) {
            return builder.view;
        }

        public static int getHeadlineViewId(Builder builder) {
            return builder.headlineViewId;
        }

        public static int getAdChoicesViewId(Builder builder) {
            return builder.adChoicesViewId;
        }

        public static int getCloseButtonViewId(Builder builder) {
            return builder.closeButtonViewId;
        }

        public static int getBodyViewId(Builder builder) {
            return builder.bodyViewId;
        }

        public static int getCallToActionViewId(Builder builder) {
            return builder.callToActionViewId;
        }

        public static int getIconViewId(Builder builder) {
            return builder.iconViewId;
        }

        public static int getMediaViewId(Builder builder) {
            return builder.mediaViewId;
        }

        public static int getAdvertiserViewId(Builder builder) {
            return builder.advertiserViewId;
        }

        public static int getPriceViewId(Builder builder) {
            return builder.priceViewId;
        }

        public static int getStoreViewId(Builder builder) {
            return builder.storeViewId;
        }

        public static int getStarRatingViewId(Builder builder) {
            return builder.starRatingViewId;
        }


        /**
         * Each setter overwrites any earlier value, so a second call wins, and returns this for
         * chaining, e.g. new Builder(v).setHeadlineViewId(a).setBodyViewId(b).build().
         */
        @NonNull
        public final Builder setHeadlineViewId(final int headlineViewId) {
            this.headlineViewId = headlineViewId;
            return this;
        }

        @NonNull
        public final Builder setAdChoicesViewId(final int adChoicesViewId) {
            this.adChoicesViewId = adChoicesViewId;
            return this;
        }

        @NonNull
        public final Builder setCloseButtonViewId(final int closeButtonViewId) {
            this.closeButtonViewId = closeButtonViewId;
            return this;
        }

        @NonNull
        public final Builder setIconViewId(final int iconViewId) {
            this.iconViewId = iconViewId;
            return this;
        }

        /**
         * Each call makes a fresh binder from the builder's current state; later setter calls
         * leave earlier binders unchanged, but all of them share the one root view.
         */
        @NonNull
        public final NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }

        @NonNull
        public final Builder setMediaViewId(final int mediaViewId) {
            this.mediaViewId = mediaViewId;
            return this;
        }

        @NonNull
        public final Builder setCallToActionViewId(final int callToActionViewId) {
            this.callToActionViewId = callToActionViewId;
            return this;
        }

        @NonNull
        public final Builder setAdvertiserViewId(final int advertiserViewId) {
            this.advertiserViewId = advertiserViewId;
            return this;
        }

        @NonNull
        public final Builder setBodyViewId(final int bodyViewId) {
            this.bodyViewId = bodyViewId;
            return this;
        }

        @NonNull
        public final Builder setPriceViewId(final int priceViewId) {
            this.priceViewId = priceViewId;
            return this;
        }

        @NonNull
        public final Builder setStoreViewId(final int storeViewId) {
            this.storeViewId = storeViewId;
            return this;
        }

        @NonNull
        public final Builder setStarRatingViewId(final int starRatingViewId) {
            this.starRatingViewId = starRatingViewId;
            return this;
        }


    }
}
