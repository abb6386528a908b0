package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * The type Notice item top system binding.
 */
public final class NoticeItemTopSystemBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Arrow.
     */
    @NonNull
    public final ImageView arrow;
    /**
     * The User img.
     */
    @NonNull
    public final ImageView userImg;
    /**
     * The Notice number tv.
     */
    @NonNull
    public final TextView noticeNumberTv;
    /**
     * The User name tv.
     */
    @NonNull
    public final TextView userNameTv;

    private NoticeItemTopSystemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
                                       @NonNull ImageView userImg, @NonNull TextView noticeNumberTv,
                                       @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.userImg = userImg;
        this.noticeNumberTv = noticeNumberTv;
        this.userNameTv = userNameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate notice item top system binding.
     *
     * @param inflater the inflater
     * @return the notice item top system binding
     */
    @NonNull
    public static NoticeItemTopSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate notice item top system binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the notice item top system binding
     */
    @NonNull
    public static NoticeItemTopSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind needs.
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.notice_item_top_system, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind notice item top system binding.
     *
     * @param rootView the root view
     * @return the notice item top system binding
     */
    @NonNull
    public static NoticeItemTopSystemBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps past the constructor to the throw, with id naming the missing
        // view.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            // The field names do not follow the IDs here. userImg is looked up under iv_user_img,
            // and userNameTv under tv_user_name below.
            id = R.id.iv_user_img;
            ImageView userImg = rootView.findViewById(id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.notice_number_tv;
            TextView noticeNumberTv = rootView.findViewById(id);
            if (noticeNumberTv == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userNameTv = rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
            return new NoticeItemTopSystemBinding((ConstraintLayout) rootView, arrow, userImg,
                    noticeNumberTv, userNameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
