/*
 * Filters LiveData updates of FollowModel so subclasses only see real changes in followed flag or
 * status. It compares each update with the last model it forwarded, starting from a seed built
 * from the constructor flag with status 0.
 */
package app.follow;

import androidx.lifecycle.Observer;

import follow.model.FollowModel;

public abstract class FollowStateObserver implements Observer<FollowModel> {

    private FollowModel lastState;

    /**
     * Seeding status 0 means a first update of (followed, 0) that matches the seed is dropped. An
     * update of (followed, 1) passes through.
     */
    public FollowStateObserver(boolean followed) {
        lastState = new FollowModel();
        lastState.isFollowed = followed;
        lastState.status = 0;
    }

    @Override
    public final synchronized void onChanged(FollowModel model) {
        boolean emit;
        // A null update is forwarded only if the last state was followed. lastState then becomes
        // null, so any later null update is dropped. Any later non-null update passes if
        // isFollowed or status differs from (false, 0).
        if (model == null) {
            emit = lastState != null && lastState.isFollowed;
        } else {
            boolean lastFollowed = lastState != null && lastState.isFollowed;
            int lastStatus = lastState != null ? lastState.status : 0;

            emit = lastFollowed != model.isFollowed || lastStatus != model.status;
        }
        if (emit) {
            onStateChanged(model);
            lastState = model;
        }
    }

    public abstract void onStateChanged(FollowModel model);
}
