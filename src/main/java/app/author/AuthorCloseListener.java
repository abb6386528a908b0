/*
 * Click listener that ends the held AuthorDetailActivity by calling finish on it when the clicked
 * view is tapped.
 */
package app.author;

import android.view.View;

import com.torsalio.video.app.author.AuthorDetailActivity;

public final class AuthorCloseListener implements View.OnClickListener {

    public final AuthorDetailActivity activity;

    public AuthorCloseListener(AuthorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
