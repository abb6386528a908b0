/*
 * Binds a personal menu screen under a ConstraintLayout root. The screen is mostly TextView
 * entries, plus a NestedScrollView and a RelativeLayout named rlUpdate. The one-argument inflate
 * delegates to the three-argument one, which builds the tree from its layout and hands it to bind.
 * bind resolves thirteen ids in a fixed order and returns a binding holding all of them. If one is
 * absent, it throws an exception that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NavMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView navPersonalComments;

    @NonNull
    public final TextView navPersonalFollowText;

    @NonNull
    public final TextView navPersonalInbox;

    @NonNull
    public final TextView navPersonalLogOut;

    @NonNull
    public final TextView navPersonalName;

    @NonNull
    public final TextView navPersonalPrivacyPolicy;

    /**
     * The only NestedScrollView among the fields, filled from nav_personal_scrollview.
     */
    @NonNull
    public final NestedScrollView navPersonalScrollview;

    @NonNull
    public final TextView navPersonalStorage;

    @NonNull
    public final TextView navPersonalUpdate;

    @NonNull
    public final TextView navUserPrefer;

    /**
     * A RelativeLayout from rl_update, separate from navPersonalUpdate, which is a TextView from
     * nav_personal_update. A layout must define both ids.
     */
    @NonNull
    public final RelativeLayout rlUpdate;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvVersion;

    /**
     * Eleven of the thirteen child parameters are TextView, so the compiler catches almost no
     * ordering mistake. Each argument in bind must line up with its parameter position by hand.
     */
    private NavMeBinding(@NonNull ConstraintLayout rootView,
                         @NonNull TextView navPersonalComments,
                         @NonNull TextView navPersonalFollowText,
                         @NonNull TextView navPersonalInbox,
                         @NonNull TextView navPersonalLogOut,
                         @NonNull TextView navPersonalName,
                         @NonNull TextView navPersonalPrivacyPolicy,
                         @NonNull NestedScrollView navPersonalScrollview,
                         @NonNull TextView navPersonalStorage,
                         @NonNull TextView navPersonalUpdate,
                         @NonNull TextView navUserPrefer,
                         @NonNull RelativeLayout rlUpdate,
                         @NonNull TextView tvSetting,
                         @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.navPersonalComments = navPersonalComments;
        this.navPersonalFollowText = navPersonalFollowText;
        this.navPersonalInbox = navPersonalInbox;
        this.navPersonalLogOut = navPersonalLogOut;
        this.navPersonalName = navPersonalName;
        this.navPersonalPrivacyPolicy = navPersonalPrivacyPolicy;
        this.navPersonalScrollview = navPersonalScrollview;
        this.navPersonalStorage = navPersonalStorage;
        this.navPersonalUpdate = navPersonalUpdate;
        this.navUserPrefer = navUserPrefer;
        this.rlUpdate = rlUpdate;
        this.tvSetting = tvSetting;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching happens after inflation, and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.nav_me_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavMeBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return. id keeps the
        // value that failed for the message below.
        missingId:
        {
            // Lookups go in this order. If nav_personal_inbox and tv_version are both missing,
            // only nav_personal_inbox is reported, because the loop stops at the first null.
            id = R.id.nav_personal_comments;
            TextView navPersonalComments = rootView.findViewById(id);
            if (navPersonalComments == null) {
                break missingId;
            }

            id = R.id.nav_personal_follow_text;
            TextView navPersonalFollowText = rootView.findViewById(id);
            if (navPersonalFollowText == null) {
                break missingId;
            }

            id = R.id.nav_personal_inbox;
            TextView navPersonalInbox = rootView.findViewById(id);
            if (navPersonalInbox == null) {
                break missingId;
            }

            id = R.id.nav_personal_log_out;
            TextView navPersonalLogOut = rootView.findViewById(id);
            if (navPersonalLogOut == null) {
                break missingId;
            }

            id = R.id.nav_personal_name;
            TextView navPersonalName = rootView.findViewById(id);
            if (navPersonalName == null) {
                break missingId;
            }

            id = R.id.nav_personal_privacy_policy;
            TextView navPersonalPrivacyPolicy = rootView.findViewById(id);
            if (navPersonalPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.nav_personal_scrollview;
            // findViewById's generic return assigns straight to NestedScrollView. A different view
            // type under this id throws ClassCastException rather than reaching the null check.
            NestedScrollView navPersonalScrollview = rootView.findViewById(id);
            if (navPersonalScrollview == null) {
                break missingId;
            }

            id = R.id.nav_personal_storage;
            TextView navPersonalStorage = rootView.findViewById(id);
            if (navPersonalStorage == null) {
                break missingId;
            }

            id = R.id.nav_personal_update;
            TextView navPersonalUpdate = rootView.findViewById(id);
            if (navPersonalUpdate == null) {
                break missingId;
            }

            id = R.id.nav_user_prefer;
            TextView navUserPrefer = rootView.findViewById(id);
            if (navUserPrefer == null) {
                break missingId;
            }

            id = R.id.rl_update;
            RelativeLayout rlUpdate = rootView.findViewById(id);
            if (rlUpdate == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = rootView.findViewById(id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order one for one. The root is cast
            // to ConstraintLayout only here, after all thirteen lookups have succeeded.
            return new NavMeBinding((ConstraintLayout) rootView, navPersonalComments,
                    navPersonalFollowText, navPersonalInbox, navPersonalLogOut, navPersonalName,
                    navPersonalPrivacyPolicy, navPersonalScrollview, navPersonalStorage,
                    navPersonalUpdate, navUserPrefer, rlUpdate, tvSetting, tvVersion);
        }
        // getResourceName resolves the failed id through the root's resources into a readable name
        // for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
