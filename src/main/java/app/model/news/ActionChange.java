/*
 * Carries the outcome of a user action on a feed item: which action, whether it succeeded, the
 * list position it touched, and an error code and message. Both annotations are source-only int
 * definitions, so the values stay plain ints at runtime and only tooling checks them. Each
 * constructor fills a subset of the fields, and the fields it skips keep their defaults.
 */
package app.model.news;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 操作之后更改状态的模型
 */
public class ActionChange {

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int TYPE_FOLLOW = 1;        // 关注
        int TYPE_UNFOLLOW = 2;      // 取消关注
        int TYPE_SHARE = 3;         // 分享
        int TYPE_COMMENT = 4;       // 评论
        int TYPE_LIKE = 5;          // 点赞
        int TYPE_DISLIKE = 6;       // 点踩
        int TYPE_REPORT = 7;        // 举报
        int TYPE_BLOCK = 8;         // 屏蔽用户
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionResult {
        int RET_SUCCESS = 0;   // 操作成功
        int RET_FAILED = -1;   // 操作失败
    }

    public int operate;    // 操作类型
    public int ret;        // 操作结果
    public int position;   // 操作的位置
    public String errMsg;  // 操作错误 原因
    /**
     * Stays 0 when a constructor without an error code is used.
     */
    public int errCode = 0;    // 操作错误代码
    /**
     * Starts true for every constructor; only a direct assignment changes it.
     */
    public boolean toastShown = true;

    public ActionChange(@ActionType int operate, @ActionResult int ret) {
        this.operate = operate;
        this.ret = ret;
    }

    public ActionChange(@ActionType int operate, @ActionResult int ret, int position) {
        this.operate = operate;
        this.ret = ret;
        this.position = position;
    }

    public ActionChange(@ActionType int operate, @ActionResult int ret, int position, int errCode, String errMsg) {
        this.operate = operate;
        this.ret = ret;
        this.position = position;
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    /**
     * Leaves position at 0, which looks the same as a real first position.
     */
    public ActionChange(@ActionType int operate, @ActionResult int ret, int errCode, String errMsg) {
        this.operate = operate;
        this.ret = ret;
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    @Override
    public String toString() {
        // The labels differ from the field names; e.g. new ActionChange(TYPE_LIKE, RET_FAILED, 2)
        // prints ActionChange{mOperate=5, mRet=-1, toast=true, errCode=0, errMsg='null',
        // position=2}.
        return "ActionChange{" +
                "mOperate=" + operate +
                ", mRet=" + ret +
                ", toast=" + toastShown +
                ", errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", position=" + position +
                '}';
    }
}
