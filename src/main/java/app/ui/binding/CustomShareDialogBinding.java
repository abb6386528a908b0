/*
 * Binds the custom_share_dialog tree, rooted at a LinearLayout, to eighteen typed child fields:
 * six LinearLayouts, five ImageViews, six TextViews and one HorizontalScrollView. Both inflate
 * overloads end in bind, which looks up every child by id in alphabetical id order and builds the
 * binding only if all of them are present. The first absent id in that order stops the chain and
 * is named in the thrown exception, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CustomShareDialogBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind, cast to LinearLayout; it stays private and is exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView facebookShareIcon;

    @NonNull
    public final TextView facebookShareTv;

    /**
     * Each ll field is one LinearLayout child. The icon and text fields with the matching prefix
     * are separate lookups, so the binding does not record which container holds which icon.
     */
    @NonNull
    public final LinearLayout llFacebook;

    @NonNull
    public final LinearLayout llMessenger;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llTwitter;

    @NonNull
    public final LinearLayout llWhatsapp;

    @NonNull
    public final ImageView messengerShareIcon;

    @NonNull
    public final TextView messengerShareTv;

    @NonNull
    public final ImageView moreShareIcon;

    @NonNull
    public final TextView moreShareTv;

    /**
     * svShare is the only HorizontalScrollView lookup. A view with id sv_share of another type
     * fails the cast in bind with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final HorizontalScrollView svShare;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final ImageView twitterShareIcon;

    @NonNull
    public final TextView twitterShareTv;

    @NonNull
    public final ImageView whatsappShareIcon;

    @NonNull
    public final TextView whatsappShareTv;

    /**
     * There are nineteen parameters: the root first, then the children in field declaration order.
     * Many share a type, so a swapped argument in bind would compile and could put the view from
     * twitter_share_icon into whatsappShareIcon.
     */
    private CustomShareDialogBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView textView4, @NonNull ImageView imageView4, @NonNull TextView textView5, @NonNull ImageView imageView5, @NonNull TextView textView6) {
        this.rootView = linearLayout;
        this.facebookShareIcon = imageView;
        this.facebookShareTv = textView;
        this.llFacebook = linearLayout2;
        this.llMessenger = linearLayout3;
        this.llMore = linearLayout4;
        this.llShare = linearLayout5;
        this.llTwitter = linearLayout6;
        this.llWhatsapp = linearLayout7;
        this.messengerShareIcon = imageView2;
        this.messengerShareTv = textView2;
        this.moreShareIcon = imageView3;
        this.moreShareTv = textView3;
        this.svShare = horizontalScrollView;
        this.tvCancel = textView4;
        this.twitterShareIcon = imageView4;
        this.twitterShareTv = textView5;
        this.whatsappShareIcon = imageView5;
        this.whatsappShareTv = textView6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CustomShareDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent leaves the returned root unattached and drops the root element's
        // parent-dependent layout attributes; callers that need those attributes use the
        // three-argument form.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CustomShareDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.custom_share_dialog, viewGroup, false);
        // Inflation is always detached, so viewGroup only contributes layout parameters. The view
        // is attached here only when z is true, and viewGroup must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Accepts any view whose subtree holds the eighteen ids, including one inflated without these
     * inflate methods. A null view fails at the first findViewById call with a
     * NullPointerException, not with the message below.
     */
    @NonNull
    public static CustomShareDialogBinding bind(@NonNull View view) {
        // i is reassigned just before each lookup, so a failed lookup names the view that failed.
        // If ll_facebook through ll_whatsapp exist but messenger_share_icon does not, the message
        // reports messenger_share_icon, even if tv_cancel is also absent.
        int i = R.id.facebook_share_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.facebook_share_icon);
        if (imageView != null) {
            i = R.id.facebook_share_tv;
            TextView textView = (TextView) view.findViewById(R.id.facebook_share_tv);
            if (textView != null) {
                i = R.id.ll_facebook;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_facebook);
                if (linearLayout != null) {
                    i = R.id.ll_messenger;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_messenger);
                    if (linearLayout2 != null) {
                        i = R.id.ll_more;
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.ll_more);
                        if (linearLayout3 != null) {
                            i = R.id.ll_share;
                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.ll_share);
                            if (linearLayout4 != null) {
                                i = R.id.ll_twitter;
                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.ll_twitter);
                                if (linearLayout5 != null) {
                                    i = R.id.ll_whatsapp;
                                    LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.ll_whatsapp);
                                    if (linearLayout6 != null) {
                                        i = R.id.messenger_share_icon;
                                        ImageView imageView2 = (ImageView) view.findViewById(R.id.messenger_share_icon);
                                        if (imageView2 != null) {
                                            i = R.id.messenger_share_tv;
                                            TextView textView2 = (TextView) view.findViewById(R.id.messenger_share_tv);
                                            if (textView2 != null) {
                                                i = R.id.more_share_icon;
                                                ImageView imageView3 = (ImageView) view.findViewById(R.id.more_share_icon);
                                                if (imageView3 != null) {
                                                    i = R.id.more_share_tv;
                                                    TextView textView3 = (TextView) view.findViewById(R.id.more_share_tv);
                                                    if (textView3 != null) {
                                                        // sv_share is searched from the root like the other
                                                        // ids; findViewById walks the whole subtree, so
                                                        // nesting inside another looked-up container does
                                                        // not matter.
                                                        i = R.id.sv_share;
                                                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.sv_share);
                                                        if (horizontalScrollView != null) {
                                                            i = R.id.tv_cancel;
                                                            TextView textView4 = (TextView) view.findViewById(R.id.tv_cancel);
                                                            if (textView4 != null) {
                                                                i = R.id.twitter_share_icon;
                                                                ImageView imageView4 = (ImageView) view.findViewById(R.id.twitter_share_icon);
                                                                if (imageView4 != null) {
                                                                    i = R.id.twitter_share_tv;
                                                                    TextView textView5 = (TextView) view.findViewById(R.id.twitter_share_tv);
                                                                    if (textView5 != null) {
                                                                        i = R.id.whatsapp_share_icon;
                                                                        ImageView imageView5 = (ImageView) view.findViewById(R.id.whatsapp_share_icon);
                                                                        if (imageView5 != null) {
                                                                            i = R.id.whatsapp_share_tv;
                                                                            TextView textView6 = (TextView) view.findViewById(R.id.whatsapp_share_tv);
                                                                            if (textView6 != null) {
                                                                                // Reached only after all eighteen lookups succeed.
                                                                                // The root is cast here, so a root that is not a
                                                                                // LinearLayout fails only after every child has been
                                                                                // found.
                                                                                return new CustomShareDialogBinding((LinearLayout) view, imageView, textView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, imageView2, textView2, imageView3, textView3, horizontalScrollView, textView4, imageView4, textView5, imageView5, textView6);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any failed branch; the numeric id left in i is turned into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
