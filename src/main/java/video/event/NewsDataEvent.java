/*
 * Carries one UploadImageInfo, fixed at construction with no setter.
 */
package video.event;

import app.account.data.model.UploadImageInfo;

public class NewsDataEvent {

    private UploadImageInfo data;

    public NewsDataEvent(UploadImageInfo data) {
        this.data = data;
    }

    public UploadImageInfo getData() {
        return data;
    }
}
