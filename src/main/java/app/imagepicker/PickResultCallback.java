/*
 * Reports a video pick as a file path or an error message.
 */
package app.imagepicker;

public interface PickResultCallback {
  void onFileSelected(String imagePath);

  void onError(String errorMessage);
}
