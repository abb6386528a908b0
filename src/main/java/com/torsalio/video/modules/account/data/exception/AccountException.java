/*
 * Checked exception carrying an int code beside its message; callers read getCode and compare it
 * with CODE_CANCEL or CODE_FAIL, and create is a static shorthand for the constructor.
 */
package com.torsalio.video.modules.account.data.exception;

public class AccountException extends Exception{

    //取消登录
    public static final int CODE_CANCEL = 1;
    //登录失败
    public static final int CODE_FAIL = 2;

    private int code;

    public AccountException(int code, String msg){
        super(msg);
        this.code = code;
    }

    public static AccountException create(int code, String msg){
        return new AccountException(code, msg);
    }

    public int getCode(){
        return code;
    }
}
