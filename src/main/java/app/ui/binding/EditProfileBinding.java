/*
 * Wraps the edit-profile layout in one object that exposes its root ConstraintLayout and sixteen
 * named child views as final fields. Both inflate overloads build the view and end in bind, and
 * callers may also pass an already inflated view to bind directly. bind resolves every child by id
 * and throws a NullPointerException naming the first id it cannot find. Only after all lookups
 * succeed does it call the private constructor, so a finished instance never holds a null child
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class EditProfileBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountIntroductionEdit;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShapedImageView editProfileHead;

  @NonNull
  public final ImageView editProfileHeadEditIcon;

  @NonNull
  public final TextView editProfileHeadEditReminderTv;

  @NonNull
  public final CardView editProfileHeadLl;

  @NonNull
  public final TextView editProfileIntroduceTitle;

  @NonNull
  public final EditText editProfileName;

  @NonNull
  public final View editProfileNameIntroduceLine;

  @NonNull
  public final TextView editProfileNameTitle;

  @NonNull
  public final ProgressBar editSubmitProgress;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerLayout progress;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final ConstraintLayout topCl;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed the
   * null checks there.
   */
  private EditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountIntroductionEdit, @NonNull ImageView back,
      @NonNull ShapedImageView editProfileHead, @NonNull ImageView editProfileHeadEditIcon,
      @NonNull TextView editProfileHeadEditReminderTv, @NonNull CardView editProfileHeadLl,
      @NonNull TextView editProfileIntroduceTitle, @NonNull EditText editProfileName,
      @NonNull View editProfileNameIntroduceLine, @NonNull TextView editProfileNameTitle,
      @NonNull ProgressBar editSubmitProgress, @NonNull EmptyView emptyView,
      @NonNull ShimmerLayout progress, @NonNull TextView submit, @NonNull TextView textView26,
      @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.accountIntroductionEdit = accountIntroductionEdit;
    this.back = back;
    this.editProfileHead = editProfileHead;
    this.editProfileHeadEditIcon = editProfileHeadEditIcon;
    this.editProfileHeadEditReminderTv = editProfileHeadEditReminderTv;
    this.editProfileHeadLl = editProfileHeadLl;
    this.editProfileIntroduceTitle = editProfileIntroduceTitle;
    this.editProfileName = editProfileName;
    this.editProfileNameIntroduceLine = editProfileNameIntroduceLine;
    this.editProfileNameTitle = editProfileNameTitle;
    this.editSubmitProgress = editSubmitProgress;
    this.emptyView = emptyView;
    this.progress = progress;
    this.submit = submit;
    this.textView26 = textView26;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate LayoutParams from, so layout
    // attributes on the layout's root are not applied. Use the three-argument overload with a
    // parent when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own ConstraintLayout rather than
    // parent. When parent is given, it still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.account_edit_profile_layout, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing the exception comes after the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed, which the message below reports.
    missingId: {
      id = R.id.account_introduction_edit;
      // findViewById is generic, so if a view with this id exists but is not an EditText, the
      // assignment throws ClassCastException instead of reaching the missing-view message.
      EditText accountIntroductionEdit = rootView.findViewById(id);
      if (accountIntroductionEdit == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_profile_head;
      ShapedImageView editProfileHead = rootView.findViewById(id);
      if (editProfileHead == null) {
        break missingId;
      }

      id = R.id.edit_profile_head_edit_icon;
      ImageView editProfileHeadEditIcon = rootView.findViewById(id);
      if (editProfileHeadEditIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_head_edit_reminder_tv;
      TextView editProfileHeadEditReminderTv = rootView.findViewById(id);
      if (editProfileHeadEditReminderTv == null) {
        break missingId;
      }

      id = R.id.edit_profile_head_ll;
      CardView editProfileHeadLl = rootView.findViewById(id);
      if (editProfileHeadLl == null) {
        break missingId;
      }

      id = R.id.edit_profile_introduce_title;
      TextView editProfileIntroduceTitle = rootView.findViewById(id);
      if (editProfileIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_name;
      EditText editProfileName = rootView.findViewById(id);
      if (editProfileName == null) {
        break missingId;
      }

      id = R.id.edit_profile_name_introduce_line;
      View editProfileNameIntroduceLine = rootView.findViewById(id);
      if (editProfileNameIntroduceLine == null) {
        break missingId;
      }

      id = R.id.edit_profile_name_title;
      TextView editProfileNameTitle = rootView.findViewById(id);
      if (editProfileNameTitle == null) {
        break missingId;
      }

      id = R.id.edit_submit_progress;
      ProgressBar editSubmitProgress = rootView.findViewById(id);
      if (editSubmitProgress == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress;
      ShimmerLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from butterknife.R rather than the app's R class; the
      // lookup and failure path are otherwise the same.
      id = butterknife.R.id.B;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.top_cl;
      ConstraintLayout topCl = rootView.findViewById(id);
      if (topCl == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. A root of any other
      // type passes every lookup and then throws ClassCastException here.
      return new EditProfileBinding((ConstraintLayout) rootView, accountIntroductionEdit, back,
          editProfileHead, editProfileHeadEditIcon, editProfileHeadEditReminderTv,
          editProfileHeadLl, editProfileIntroduceTitle, editProfileName, editProfileNameIntroduceLine,
          editProfileNameTitle, editSubmitProgress, emptyView, progress, submit, textView26, topCl);
    }
    // Example: if only edit_profile_head is absent, the break leaves id at R.id.edit_profile_head.
    // getResourceName then returns a name of the form package:id/edit_profile_head, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: the exception propagates out of bind and out of either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
