/*
 * Binds the video_home_fragment tree, a ConstraintLayout root, to ten typed fields, one of which
 * is itself a nested binding. Both inflate overloads end in bind. bind looks up each child in a
 * fixed order and wraps the network_cl view with NetworkWarnBinding.bind. It constructs the
 * instance only when every lookup succeeds, and the first missing id is named in the thrown
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VideoHomeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * llBar and videoListTabLayoutLine are kept as plain View, so bind applies no cast to them and
     * accepts a view of any type under those ids.
     */
    @NonNull
    public final View llBar;

    /**
     * networkLayout holds the nested binding built from the network_cl view, not the view itself.
     */
    @NonNull
    public final NetworkWarnBinding networkLayout;

    @NonNull
    public final ImageView offlineCenter;

    /**
     * rootView2 is the same ConstraintLayout as rootView, because bind passes the root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootView2;

    @NonNull
    public final ImageView tabMeIcon;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final ConstraintLayout videoCs;

    @NonNull
    public final MagicIndicator videoListTabLayout;

    @NonNull
    public final View videoListTabLayoutLine;

    @NonNull
    public final EagleViewPager videoViewPager;

    private VideoHomeFragmentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull NetworkWarnBinding networkWarnBinding, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout3, @NonNull MagicIndicator magicIndicator, @NonNull View view2, @NonNull EagleViewPager eagleViewPager) {
        this.rootView = constraintLayout;
        this.llBar = view;
        this.networkLayout = networkWarnBinding;
        this.offlineCenter = imageView;
        this.rootView2 = constraintLayout2;
        this.tabMeIcon = imageView2;
        this.tvLabel = textView;
        this.videoCs = constraintLayout3;
        this.videoListTabLayout = magicIndicator;
        this.videoListTabLayoutLine = view2;
        this.videoViewPager = eagleViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VideoHomeFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.video_home_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static VideoHomeFragmentBinding bind(@NonNull View view) {
        // i tracks the lookup in progress. If ll_bar, network_cl and offline_center exist but
        // tab_me_icon is missing, the exception names tab_me_icon.
        int i = R.id.ll_bar;
        View findViewById = view.findViewById(R.id.ll_bar);
        if (findViewById != null) {
            i = R.id.network_cl;
            View findViewById2 = view.findViewById(R.id.network_cl);
            if (findViewById2 != null) {
                // The nested bind runs as soon as network_cl is found, before offline_center is
                // checked. Any exception it throws propagates directly instead of reaching the
                // throw at the end of this method.
                NetworkWarnBinding bind = NetworkWarnBinding.bind(findViewById2);
                i = R.id.offline_center;
                ImageView imageView = (ImageView) view.findViewById(R.id.offline_center);
                if (imageView != null) {
                    // Unlike the other bindings, the root is cast partway through the chain, so a
                    // root that is not a ConstraintLayout throws ClassCastException before
                    // tab_me_icon and later ids are checked.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    i = R.id.tab_me_icon;
                    ImageView imageView2 = (ImageView) view.findViewById(R.id.tab_me_icon);
                    if (imageView2 != null) {
                        // tvLabel is looked up with an id from butterknife.R rather than the app's
                        // R, and that id is the one the exception reports if the view is missing.
                        i = butterknife.R.id.B;
                        TextView textView = (TextView) view.findViewById(butterknife.R.id.B);
                        if (textView != null) {
                            i = R.id.video_cs;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.video_cs);
                            if (constraintLayout2 != null) {
                                i = R.id.video_list_tab_layout;
                                MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.video_list_tab_layout);
                                if (magicIndicator != null) {
                                    i = R.id.video_list_tab_layout_line;
                                    View findViewById3 = view.findViewById(R.id.video_list_tab_layout_line);
                                    if (findViewById3 != null) {
                                        i = R.id.video_view_pager;
                                        EagleViewPager eagleViewPager = (EagleViewPager) view.findViewById(R.id.video_view_pager);
                                        if (eagleViewPager != null) {
                                            return new VideoHomeFragmentBinding(constraintLayout, findViewById, bind, imageView, constraintLayout, imageView2, textView, constraintLayout2, magicIndicator, findViewById3, eagleViewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
