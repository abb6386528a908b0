/*
 * Builds a typed view holder for country_select_layout, whose root is a ConstraintLayout. The
 * one-argument inflate delegates to the three-argument one with no parent, which inflates the
 * layout and hands the root to bind. bind can also be called directly on a view inflated
 * elsewhere. It resolves six children by id and either returns a binding whose fields are all
 * non-null or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CountrySelectLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView countryLanguage;
    @NonNull
    public final LinearLayout more;
    @NonNull
    public final LinearLayout moreImg;
    @NonNull
    public final ImageView nationalFlag;
    @NonNull
    public final Button okButton;
    @NonNull
    public final ImageView selectImg;

    private CountrySelectLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryLanguage, @NonNull LinearLayout more, @NonNull LinearLayout moreImg,
                                       @NonNull ImageView nationalFlag, @NonNull Button okButton, @NonNull ImageView selectImg) {
        this.rootView = rootView;
        this.countryLanguage = countryLanguage;
        this.more = more;
        this.moreImg = moreImg;
        this.nationalFlag = nationalFlag;
        this.okButton = okButton;
        this.selectImg = selectImg;
    }

    @NonNull
    public static CountrySelectLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // The six lookups run in field order and only the first absent view is reported, so a
        // layout missing both more and select_img names more.
        missingId: {
            id = R.id.country_language;
            TextView countryLanguage = rootView.findViewById(id);
            if (countryLanguage == null) {
                break missingId;
            }

            id = R.id.more;
            LinearLayout more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.more_img;
            LinearLayout moreImg = rootView.findViewById(id);
            if (moreImg == null) {
                break missingId;
            }

            id = R.id.national_flag;
            ImageView nationalFlag = rootView.findViewById(id);
            if (nationalFlag == null) {
                break missingId;
            }

            // The field name differs from its id here: okButton is looked up under R.id.ok.
            id = R.id.ok;
            Button okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImg = rootView.findViewById(id);
            if (selectImg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; another root type throws
            // ClassCastException here, after all six lookups succeed.
            return new CountrySelectLayoutBinding((ConstraintLayout) rootView, countryLanguage, more, moreImg,
                    nationalFlag, okButton, selectImg);
        }
        // getResourceName turns the saved int id into its package:type/entry form, so the message
        // carries a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CountrySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountrySelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach false lets layout params be generated for that parent type;
        // the view is added afterwards only when asked, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.country_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
