/*
 * Builder base for image shares. It marks the content as IMAGE and, after ShareBuilder copies the
 * common fields, adds imagePath to the target.
 */
package app.share.target.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.share.model.ContentType;

public abstract class ImageShareBuilder extends ShareBuilder {
    public String imagePath;

    {
        // The initializer runs before any subclass constructor body, so every image builder starts
        // with IMAGE content; share() relies on it to pick shareImage.
        contentType = ContentType.IMAGE;
    }

    @Override
    public ShareTarget buildForActivity(ShareTarget target, Activity activity) {
        super.buildForActivity(target, activity);
        target.imagePath = this.imagePath;
        return target;
    }

    @Override
    public ShareTarget buildForFragment(ShareTarget target, Fragment fragment) {
        super.buildForFragment(target, fragment);
        target.imagePath = this.imagePath;
        return target;
    }

    /**
     * The path is stored unchecked; the target's shareImage tests whether the file exists.
     */
    public ImageShareBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }
}
