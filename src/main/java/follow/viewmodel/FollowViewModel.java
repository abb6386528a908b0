/*
 * Holds a FollowRepository and a CompositeDisposable that is cleared when the ViewModel is
 * cleared. Its nested Factory passes the Application and repository to the constructor. It returns
 * a FollowViewModel for any requested class through an unchecked cast.
 */
package follow.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import follow.repository2.FollowRepository;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;

public class FollowViewModel extends AndroidViewModel {

    private FollowRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FollowViewModel(@NonNull Application application, FollowRepository repository) {
        super(application);
        this.repository = repository;
    }

    public void refresh() {
    }


    @Override
    public synchronized void onCleared() {
        super.onCleared();
        // clear disposes every added subscription but leaves the container usable.
        disposables.clear();
    }


    public static class Factory implements ViewModelProvider.Factory {

        private final FollowRepository repository;
        private Application application;

        public Factory(@NonNull Application application, FollowRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FollowViewModel(application, repository);
        }
    }

}
