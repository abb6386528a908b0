/*
 * Binds the feedback_dialog_layout, a ConstraintLayout root with three option rows, each a
 * ConstraintLayout paired with an ImageView. bind finds each row and then its image in the order
 * collect, no_like, report, and throws a NullPointerException naming the first id it cannot find.
 * Only after all six views are found is the root cast and the binding built. Both inflate
 * overloads go through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * {@link ViewBinding} class for {@link R.layout#feedback_dialog_layout}
 */
public final class FeedbackDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each option is a container and icon pair (collectCl with collectImg, noLikeCl with
     * noLikeImg, reportCl with reportImg); the pairs are found independently, so nothing here
     * ensures an icon sits inside its row.
     */
    @NonNull
    public final ConstraintLayout collectCl;

    @NonNull
    public final ImageView collectImg;

    @NonNull
    public final ConstraintLayout noLikeCl;

    @NonNull
    public final ImageView noLikeImg;

    @NonNull
    public final ConstraintLayout reportCl;

    @NonNull
    public final ImageView reportImg;

    /**
     * Private; bind is the only caller, and it passes only non-null views.
     */
    private FeedbackDialogLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout collectCl,
            @NonNull ImageView collectImg,
            @NonNull ConstraintLayout noLikeCl,
            @NonNull ImageView noLikeImg,
            @NonNull ConstraintLayout reportCl,
            @NonNull ImageView reportImg) {
        this.rootView = rootView;
        this.collectCl = collectCl;
        this.collectImg = collectImg;
        this.noLikeCl = noLikeCl;
        this.noLikeImg = noLikeImg;
        this.reportCl = reportCl;
        this.reportImg = reportImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach set to false keeps the root as the returned view; attaching afterwards with
        // attachToParent true and a null parent throws at addView.
        View root = inflater.inflate(R.layout.feedback_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackDialogLayoutBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            // Order matters for errors: if both collect_cl and report_img are absent, the message
            // names collect_cl, because the search stops at the first failure.
            id = R.id.collect_cl;
            ConstraintLayout collectCl = rootView.findViewById(id);
            if (collectCl == null) {
                break missingId;
            }

            id = R.id.collect_img;
            ImageView collectImg = rootView.findViewById(id);
            if (collectImg == null) {
                break missingId;
            }

            id = R.id.no_like_cl;
            ConstraintLayout noLikeCl = rootView.findViewById(id);
            if (noLikeCl == null) {
                break missingId;
            }

            id = R.id.no_like_img;
            ImageView noLikeImg = rootView.findViewById(id);
            if (noLikeImg == null) {
                break missingId;
            }

            id = R.id.report_cl;
            ConstraintLayout reportCl = rootView.findViewById(id);
            if (reportCl == null) {
                break missingId;
            }

            id = R.id.report_img;
            ImageView reportImg = rootView.findViewById(id);
            if (reportImg == null) {
                break missingId;
            }

            // The cast runs after all lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only once every id has been found.
            return new FeedbackDialogLayoutBinding((ConstraintLayout) rootView, collectCl, collectImg, noLikeCl, noLikeImg, reportCl, reportImg);
        }
        // Yields the package:type/entry name, e.g. com.torsalio.video:id/report_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
