/*
 * String constants for account tracking: result texts, response field names, and event names for
 * the forgot-password, change-number and verify-number flows.
 */
package app.account;

/**
 * 账号相关埋点Key
 */
public interface AccountTrackingKeys {

    /**
     * Nested groups are implicitly public static, so a value is read as
     * AccountTrackingKeys.ResponseKeys.ResultTexts.successText.
     */
    interface ResponseKeys {

        interface ResultTexts {
            String successText = "success";
            String failedText = "failed";
            String emptyMsgText = "empty msg";
        }

        interface ResponseFieldKeys {
            String statusField = "status";
            String msgField = "msg";
            String userIdField = "userid";
            String codeField = "code";
        }

    }

    /**
     * Each flow has click events and Akit result events, and most also have a server result event.
     */
    interface ForgotAndChangeNumberKeys {
        String forgotPasswordAkitResult = "forgot_password_akit_result";
        String forgotPasswordServerResult = "forgot_password_server_result";
        String changeNumberClick = "change_number_click";
        String changeNumberExistedAkitResult = "change_number_existed_akit_result";
        String changeNumberNewAkitResult = "change_number_new_akit_result";
        String changeNumberNewServerResult = "change_number_new_server_result";
        String verifyNumberClick = "verify_number_click";
        String verifyNumberAkitResult = "verify_number_akit_result";
        String verifyNumberServerResult = "verify_number_server_result";
    }

}
