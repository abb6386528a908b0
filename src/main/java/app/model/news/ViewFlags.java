/*
 * Small mutable record of a list item's view type, index and extra state, filled only through its
 * overloaded constructors. Both annotations are source-only int definitions. ViewType lists the
 * values 0 to 8. FlagValue holds single-bit masks that can be combined with bitwise or and tested
 * with bitwise and.
 */
package app.model.news;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 条目的状态 Flag
 */
public class ViewFlags {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
        int TYPE_8 = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagValue {
        /**
         * Shifting 1 left by 31 sets the sign bit, so this value is negative: -2147483648, equal
         * to Integer.MIN_VALUE. FLAG_HIGH is 1073741824.
         */
        int FLAG_SIGN = 1 << 31; // 最高位
        int FLAG_HIGH = 1 << 30; // 第二高位
        int FLAG_ONE = 1; // 第一位
        int FLAG_TWO = 1 << 1; // 第二位
        int FLAG_FOUR = 1 << 2; // 第三位
    }

    public ViewFlags(@ViewType int viewType, int position) {
        super();
        this.first = viewType;
        this.second = position;
    }

    public ViewFlags(@ViewType int viewType, int position, int mode) {
        super();
        this.first = viewType;
        this.second = position;
        this.third = mode;
    }

    public ViewFlags(@ViewType int viewType, int position, boolean isEnabled) {
        super();
        this.first = viewType;
        this.second = position;
        this.isEnabled = isEnabled;
    }

    public ViewFlags(@ViewType int viewType, int position, int mode, boolean isEnabled) {
        super();
        this.first = viewType;
        this.second = position;
        this.third = mode;
        this.isEnabled = isEnabled;
    }

    /**
     * The parameter named mode is stored in third, while group is stored in the field named mode.
     */
    public ViewFlags(@ViewType int viewType, int position, int mode, long time, boolean isEnabled, int group) {
        super();
        this.first = viewType;
        this.second = position;
        this.third = mode;
        this.time = time;
        this.isEnabled = isEnabled;
        this.mode = group;
    }

    public ViewFlags(@ViewType int viewType, int position, int mode, long time, boolean isEnabled, int group, boolean flag) {
        super();
        this.first = viewType;
        this.second = position;
        this.third = mode;
        this.time = time;
        this.isEnabled = isEnabled;
        this.mode = group;
        this.flagged = flag;
    }

    @ViewType
    public int first; // 视图的类型

    public int second; // 所属的索引

    public int third;

    /**
     * Set only by the six- and seven-argument constructors; it is 0 otherwise.
     */
    public long time;

    /**
     * Stays true for constructors that take no isEnabled argument.
     */
    public boolean isEnabled = true; // 是否可用

    public int mode = 0;

    /**
     * Set only by the seven-argument constructor; every other constructor leaves it false.
     */
    public boolean flagged;
}
