package app.activity.popup;

import app.activity.data.repository.ActivityRepository;
import com.torsalio.video.modules.activity.data.source.ActivityRemoteDataSource;
import com.torsalio.video.net.RequestManager;

/**
 * 活动仓库工厂类
 */
public class ActivityRepositoryFactory {
    /**
     * 创建活动仓库实例
     */
    public static ActivityRepository create() {
        // 1. 获取网络请求管理器
        RequestManager requestManager = RequestManager.getInstance();
        
        // 2. 创建远程数据源API
        ActivityRemoteDataSource remoteDataSource = requestManager.createApi(ActivityRemoteDataSource.class);
        
        // 3. 使用远程数据源创建活动仓库
        return new ActivityRepository(remoteDataSource);
    }
}
