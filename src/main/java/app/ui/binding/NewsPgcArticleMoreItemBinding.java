/*
 * Binds the news_pgc_article_more_item layout, a LinearLayout root with one TextView for an
 * article number. The inflate overloads inflate that layout and call bind. bind treats the root
 * itself as the container field and looks up only the one TextView, throwing NullPointerException
 * with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class NewsPgcArticleMoreItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * This refers to the same object as rootView, so changes made through container also affect
   * getRoot().
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout container;

  @androidx.annotation.NonNull
  public final android.widget.TextView articleNumber;

  private NewsPgcArticleMoreItemBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout container,
      @androidx.annotation.NonNull android.widget.TextView articleNumber) {
    this.rootView = rootView;
    this.container = container;
    this.articleNumber = articleNumber;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewsPgcArticleMoreItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewsPgcArticleMoreItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since the root is added to it
    // manually.
    View root = inflater.inflate(R.layout.news_pgc_article_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewsPgcArticleMoreItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before the id is ever checked, so news_pgc_article_number is the only
      // view that can trigger the labeled break.
      android.widget.LinearLayout container = (android.widget.LinearLayout) rootView;

      id = R.id.news_pgc_article_number;
      android.widget.TextView articleNumber = rootView.findViewById(id);
      if (articleNumber == null) {
        break missingId;
      }

      return new NewsPgcArticleMoreItemBinding((android.widget.LinearLayout) rootView, container,
          articleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
