/*
 * Inflates or wraps the change_font_size_layout view tree and exposes each required child as a
 * typed final field, so callers reach the seek bar, the plus and minus images and the size dots
 * and lines without their own lookups. Both inflate overloads end in bind. bind looks up every id
 * under the given root, casts each view to its declared type and hands them all to the private
 * constructor in one call. The object holds nothing but these references, and bind either returns
 * a complete binding or throws, so no field is left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ChangeFontSizeBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot; it is the same
   * object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bigLargeLine;

  @NonNull
  public final ImageView bigSizeDot;

  @NonNull
  public final ConstraintLayout bigSizeDotCl;

  @NonNull
  public final SeekBar changeFontSizeProgress;

  @NonNull
  public final ImageView largeSizeDot;

  @NonNull
  public final ConstraintLayout largeSizeDotCl;

  @NonNull
  public final View mediumBigLine;

  @NonNull
  public final ImageView mediumSizeDot;

  @NonNull
  public final ConstraintLayout mediumSizeDotCl;

  @NonNull
  public final View normalBigLine;

  @NonNull
  public final ImageView normalSizeDot;

  @NonNull
  public final ConstraintLayout normalSizeDotCl;

  @NonNull
  public final TextView normalSizeTv;

  /**
   * Not a looked-up child: bind fills it by casting the root view itself, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sizeMinusImg;

  @NonNull
  public final ImageView sizePlusImg;

  @NonNull
  public final View smallBigLine;

  @NonNull
  public final ImageView smallSizeDot;

  @NonNull
  public final ConstraintLayout smallSizeDotCl;

  /**
   * Private so that bind is the only caller, which means every argument has already passed a null
   * check.
   */
  private ChangeFontSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bigLargeLine, @NonNull ImageView bigSizeDot,
      @NonNull ConstraintLayout bigSizeDotCl,
      @NonNull SeekBar changeFontSizeProgress,
      @NonNull ImageView largeSizeDot,
      @NonNull ConstraintLayout largeSizeDotCl,
      @NonNull View mediumBigLine,
      @NonNull ImageView mediumSizeDot,
      @NonNull ConstraintLayout mediumSizeDotCl,
      @NonNull View normalBigLine,
      @NonNull ImageView normalSizeDot,
      @NonNull ConstraintLayout normalSizeDotCl,
      @NonNull TextView normalSizeTv,
      @NonNull ConstraintLayout root, @NonNull ImageView sizeMinusImg,
      @NonNull ImageView sizePlusImg, @NonNull View smallBigLine,
      @NonNull ImageView smallSizeDot,
      @NonNull ConstraintLayout smallSizeDotCl) {
    this.rootView = rootView;
    this.bigLargeLine = bigLargeLine;
    this.bigSizeDot = bigSizeDot;
    this.bigSizeDotCl = bigSizeDotCl;
    this.changeFontSizeProgress = changeFontSizeProgress;
    this.largeSizeDot = largeSizeDot;
    this.largeSizeDotCl = largeSizeDotCl;
    this.mediumBigLine = mediumBigLine;
    this.mediumSizeDot = mediumSizeDot;
    this.mediumSizeDotCl = mediumSizeDotCl;
    this.normalBigLine = normalBigLine;
    this.normalSizeDot = normalSizeDot;
    this.normalSizeDotCl = normalSizeDotCl;
    this.normalSizeTv = normalSizeTv;
    this.root = root;
    this.sizeMinusImg = sizeMinusImg;
    this.sizePlusImg = sizePlusImg;
    this.smallBigLine = smallBigLine;
    this.smallSizeDot = smallSizeDot;
    this.smallSizeDotCl = smallSizeDotCl;
  }

  /**
   * Returns the view given to bind; the views held in the public fields are found in its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no parent to
   * build layout params from, so the root element's layout attributes do not take effect yet.
   */
  @NonNull
  public static ChangeFontSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeFontSizeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater still uses parent to build layout params for
    // the root while the adding is done by hand below; a true attachToParent with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.change_font_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any adding, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ChangeFontSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored in the outer variable before its lookup, so a break leaves id holding the
    // one not found. The checks run in the order shown, so if several views are missing only the
    // first is named; for example, big_large_line is reported before size_plus_img.
    missingId: {
      id = R.id.big_large_line;
      View bigLargeLine = rootView.findViewById(id);
      if (bigLargeLine == null) {
        break missingId;
      }

      id = R.id.big_size_dot;
      // findViewById searches the root and all its descendants; the cast throws
      // ClassCastException, not the missing-view error, if the id is on a view of another type.
      ImageView bigSizeDot = (ImageView) rootView.findViewById(id);
      if (bigSizeDot == null) {
        break missingId;
      }

      id = R.id.big_size_dot_cl;
      ConstraintLayout bigSizeDotCl = (ConstraintLayout) rootView.findViewById(id);
      if (bigSizeDotCl == null) {
        break missingId;
      }

      id = R.id.change_font_size_progress;
      SeekBar changeFontSizeProgress = (SeekBar) rootView.findViewById(id);
      if (changeFontSizeProgress == null) {
        break missingId;
      }

      id = R.id.large_size_dot;
      ImageView largeSizeDot = (ImageView) rootView.findViewById(id);
      if (largeSizeDot == null) {
        break missingId;
      }

      id = R.id.large_size_dot_cl;
      ConstraintLayout largeSizeDotCl = (ConstraintLayout) rootView.findViewById(id);
      if (largeSizeDotCl == null) {
        break missingId;
      }

      id = R.id.medium_big_line;
      View mediumBigLine = rootView.findViewById(id);
      if (mediumBigLine == null) {
        break missingId;
      }

      id = R.id.medium_size_dot;
      ImageView mediumSizeDot = (ImageView) rootView.findViewById(id);
      if (mediumSizeDot == null) {
        break missingId;
      }

      id = R.id.medium_size_dot_cl;
      ConstraintLayout mediumSizeDotCl = (ConstraintLayout) rootView.findViewById(id);
      if (mediumSizeDotCl == null) {
        break missingId;
      }

      id = R.id.normal_big_line;
      View normalBigLine = rootView.findViewById(id);
      if (normalBigLine == null) {
        break missingId;
      }

      id = R.id.normal_size_dot;
      ImageView normalSizeDot = (ImageView) rootView.findViewById(id);
      if (normalSizeDot == null) {
        break missingId;
      }

      id = R.id.normal_size_dot_cl;
      ConstraintLayout normalSizeDotCl = (ConstraintLayout) rootView.findViewById(id);
      if (normalSizeDotCl == null) {
        break missingId;
      }

      id = R.id.normal_size_tv;
      TextView normalSizeTv = (TextView) rootView.findViewById(id);
      if (normalSizeTv == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, and the cast fails at once if the
      // layout's root element is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.size_minus_img;
      ImageView sizeMinusImg = (ImageView) rootView.findViewById(id);
      if (sizeMinusImg == null) {
        break missingId;
      }

      id = R.id.size_plus_img;
      ImageView sizePlusImg = (ImageView) rootView.findViewById(id);
      if (sizePlusImg == null) {
        break missingId;
      }

      id = R.id.small_big_line;
      View smallBigLine = rootView.findViewById(id);
      if (smallBigLine == null) {
        break missingId;
      }

      id = R.id.small_size_dot;
      ImageView smallSizeDot = (ImageView) rootView.findViewById(id);
      if (smallSizeDot == null) {
        break missingId;
      }

      id = R.id.small_size_dot_cl;
      ConstraintLayout smallSizeDotCl = (ConstraintLayout) rootView.findViewById(id);
      if (smallSizeDotCl == null) {
        break missingId;
      }

      return new ChangeFontSizeBinding((ConstraintLayout) rootView, bigLargeLine, bigSizeDot,
          bigSizeDotCl, changeFontSizeProgress, largeSizeDot, largeSizeDotCl, mediumBigLine,
          mediumSizeDot, mediumSizeDotCl, normalBigLine, normalSizeDot, normalSizeDotCl,
          normalSizeTv, root, sizeMinusImg, sizePlusImg, smallBigLine, smallSizeDot,
          smallSizeDotCl);
    }
    // Reached only through a break, since the block otherwise ends in the return; getResourceName
    // turns the numeric id into its full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
