/*
 * Binds news_detail_item_related_list_item, a CardView holding an image and two text views for a
 * related news entry. inflate creates the card and passes it to bind. bind finds the image, then
 * the source text, then the title text, and constructs the binding only if all three exist;
 * otherwise it throws with the name of the first id that failed.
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
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsDetailRelatedItemBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot for adding to a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView relatedItemNewsImage;

  @NonNull
  public final TextView relatedItemNewsSource;

  @NonNull
  public final TextView relatedItemNewsTitle;

  private NewsDetailRelatedItemBinding(@NonNull CardView rootView,
      @NonNull ImageView relatedItemNewsImage, @NonNull TextView relatedItemNewsSource,
      @NonNull TextView relatedItemNewsTitle) {
    this.rootView = rootView;
    this.relatedItemNewsImage = relatedItemNewsImage;
    this.relatedItemNewsSource = relatedItemNewsSource;
    this.relatedItemNewsTitle = relatedItemNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; the binding is tied to
    // news_detail_item_related_list_item.
    View root = inflater.inflate(R.layout.news_detail_item_related_list_item, parent, false);
    if (attachToParent) {
      // The card is added to the parent only after inflation, so the value passed to bind is
      // always the card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailRelatedItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first; an absent image is reported even if the two text views are also
    // missing.
    missingId: {
      id = R.id.related_item_news_image;
      ImageView relatedItemNewsImage = rootView.findViewById(id);
      if (relatedItemNewsImage == null) {
        break missingId;
      }

      id = R.id.related_item_news_source;
      TextView relatedItemNewsSource = rootView.findViewById(id);
      if (relatedItemNewsSource == null) {
        break missingId;
      }

      id = R.id.related_item_news_title;
      TextView relatedItemNewsTitle = rootView.findViewById(id);
      if (relatedItemNewsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a different root throws ClassCastException
      // here.
      return new NewsDetailRelatedItemBinding((CardView) rootView, relatedItemNewsImage,
          relatedItemNewsSource, relatedItemNewsTitle);
    }
    // Only breaks reach this line, so id is never left at a value from a lookup that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
