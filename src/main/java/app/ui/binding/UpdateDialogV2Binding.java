/*
 * Gives typed access to the seven child views of R.layout.update_dialog_v2 through final fields
 * set once at construction. inflate builds the view tree and calls bind. bind resolves each id in
 * order and either builds the instance or throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * The type Update dialog v 2 binding.
 */
public final class UpdateDialogV2Binding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts it to ConstraintLayout, and getRoot hands back this
     * reference.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Bg bottom.
     */
    @NonNull
    public final RelativeLayout bgBottom;
    /**
     * The Fl version.
     */
    @NonNull
    public final FrameLayout flVersion;
    /**
     * The Head image.
     */
    @NonNull
    public final ImageView headImage;
    /**
     * The Tv update cancel btn.
     */
    @NonNull
    public final TextView tvUpdateCancelBtn;
    /**
     * The Tv update content.
     */
    @NonNull
    public final TextView tvUpdateContent;
    /**
     * The Tv update ok btn.
     */
    @NonNull
    public final TextView tvUpdateOkBtn;
    /**
     * The Tv version.
     */
    @NonNull
    public final TextView tvVersion;

    /**
     * Reachable only through bind, which passes non-null views only.
     */
    private UpdateDialogV2Binding(@NonNull ConstraintLayout rootView,
                                  @NonNull RelativeLayout bgBottom,
                                  @NonNull FrameLayout flVersion,
                                  @NonNull ImageView headImage,
                                  @NonNull TextView tvUpdateCancelBtn,
                                  @NonNull TextView tvUpdateContent,
                                  @NonNull TextView tvUpdateOkBtn,
                                  @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.bgBottom = bgBottom;
        this.flVersion = flVersion;
        this.headImage = headImage;
        this.tvUpdateCancelBtn = tvUpdateCancelBtn;
        this.tvUpdateContent = tvUpdateContent;
        this.tvUpdateOkBtn = tvUpdateOkBtn;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate update dialog v 2 binding.
     *
     * @param inflater the inflater
     * @return the update dialog v 2 binding
     */
    @NonNull
    public static UpdateDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so no layout params come from a parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate update dialog v 2 binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the update dialog v 2 binding
     */
    @NonNull
    public static UpdateDialogV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs; with
        // true it would return the parent instead.
        View root = inflater.inflate(R.layout.update_dialog_v2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind update dialog v 2 binding.
     *
     * @param rootView the root view
     * @return the update dialog v 2 binding
     */
    @NonNull
    public static UpdateDialogV2Binding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the missing view.
        int id;
        // Any failed lookup breaks to the throw after this block, skipping the return.
        missingId: {
            id = R.id.bg_bottom;
            RelativeLayout bgBottom = rootView.findViewById(id);
            if (bgBottom == null) {
                break missingId;
            }

            id = R.id.fl_version;
            FrameLayout flVersion = rootView.findViewById(id);
            if (flVersion == null) {
                break missingId;
            }

            // This id and the field name headImage differ, so this line ties the two together;
            // changing the id in the layout means editing this lookup.
            id = R.id.iv_head;
            ImageView headImage = rootView.findViewById(id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.tv_update_cancel_btn;
            TextView tvUpdateCancelBtn = rootView.findViewById(id);
            if (tvUpdateCancelBtn == null) {
                break missingId;
            }

            id = R.id.tv_update_content;
            TextView tvUpdateContent = rootView.findViewById(id);
            if (tvUpdateContent == null) {
                break missingId;
            }

            id = R.id.tv_update_ok_btn;
            TextView tvUpdateOkBtn = rootView.findViewById(id);
            if (tvUpdateOkBtn == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Cast is reached only after all seven lookups succeed; a root of another type throws
            // ClassCastException here.
            return new UpdateDialogV2Binding((ConstraintLayout) rootView, bgBottom, flVersion,
                    headImage, tvUpdateCancelBtn, tvUpdateContent, tvUpdateOkBtn, tvVersion);
        }
        // Example: if tv_update_ok_btn were missing, the lookups from bg_bottom through
        // tv_update_content pass, id is R.id.tv_update_ok_btn at the break, and the message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
