/*
 * Static helpers for the account screens. They merge favorite items into a list without duplicate
 * news ids, check an ID typed at registration, turn server error codes into localized strings,
 * build a Google sign-in client, split interest tags, format dates, and close a login screen with
 * its result. The methods share no state and need no call order; getErrorMessage builds on
 * getErrorStringRes, and addUniqueItem serves collectRange. Null or empty inputs mostly yield an
 * empty string, null, or no change rather than an exception.
 */
package app.account.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torsalio.video.R;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.account.data.model.Account2;
import app.account.data.model.LoginResult;
import app.core.context.AppHolder;
import app.favorites.model.FavoriteNewsInfo;
import app.util2.ValidationUtil;
import app.account.data.model.SurveyProfile;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountUtils {
    /**
     * Walks sourceList from start to end inclusive, stopping early at the list's end, and hands
     * each FavoriteNewsInfo element to addUniqueItem. A start of -1 means no range, so nothing is
     * added. Example: start 2 and end 5 on a list of size 4 visits indexes 2 and 3 only. The
     * instanceof test also skips null elements.
     */
    public static void collectRange(int start, int end, List<FavoriteNewsInfo> sourceList,
                                    List<FavoriteNewsInfo> targetList, List<FavoriteNewsInfo> collectList) {
        if (sourceList != null) {
            while (start != -1 && start <= end && start < sourceList.size()) {
                if (sourceList.get(start) instanceof FavoriteNewsInfo) {
                    addUniqueItem(sourceList.get(start), targetList, collectList);
                }
                start++;
            }
        }
    }

    /**
     * Appends newItem to collectList only when it has a non-empty newsId that matches no entry in
     * targetList and none already in collectList, so each id appears once across both lists. Null
     * entries in targetList are skipped, but every entry of collectList is read without a null
     * test, so collectList must hold no nulls.
     */
    private static void addUniqueItem(FavoriteNewsInfo newItem, List<FavoriteNewsInfo> targetList, List<FavoriteNewsInfo> collectList) {
        if (newItem != null && !TextUtils.isEmpty(newItem.newsId)) {
            boolean isExist = false;
            for (FavoriteNewsInfo target : targetList) {
                if (target != null && TextUtils.equals(newItem.newsId, target.newsId)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                boolean exist = false;
                for (FavoriteNewsInfo fav : collectList) {
                    if (TextUtils.equals(fav.newsId, newItem.newsId)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    collectList.add(newItem);
                }
            }
        }
    }

    /**
     * Returns the localized message for the first rule the ID breaks, or an empty string when it
     * passes or when context is null or message is empty. The rules, in order: at least 5
     * characters, first character an ASCII letter, last character an ASCII letter or digit, then
     * the separator limits. Characters other than underscore and dash are not checked here.
     */
    public static String validateVelvirioId(String message, Context context) {
        if (context != null && !TextUtils.isEmpty(message)) {
            if (message.length() < 5) {
                return context.getString(R.string.register_velvirio_id_length_error_reminder);
            } else if (!message.substring(0, 1).matches("[a-zA-Z]")) {
                return context.getString(R.string.register_velvirio_id_start_error_reminder);
            } else if (!message.substring(message.length() - 1).matches("[a-zA-Z0-9]")) {
                return context.getString(R.string.register_velvirio_id_end_error_reminder);
            } else {
                int underscoreCount = 0;
                int dashCount = 0;

                // Example: "ab_c-d" counts one underscore and one dash, so it gets the type error;
                // "abc_d1" counts one underscore and passes with an empty string.
                for (int i = 0; i < message.length(); i++) {
                    if ("_".equals(message.substring(i, i + 1))) {
                        underscoreCount++;
                    } else if ("-".equals(message.substring(i, i + 1))) {
                        dashCount++;
                    }
                }

                // Rejects two of the same separator or one of each kind; a single underscore or a
                // single dash on its own passes.
                if ((dashCount > 0 && underscoreCount > 0) || dashCount > 1 || underscoreCount > 1) {
                    return context.getString(R.string.register_velvirio_id_type_error_reminder);
                } else {
                    return "";
                }
            }
        } else {
            return "";
        }
    }

    /**
     * Maps the code inside a ResponseException's response to a string resource id. Any other
     * throwable, a null response or an unlisted code returns defaultMessageRes unchanged.
     */
    public static int getErrorStringRes(Throwable throwable, int defaultMessageRes) {
        if (throwable instanceof ResponseException) {
            EvderenResponse response = ((ResponseException)throwable).mResponse;
            if (response != null) {
                int code = response.getCode();
                switch(code) {
                    case 5102:
                        defaultMessageRes = R.string.account_freeze_error_reminder;
                        break;
                    case 5118:
                        defaultMessageRes = R.string.account_disabled_error_redminder;
                        break;
                    case 5130:
                        defaultMessageRes = R.string.account_user_do_not_bind_this_phone_number;
                        break;
                    case 12029:
                        defaultMessageRes = R.string.comment_sensitive_word_error_reminder;
                }
            }
        }

        return defaultMessageRes;
    }

    public static String getErrorMessage(Throwable throwable, String defaultMessage) {
        // -1 marks that no code matched, so the caller's defaultMessage text is returned instead
        // of a resource string.
        int errorRes = getErrorStringRes(throwable, -1);
        return errorRes != -1 ? AppHolder.getAppContext().getString(errorRes) : defaultMessage;
    }

    /**
     * Builds a client that asks Google sign-in for email, id and basic profile. enableAutoManage
     * ties the connection to the activity's lifecycle, connecting on start and disconnecting on
     * stop, and sends connection failures to listener.
     */
    public static GoogleApiClient buildGoogleApiClient(FragmentActivity fragmentActivity, GoogleApiClient.OnConnectionFailedListener listener) {
        GoogleSignInOptions gso = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN))
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();
        return (new GoogleApiClient.Builder(fragmentActivity))
                .enableAutoManage(fragmentActivity, listener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public static List<String> splitTags(SurveyProfile profile) {
        // Splits the comma-separated interest string, returning null rather than an empty list
        // when profile or interest is missing. The list from Arrays.asList is fixed-size. Example:
        // "a,,b," gives [a, "", b], because split drops trailing empty strings but keeps inner
        // ones.
        return profile != null && !TextUtils.isEmpty(profile.interest) ? Arrays.asList(profile.interest.split(",")) : null;
    }

    /**
     * Translates a server error code into its localized text; a null context or an unlisted code
     * gives an empty string. Some codes share one message, such as the two pairs of upload codes.
     * contentResId holds the resolved text, not a resource id.
     */
    public static String getErrorStringByCode(int errorCode, Context context) {
        if (context == null) {
            return "";
        } else {
            String contentResId = "";
            switch(errorCode) {
                case 2701:
                    contentResId = context.getString(R.string.news_feed_tip_no_more_article);
                    break;
                case 5102:
                    contentResId = context.getString(R.string.account_freeze_error_reminder);
                    break;
                case 5118:
                    contentResId = context.getString(R.string.account_disabled_error_redminder);
                    break;
                case 5123:
                    contentResId = context.getString(R.string.same_user_same_third_error_reminder);
                    break;
                case 5124:
                    contentResId = context.getString(R.string.diff_user_same_third_party_error_reminder);
                    break;
                case 5125:
                    contentResId = context.getString(R.string.same_user_diff_third_error_reminder);
                    break;
                case 5652:
                    contentResId = context.getString(R.string.register_velvirio_id_exist_error_reminder);
                    break;
                case 5660:
                    contentResId = context.getString(R.string.register_only_ip_only_one_error_reminder);
                    break;
                case 5815:
                case 5817:
                    contentResId = context.getString(R.string.account_upload_type_error_reminder);
                    break;
                case 5816:
                case 5818:
                    contentResId = context.getString(R.string.account_upload_size_error_reminder);
                    break;
                case 5905:
                    contentResId = context.getString(R.string.register_password_length_error_reminder);
                    break;
                case 5910:
                    contentResId = context.getString(R.string.register_velvirio_id_length_error_reminder);
                    break;
                case 5911:
                    contentResId = context.getString(R.string.register_velvirio_id_start_error_reminder);
                    break;
                case 5912:
                    contentResId = context.getString(R.string.register_velvirio_id_end_error_reminder);
                    break;
                case 5913:
                    contentResId = context.getString(R.string.register_velvirio_id_type_error_reminder);
                    break;
                case 5914:
                case 5916:
                    contentResId = context.getString(R.string.account_response_invalid_format);
                    break;
                case 5915:
                    contentResId = context.getString(R.string.account_login_count_limit_reminder);
            }

            return contentResId;
        }
    }

    /**
     * Formats date as a four-digit year, two-digit month and two-digit day joined by dashes, or
     * returns an empty string for null. A new formatter per call avoids sharing SimpleDateFormat,
     * which is not thread-safe. Locale.ENGLISH keeps the output in ASCII digits whatever the
     * device locale.
     */
    public static String formatDate(Date date) {
        if (date != null) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                return dateFormat.format(date);
            } catch (Exception ignored) {
            }
        }

        return "";
    }

    /**
     * Ends a login activity and returns its outcome. It does nothing if the activity is no longer
     * alive. Otherwise it sets an intent with a true flag and a JSON-serialized LoginResult whose
     * status is SUCCESS when account2 is non-null and ERROR otherwise.
     */
    public static void finishWithLoginResult(Activity activity, Account2 account2){
        if (!ValidationUtil.isActivityAlive(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("account_activity_result_response_key", true);

        LoginResult result = new LoginResult();
        result.status = account2 != null? LoginResult.LoginStatus.SUCCESS : LoginResult.LoginStatus.ERROR;
        result.account = account2;

        intent.putExtra("account_result_login_key", com.alibaba.fastjson.JSON.toJSONString(result));
        // -1 is Activity.RESULT_OK, so the caller receives OK even when the status is ERROR and
        // must read the status from the JSON.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
