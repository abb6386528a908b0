/*
 * Holds the pool sizing and expiry settings parsed from the "pool" remote key; each field keeps
 * its DEFAULT_ constant unless the JSON supplies its key. DEFAULT_REDUCE_FACTOR is 3 / 4f, a float
 * division giving 0.75, whereas 3 / 4 in ints would be 0. DEFAULT_EXPIRE_TIME is 2 * 24 * 60 * 60
 * * 1000 = 172,800,000, which is two days in milliseconds.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class PoolConfig {

    /**
     * Bounds of 10 and 1000; the default initial capacity of 50 lies between them.
     */
    public static final int MIN_SIZE = 10;
    public static final int MAX_SIZE = 1000;
    /**
     * 池默认初始容量
     */
    public static final int DEFAULT_INITIAL_CAPACITY = 50;

    /**
     * 池默认加载因子
     */
    public static final float DEFAULT_LOAD_FACTOR = 0.75f;

    /**
     * 池默认卸载因子
     */
    public static final float DEFAULT_UNLOAD_FACTOR = 0.5f;

    /**
     * 池默认扩容因子
     */
    public static final float DEFAULT_EXPAND_FACTOR = 1.5f;

    /**
     * 池默认缩容因子
     */
    public static final float DEFAULT_REDUCE_FACTOR = 3 / 4f;

    /**
     * 池默认过期时间
     */
    public static final long DEFAULT_EXPIRE_TIME = 2 * 24 * 60 * 60 * 1000L;


    /**
     * 池初始容量
     */
    @JSONField(name = "initial_capacity")
    public int initialCapacity = DEFAULT_INITIAL_CAPACITY;

    /**
     * 池加载因子
     */
    @JSONField(name = "load_factor")
    public float loadFactor = DEFAULT_LOAD_FACTOR;

    /**
     * 池卸载因子
     */
    @JSONField(name = "unload_factor")
    public float unloadFactor = DEFAULT_UNLOAD_FACTOR;

    /**
     * 池扩容因子
     */
    @JSONField(name = "expand")
    public float expandFactor = DEFAULT_EXPAND_FACTOR;

    /**
     * 池缩容因子
     */
    @JSONField(name = "reduce")
    public float reduceFactor = DEFAULT_REDUCE_FACTOR;

    /**
     * 池过期时间
     */
    @JSONField(name = "expire_time")
    public long expireTime = DEFAULT_EXPIRE_TIME;
}
