/*
 * Runs a one-shot media pick: it captures a photo with the camera, chooses an image from documents
 * or the gallery, or chooses a video. Callers configure it through the chained setters. They must
 * call setActivity and setNoResultMessage, plus setSizeErrorMessage for videos, before picking, or
 * startPick and startPickWithSize throw IllegalStateException. The launched intent's result ends
 * up as a URI in the shared outputUri field. For images that URI then passes through optional
 * cropping by ImageCropper and optional compression by ImageCompressor before a file path reaches
 * the callback; videos get a size check instead.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.activity.result.ActivityHandler;
import app.core.context.AppHolder;
import app.imagecompress.ImageCompressor;
import app.util2.DeviceUtil;
import app.util2.UriUtil;
import app.util2.ValidationUtil;
import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImagePicker extends ActivityHandler {

  private static final String VIDEO_TYPE = "video/*";
  private static final String IMAGE_TYPE = "image/*";

  private Activity activity;
  private String noResultMessage;
  private String sizeErrorMessage;
  private String fileName;

  /**
   * When both flags are set, crop runs first and compression is applied to the cropped output.
   */
  private Boolean cropRequested = false;
  private Boolean compressRequested = false;

  private Boolean freeStyleCrop = false;
  private Boolean showCropGrid = false;
  /**
   * With these defaults, cropping shows a circle mask and hides the bottom controls.
   */
  private Boolean circleShape = true;
  private Boolean hideBottomControls = true;

  /**
   * A 0 on either axis leaves the crop ratio unlocked, since ImageCropper applies a ratio only
   * when both values are non-zero.
   */
  private float aspectX = 0f;
  private float aspectY = 0f;

  /**
   * The camera flow sets this to a new MediaStore entry before launch. The gallery flow clears it
   * in createDocumentIntent and fills it from the result, so the result handler reads this one
   * field for both flows.
   */
  private Uri outputUri;

  /**
   * Inserts an empty MediaStore image row titled with the current time and passes its URI as
   * EXTRA_OUTPUT, so the camera writes the full-size photo there. If the insert yields null,
   * outputUri stays null and the result handler reports noResultMessage.
   */
  private Intent createCameraIntent() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    ContentResolver resolver = activity.getContentResolver();

    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", DeviceUtil.getLocale());
    String title = sdf.format(new Date());

    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.TITLE, title);

    outputUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);

    return intent;
  }

  /**
   * Only the first compressed file is delivered. If compression throws IOException or produces no
   * files, the original file's path is delivered instead, so a compression failure never reaches
   * onError.
   */
  private void compressAndDeliver(Uri imageUri, PickCallback callback) {
    List<File> compressedFile = null;

    try {
      compressedFile = ImageCompressor.with(AppHolder.getAppContext()).load(UriUtil.getPath(activity, imageUri)).compressToFiles();
    } catch (IOException e) {
      e.printStackTrace();
    }

    if (ValidationUtil.isCollectionNotEmpty(compressedFile)) {
      callback.onFileSelected(compressedFile.get(0).getPath());

    } else callback.onFileSelected(UriUtil.getPath(activity, imageUri));
  }

  /**
   * A success with a URI is compressed when requested, otherwise its path is delivered. A success
   * without a URI, or a failure, delivers the uncropped original. If startCropWithCallback returns
   * early because the activity is gone, no PickCallback method fires.
   */
  private void cropPickedImage(Uri imageUri, PickCallback callback) {
    ImageCropper cropper = new ImageCropper();
    cropper.startCropWithCallback(activity, imageUri, aspectX, aspectY, freeStyleCrop, showCropGrid, hideBottomControls, circleShape, new ImageCropper.CropCallback() {
      @Override
      public void onSuccess(Uri uri) {
        if (compressRequested && uri != null) {
          compressAndDeliver(uri, callback);

        } else if (uri != null || imageUri != null) callback.onFileSelected(UriUtil.getPath(activity, uri != null ? uri : imageUri));
      }

      @Override
      public void onFailure() {
        if (imageUri != null) callback.onFileSelected(UriUtil.getPath(activity, imageUri));
      }
    });
  }

  /**
   * Prefers OPEN_DOCUMENT with read and persistable permission flags, multiple selection and
   * local-only content. When nothing handles that intent, a plain ACTION_PICK without those flags
   * and extras replaces it. Multiple selection is allowed, but the result handler takes only the
   * first item.
   */
  private Intent createDocumentIntent(Boolean isImage) {
    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);

    ComponentName cmp = intent.resolveActivity(AppHolder.getAppContext().getPackageManager());

    if (cmp == null) {
      intent = new Intent(Intent.ACTION_PICK);
    }

    if (isImage) {
      intent.setType(IMAGE_TYPE);
    } else {
      intent.setType(VIDEO_TYPE);
    }

    // Cleared so that a URI left over from an earlier camera capture is not mistaken for the
    // gallery result.
    outputUri = null;

    return intent;
  }

  private void startPick(Boolean fromGallery, final @NonNull PickCallback callback) {
    if (activity == null) {
      throw new IllegalStateException("activity not set");
    }

    if (noResultMessage == null) {
      throw new IllegalStateException("string not set");
    }

    // A dead activity returns without calling any callback method.
    if (!ValidationUtil.isActivityAlive(activity)) {
      return;
    }

    Intent intent = fromGallery ? createDocumentIntent(true) : createCameraIntent();
    ComponentName cmp = intent.resolveActivity(AppHolder.getAppContext().getPackageManager());

    if (cmp != null) {
      handleActivityStart(activity, intent, new ResultCallback() {
        @Override
        public boolean handleActivityResult(Activity activity, int request, int result, Intent data) {

          // For results other than RESULT_OK, onCanceled fires only when the request code is 0;
          // other codes produce no callback.
          if (result == Activity.RESULT_OK) {
            if (fromGallery) {
              // Multi-select results arrive as ClipData, while a single pick may set only getData,
              // so both are checked.
              ClipData clipData = data.getClipData();
              Uri uri = null;

              if (clipData != null && clipData.getItemCount() > 0) {
                uri = clipData.getItemAt(0).getUri();
              } else uri = data.getData();

              outputUri = uri;
            }

            // Crop takes precedence; compression on its own runs only when crop is off.
            if (outputUri != null) {
              if (cropRequested) {
                cropPickedImage(outputUri, callback);

              } else if (compressRequested) {
                compressAndDeliver(outputUri, callback);

              } else callback.onFileSelected(UriUtil.getPath(activity, outputUri));

            } else callback.onError(noResultMessage);

          } else if (request == 0) callback.onCanceled();

          return true;
        }
      });
    } else callback.onError(noResultMessage);
  }

  /**
   * Video variant: it does the same validation as startPick plus the required sizeErrorMessage,
   * and checks the result's size instead of cropping or compressing it. A result other than
   * RESULT_OK produces no callback, since PickResultCallback has no cancel method.
   */
  private void startPickWithSize(Boolean fromGallery, final @NonNull PickResultCallback callback) {
    if (activity == null) {
      throw new IllegalStateException("activity not set");
    }

    if (noResultMessage == null) {
      throw new IllegalStateException("string not set");
    }

    if (sizeErrorMessage == null) {
      throw new IllegalStateException("string not set");
    }

    if (!ValidationUtil.isActivityAlive(activity)) {
      return;
    }

    Intent intent = fromGallery ? createDocumentIntent(false) : createCameraIntent();
    ComponentName cmp = intent.resolveActivity(AppHolder.getAppContext().getPackageManager());

    if (cmp != null) {
      handleActivityStart(activity, intent, new ResultCallback() {
        @Override
        public boolean handleActivityResult(Activity activity, int request, int result, Intent data) {

          if (result == Activity.RESULT_OK) {
            if (fromGallery) {
              ClipData clipData = data.getClipData();
              Uri uri = null;

              if (clipData != null && clipData.getItemCount() > 0) {
                uri = clipData.getItemAt(0).getUri();
              } else uri = data.getData();

              outputUri = uri;
            }

            if (outputUri != null) {
              // A URI that cannot be mapped to a file path is reported with noResultMessage.
              final String path = UriUtil.getPath(activity, outputUri);

              if (path == null) {
                callback.onError(noResultMessage);
                return true;
              }

              // size in MB; files above 30 MB are rejected
              File videoFile = new File(path);
              // Integer division truncates to whole MiB. For example, 32,505,855 bytes gives 30
              // and passes, while 32,505,856 bytes (31 MiB) gives 31 and is rejected.
              long size = videoFile.length() / (1024 * 1024);

              if (size <= 30) callback.onFileSelected(path);
              else callback.onError(sizeErrorMessage);

            } else callback.onError(noResultMessage);
          }

          return true;
        }
      });
    } else callback.onError(noResultMessage);
  }

  /**
   * Read only when cropping is enabled.
   */
  public ImagePicker setAspectRatio(float x, float y) {
    aspectX = x;
    aspectY = y;

    return this;
  }

  public ImagePicker setSizeErrorMessage(String sizeErrorMessage) {
    this.sizeErrorMessage = sizeErrorMessage;
    return this;
  }

  public ImagePicker enableCompress() {
    compressRequested = true;
    return this;
  }

  public ImagePicker enableCrop() {
    cropRequested = true;
    return this;
  }

  public ImagePicker setFreeStyleCrop(Boolean freeStyleCrop) {
    this.freeStyleCrop = freeStyleCrop;
    return this;
  }

  public ImagePicker setCircleShape(Boolean circleShape) {
    this.circleShape = circleShape;
    return this;
  }

  public ImagePicker setHideBottomControls(Boolean hideBottomControls) {
    this.hideBottomControls = hideBottomControls;
    return this;
  }

  public ImagePicker setShowCropGrid(Boolean showCropGrid) {
    this.showCropGrid = showCropGrid;
    return this;
  }

  public void captureImage(PickCallback callback) {
    startPick(false, callback);
  }

  public void pickImage(String imageName, PickCallback callback) {
    this.fileName = imageName;
    startPick(true, callback);
  }

  /**
   * Always opens the document or gallery picker with the video type; there is no camera path for
   * video.
   */
  public void pickVideo(String videoName, PickResultCallback callback) {
    this.fileName = videoName;
    startPickWithSize(true, callback);
  }

  /**
   * Required before any pick; this activity is also used to resolve URIs to paths and to host the
   * crop screen.
   */
  public ImagePicker setActivity(Activity activity) {
    this.activity = activity;
    return this;
  }

  public ImagePicker setNoResultMessage(String message) {
    this.noResultMessage = message;
    return this;
  }
}
