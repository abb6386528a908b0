/*
 * Wraps one inflated fragment_storage layout, keeping its ConstraintLayout root, a button, a
 * divider view, a ShimmerLayout and six TextViews. Callers either inflate the layout through one
 * of the two inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * checks the nine child IDs in a fixed order and calls the private constructor only once all are
 * found. The first missing ID ends the lookup and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class StorageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as Button; bind casts the view found under btn_release_storage to Button.
   */
  @NonNull
  public final Button btnReleaseStorage;

  /**
   * Held as a plain View, so bind accepts any widget class under storage_line without a cast.
   */
  @NonNull
  public final View storageLine;

  @NonNull
  public final TextView storageMeowUsedText;

  @NonNull
  public final TextView storagePhone;

  /**
   * Looked up under the ID storage_sl, not under an ID matching the field name, and cast to
   * ShimmerLayout.
   */
  @NonNull
  public final ShimmerLayout storageShimmerLayout;

  @NonNull
  public final TextView tvAvailPhoneStorageDesc;

  @NonNull
  public final TextView tvUsedPhoneStorage;

  @NonNull
  public final TextView tvUsedStorage;

  @NonNull
  public final TextView tvUsedStorageDesc;

  private StorageFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnReleaseStorage, @NonNull View storageLine,
      @NonNull TextView storageMeowUsedText, @NonNull TextView storagePhone,
      @NonNull ShimmerLayout storageShimmerLayout,
      @NonNull TextView tvAvailPhoneStorageDesc,
      @NonNull TextView tvUsedPhoneStorage, @NonNull TextView tvUsedStorage,
      @NonNull TextView tvUsedStorageDesc) {
    this.root = root;
    this.btnReleaseStorage = btnReleaseStorage;
    this.storageLine = storageLine;
    this.storageMeowUsedText = storageMeowUsedText;
    this.storagePhone = storagePhone;
    this.storageShimmerLayout = storageShimmerLayout;
    this.tvAvailPhoneStorageDesc = tvAvailPhoneStorageDesc;
    this.tvUsedPhoneStorage = tvUsedPhoneStorage;
    this.tvUsedStorage = tvUsedStorage;
    this.tvUsedStorageDesc = tvUsedStorageDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_storage. Attaching happens manually below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // Lookups follow field order, and a null leaves id on the failing view. For example, if the
    // first seven IDs are found but tv_used_storage is not, the message ends in
    // id/tv_used_storage, and tv_used_storage_desc is never checked.
    missingId: {
      id = R.id.btn_release_storage;
      Button btnReleaseStorage = (Button) rootView.findViewById(id);
      if (btnReleaseStorage == null) {
        break missingId;
      }

      id = R.id.storage_line;
      // Uncast lookup to match the plain View field, so only a null result can fail here.
      View storageLine = rootView.findViewById(id);
      if (storageLine == null) {
        break missingId;
      }

      id = R.id.storage_meow_used_text;
      TextView storageMeowUsedText = (TextView) rootView.findViewById(id);
      if (storageMeowUsedText == null) {
        break missingId;
      }

      id = R.id.storage_phone;
      TextView storagePhone = (TextView) rootView.findViewById(id);
      if (storagePhone == null) {
        break missingId;
      }

      id = R.id.storage_sl;
      // Uses storage_sl; a view of another class under that ID throws ClassCastException instead
      // of the missing-view error.
      ShimmerLayout storageShimmerLayout = (ShimmerLayout) rootView.findViewById(id);
      if (storageShimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_avail_phone_storage_desc;
      TextView tvAvailPhoneStorageDesc = (TextView) rootView.findViewById(id);
      if (tvAvailPhoneStorageDesc == null) {
        break missingId;
      }

      id = R.id.tv_used_phone_storage;
      TextView tvUsedPhoneStorage = (TextView) rootView.findViewById(id);
      if (tvUsedPhoneStorage == null) {
        break missingId;
      }

      id = R.id.tv_used_storage;
      TextView tvUsedStorage = (TextView) rootView.findViewById(id);
      if (tvUsedStorage == null) {
        break missingId;
      }

      id = R.id.tv_used_storage_desc;
      TextView tvUsedStorageDesc = (TextView) rootView.findViewById(id);
      if (tvUsedStorageDesc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine children were found.
      return new StorageFragmentBinding((ConstraintLayout) rootView, btnReleaseStorage, storageLine,
          storageMeowUsedText, storagePhone, storageShimmerLayout, tvAvailPhoneStorageDesc,
          tvUsedPhoneStorage, tvUsedStorage, tvUsedStorageDesc);
    }
    // Only a break reaches this point; getResourceName gives the package:type/entry form of the ID
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
