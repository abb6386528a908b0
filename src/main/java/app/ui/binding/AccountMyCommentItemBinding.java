/*
 * Gives typed, ready-made access to each view of the comment-list row layout, so callers never
 * repeat findViewById. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and only then calls the private constructor, or throws naming
 * the first absent id. Every public field of a built instance therefore holds a real view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class AccountMyCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView myCommentAudioImg;

  @NonNull
  public final TextView myCommentContent;

  @NonNull
  public final CardView myCommentContentCd;

  @NonNull
  public final ImageView myCommentCover;

  @NonNull
  public final ImageView myCommentKindImg;

  @NonNull
  public final TextView myCommentTime;

  @NonNull
  public final TextView myCommentTitle;

  @NonNull
  public final View vVideoBlank;

  /**
   * Private, so instances only come from bind, after all eight children have passed their null
   * checks.
   */
  private AccountMyCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myCommentAudioImg, @NonNull TextView myCommentContent,
      @NonNull CardView myCommentContentCd, @NonNull ImageView myCommentCover,
      @NonNull ImageView myCommentKindImg, @NonNull TextView myCommentTime,
      @NonNull TextView myCommentTitle, @NonNull View vVideoBlank) {
    this.rootView = rootView;
    this.myCommentAudioImg = myCommentAudioImg;
    this.myCommentContent = myCommentContent;
    this.myCommentContentCd = myCommentContentCd;
    this.myCommentCover = myCommentCover;
    this.myCommentKindImg = myCommentKindImg;
    this.myCommentTime = myCommentTime;
    this.myCommentTitle = myCommentTitle;
    this.vVideoBlank = vVideoBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountMyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountMyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that bind gets the layout root and not the parent. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.account_my_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountMyCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break carries the exact missing id. For
    // example, if the audio image is found but my_comment_content is not, id holds
    // R.id.my_comment_content, and the five later lookups are skipped.
    missingId: {
      id = R.id.my_comment_audio_img;
      ImageView myCommentAudioImg = (ImageView) rootView.findViewById(id);
      if (myCommentAudioImg == null) {
        break missingId;
      }

      id = R.id.my_comment_content;
      TextView myCommentContent = (TextView) rootView.findViewById(id);
      if (myCommentContent == null) {
        break missingId;
      }

      id = R.id.my_comment_content_cd;
      CardView myCommentContentCd = (CardView) rootView.findViewById(id);
      if (myCommentContentCd == null) {
        break missingId;
      }

      id = R.id.my_comment_cover;
      ImageView myCommentCover = (ImageView) rootView.findViewById(id);
      if (myCommentCover == null) {
        break missingId;
      }

      id = R.id.my_comment_kind_img;
      ImageView myCommentKindImg = (ImageView) rootView.findViewById(id);
      if (myCommentKindImg == null) {
        break missingId;
      }

      id = R.id.my_comment_time;
      TextView myCommentTime = (TextView) rootView.findViewById(id);
      if (myCommentTime == null) {
        break missingId;
      }

      id = R.id.my_comment_title;
      TextView myCommentTitle = (TextView) rootView.findViewById(id);
      if (myCommentTitle == null) {
        break missingId;
      }

      id = R.id.v_video_blank;
      View vVideoBlank = rootView.findViewById(id);
      if (vVideoBlank == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root element to be
      // a ConstraintLayout, or a ClassCastException is thrown.
      return new AccountMyCommentItemBinding((ConstraintLayout) rootView, myCommentAudioImg,
          myCommentContent, myCommentContentCd, myCommentCover, myCommentKindImg, myCommentTime,
          myCommentTitle, vVideoBlank);
    }
    // getResourceName turns the numeric id into its package:type/name text, so the message names
    // the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
