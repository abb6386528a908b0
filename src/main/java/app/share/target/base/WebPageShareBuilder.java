/*
 * Builder base for link shares. It marks the content as WEB_PAGE and tags set links with the
 * channel name. At build time it fills an empty title or link with fixed defaults and copies both
 * onto the target.
 */
package app.share.target.base;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.share.model.ContentType;

@SuppressWarnings("WeakerAccess")
public abstract class WebPageShareBuilder extends ShareBuilder {
    public String title;
    public String link;

    public WebPageShareBuilder() {
        contentType = ContentType.WEB_PAGE;
    }

    /**
     * Runs inside the build methods after all setters, so an empty title or link is replaced at
     * that point. The default link bypasses setLink and carries no shareChannel parameter.
     */
    @Override
    public void prepareDefaults() {
        if (TextUtils.isEmpty(title)) {
            this.title = "Brightleaf Daily";
        }
        if (TextUtils.isEmpty(link)) {
            this.link = "http://brightleaf.example";
        }
    }

    @Override
    public ShareTarget buildForActivity(ShareTarget target, Activity activity) {
        super.buildForActivity(target, activity);
        target.title = this.title;
        target.link = this.link;
        return target;
    }

    @Override
    public ShareTarget buildForFragment(ShareTarget target, Fragment fragment) {
        super.buildForFragment(target, fragment);
        target.title = this.title;
        target.link = this.link;
        return target;
    }

    public WebPageShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * An empty or null link is ignored and the previous value is kept. Otherwise, for any channel
     * but OTHER, the channel's display name is appended as a shareChannel query parameter; for
     * example, a link ending in ?id=7 becomes ?id=7&shareChannel=<display name>.
     */
    public WebPageShareBuilder setLink(String link) {
        if (!TextUtils.isEmpty(link)) {
            if (getChannel() == app.share.model.ShareTarget.OTHER) {
                this.link = link;
            } else {
                this.link = Uri.parse(link).buildUpon().appendQueryParameter("shareChannel", getChannel().getDisplayName()).build().toString();
            }
        }
        return this;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }
}
