/*
 * Exposes one stable LiveData whose content comes from a source that subclasses build in
 * createSource. A MediatorLiveData forwards every source value. Whenever the account manager's
 * login LiveData emits, it drops the current source and subscribes to a newly created one.
 * Observers of getResult therefore keep one object across account changes.
 */
package follow.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.util2.AppUtil;
import app.account.AccountFactory;
import app.account.data.model.Account2;

public abstract class RefreshableLiveData<T> {

    //最终返回的数据
    private MediatorLiveData<T> mergedData=new MediatorLiveData<>();
    //由createSource创建的源数据
    private LiveData<T> sourceData;

    /**
     * createSource is called here, before any subclass constructor body runs, so subclass fields
     * set in that body are not yet assigned on this first call.
     */
    public RefreshableLiveData(){
        //创建源数据
        sourceData=createSource();
        //主线程中调用
        AppUtil.runOnMainThread(new Runnable() {
            // MediatorLiveData.addSource must be called on the main thread, which is why both
            // sources are added inside this Runnable.
            @Override
            public void run() {
                //添加源数据
                mergedData.addSource(sourceData, new Observer<T>() {
                    // postValue hands the value to the main thread; if several values are posted
                    // before it runs, observers get only the last one.
                    @Override
                    public void onChanged(T t) {
                        //有数据更新时通知订阅者
                        mergedData.postValue(t);
                    }
                });
                //监听账号变化
                mergedData.addSource(AccountFactory.getAccountManager().getLoginLiveData(),
                        new Observer<Account2>() {
                            // The mediator observes its sources only while it has active
                            // observers, so this also runs for the login value held when
                            // observation begins and can rebuild the source right away.
                            @Override
                            public void onChanged(Account2 account2) {
                                //移除源数据，以解除订阅
                                mergedData.removeSource(sourceData);
                                //重新创建源数据
                                sourceData=createSource();
                                //重新添加源数据
                                mergedData.addSource(sourceData, new Observer<T>() {
                                    @Override
                                    public void onChanged(T t) {
                                        // Forwards values from the rebuilt source in the same way
                                        // as the first one.
                                        mergedData.postValue(t);
                                    }
                                });
                            }
                        });
            }
        });

    }

    /**
     * Called once from the constructor and again each time the login LiveData emits.
     */
    public abstract LiveData<T> createSource();

    /**
     * Returns the same mediator for the object's whole life, so callers never need to re-observe
     * after an account change.
     */
    public LiveData<T> getResult(){
        return mergedData;
    }
}
