/*
 * Reports an image pick: a file path, an error message, or cancellation.
 */
package app.imagepicker;

public interface PickCallback {
  void onFileSelected(String imagePath);

  void onError(String message);

  void onCanceled();
}
