// Stand-in for Twitter Kit 3.x's tweet composer (tweet-composer; not served by any registry here):
// hands the tweet text and link to the system share chooser (ACTION_SEND, text/plain).
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.net.URL;

public class TweetComposer {

    public static class Builder {

        private final Context context;
        private String text;
        private URL url;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /** A chooser for ACTION_SEND with the text followed by the link. */
        public Intent createIntent() {
            String shared = text == null ? "" : text;
            if (url != null) {
                shared = TextUtils.isEmpty(shared) ? url.toString() : shared + " " + url;
            }
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, shared);
            return Intent.createChooser(send, null);
        }

        public void show() {
            Intent intent = createIntent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
