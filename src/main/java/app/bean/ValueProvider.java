package app.bean;

/**
 * 值提供者
 * 
 * @param <T> 提供的类型
 */
public interface ValueProvider<T> {

    /**
     * 提供值
     * 
     * @return 提供的值
     */
    T provide();
}
