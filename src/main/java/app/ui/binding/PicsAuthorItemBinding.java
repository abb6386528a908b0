/*
 * Binds an author item layout with seven required children: two image views, a ShapedImageView,
 * three text views and a plain background view. Either inflate overload leads to bind. bind looks
 * each child up once and throws NullPointerException naming the first id that is absent, so
 * callers can use every field without null checks.
 */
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
import com.torsalio.video.base.widget.ShapedImageView;

public final class PicsAuthorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView authorCover;

  @NonNull
  public final ShapedImageView authorHead;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView picsNumber;

  @NonNull
  public final TextView reminder;

  private PicsAuthorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView authorCover,
      @NonNull ShapedImageView authorHead, @NonNull TextView authorName,
      @NonNull View bgView, @NonNull TextView picsNumber,
      @NonNull TextView reminder) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.authorCover = authorCover;
    this.authorHead = authorHead;
    this.authorName = authorName;
    this.bgView = bgView;
    this.picsNumber = picsNumber;
    this.reminder = reminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicsAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicsAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root rather than the parent. The addView
    // below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pics_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicsAuthorItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Checks run from arrow to reminder. For example, with author_name and reminder both absent,
    // the break happens at author_name and that is the name reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.author_cover;
      ImageView authorCover = rootView.findViewById(id);
      if (authorCover == null) {
        break missingId;
      }

      id = R.id.author_head;
      // findViewById is generic, so the declared ShapedImageView type drives the cast. A view with
      // this id of another class throws ClassCastException here instead of a missing-view error.
      ShapedImageView authorHead = rootView.findViewById(id);
      if (authorHead == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // bgView is kept as a plain View, so any view class with this id passes.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.pics_number;
      TextView picsNumber = rootView.findViewById(id);
      if (picsNumber == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = rootView.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      // All seven fields are non-null at this point; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new PicsAuthorItemBinding((ConstraintLayout) rootView, arrow, authorCover, authorHead,
          authorName, bgView, picsNumber, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
