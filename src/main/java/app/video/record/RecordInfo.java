/*
 * Mutable playback record held in RecordCache, carrying key, url, type and progress, with checks
 * for a usable url and for resumable progress.
 */
package app.video.record;

import android.text.TextUtils;

/**
 * 记录信息
 */
public class RecordInfo {

    public String mRecordKey = null;

    public String mPlayUrl = null;

    public long mDuration = 0;

    public long mCurrentPos = 0;

    public int mType = 0;

    /**
     * True only when the position lies strictly inside the duration, e.g. 3000 of 10000; position
     * 0 or duration 0 gives false.
     */
    public boolean hasValidProgress() {
        return mDuration > 0 && mCurrentPos > 0 && mCurrentPos < mDuration;
    }

    public boolean hasPlayUrl() {
        return !TextUtils.isEmpty(mPlayUrl);
    }

    @Override
    public String toString() {
        return "RecordInfo{" +
                "mRecordKey='" + mRecordKey + '\'' +
                ", mPlayUrl='" + mPlayUrl + '\'' +
                ", mDuratin=" + mDuration +
                ", mCurrentPos=" + mCurrentPos +
                ", mType=" + mType +
                '}';
    }
}
