/*
 * Holds the trace fields a screen passes on: app source, page source, route source and an
 * accumulated route array. It also holds string constants for page names, position ids, Intent
 * extra keys and app sources. setAppSource and setPageSource turn null or empty input into other
 * and nu, so those getters never return null or empty. routeSource has no default and may stay
 * null. setRouteSourceArray builds the array from a parent's array plus one more segment, and the
 * fragments and dialogs read it back when adding Intent extras.
 */
package app.trace.source;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.text.util.StringBuilderHelper;

import com.obvelia.stats.common.ITraceData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SourceFragment hands its bean to UseTime, and the four getters here implement ITraceData.
 */
public class SourceBean implements ITraceData {

  public static final String TAG = "SourceBean";

  /**
   * These defaults match the setters' fallbacks, so a bean whose setters were never called still
   * reports other and nu.
   */
  private String appSource = SOURCE_OTHER;
  private String pageSource = PageSourceName.NU;
  /**
   * No default and no normalising, so it stays null until setRouteSource is called and may be set
   * to null.
   */
  private String routeSource;
  /**
   * Starts empty rather than null, so getRouteSourceArray does not return null before a setter
   * runs.
   */
  private String routeSourceArray = "";


  /**
   * 版块来源
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PageSourceName {

    /**
     * Members of an annotation interface are implicitly public static final. As compile-time
     * constant strings they are inlined where used, and SOURCE retention keeps the annotation out
     * of class files. NU is the fallback page source used by setPageSource and by both base
     * classes.
     */
    String NU = "nu";

    /*splash页  */
    String SPLASH_PG = "splash_pg";

    String MAIN_PG = "main_pg";

    /* 首页home 页 */
    String HOME_PG = "home_pg";
    /* 视频列表页  */
    String VIDEO_LIST_PG = "video_list_pg";
    String FOOTBALL_VIDEO_LIST_PG = "football_video_list_pg";

    String FEED = "feed";
    String HOT_NEWS_PG = "hot_news_pg";
    /**我的关注*/
    String MYFOLLOW_PG = "myfollow_pg";
    /**我的收藏*/
    String FAVORITES_PG = "favorites_pg";
    String FOLLOW_START_PG = "follow_start_pg";
    String FOLLOWMORE_PG = "followmore_pg";
    String FOLLOW_SEARCH_AUTHOR_PG = "follow_search_author_pg";
    String FOLLOW_LIST_PG = "follow_list_pg";
    String FOLLOW_INIT_PG = "follow_init_pg";

    String ACTIVITIES_PG = "activities_pg";

    /* 收藏页 我 */
    String MAIN_ME_FAVOR = "main_me_favor";
    /* 收藏页播放页 */
    String MAIN_ME_FAVOR_PLAY = "main_me_favor_play";
    /* 频道页 */
    String CHANNEL_EDIT_PG = "channel_edit_pg";
    /* 搜索 */
    String SEARCH = "search";

    //----------- 离线 -----------
    /* 离线缓存页面 */
    String OFFLINE_CENTER_PG = "offline_center_pg";
    /* 已缓存列表页面 */
    String OFFLINE_LIST_PG = "offline_list_pg";
    /* 视频离线缓存下载中页面 */
    String OFFLINE_VIDEO_PG = "offline_video_pg";
    /* 小说离线缓存下载中页面 */
    String OFFLINE_READING_PG = "offline_reading_pg";
    String OFFLINE_NOTIFICATION = "offline_notification";
    //----------- 离线 -----------

    //Video Viral
    String VIDEO_VIRAL_PG = "video_viral_pg";
    // Football Detail
    String FOOTBALL_DETAIL_PG = "football_detail_pg";
    // League Detail
    String FOOTBALL_LEAGUE_PG = "football_league_pg";
    String PGC_DETAIL_PG = "pgc_detail_pg";
    String PGC_DETAIL_PG_NORMAL = "pgc_detail_pg_normal";
    // 视频详情页
    String PGC_DETAIL_PG_VIDEO = "pgc_detail_pg_video";
    String NOVEL = "novel";
    String NOVEL_DETAIL_PG = "novel_detail_pg";
    //小说正文页
    String NOVEL_READ_PG = "novel_read_pg";
    /* 心情 */
    String MOMENT_FEED_PG = "moment_feed_pg";
    /* 心情详情*/
    String MOMENT_DETAIL_PG = "moment_detail_pg";
    String VIDEO_PG = "video_pg";
    String COMMENT_PG = "comment_pg";
    //评论列表页
    String COM_LIST_PG = "com_list_pg";
    String MONEY_PG = "money_pg";
    String CASH_FLOW_PG = "cash_flow_pg";
    String INVITE_FRIEND_PG = "invite_friend_pg";
    String INVITE_EARINGTIPS = "invite_earingtips";
    String INVITE_LISTOFFINVITES = "invite_listoffinvites";
    String ORDER_LIST = "order_list";
    String PRIZE_CENTER = "prize_center";
    /*Setting*/
    String SETTING_PG = "setting_pg";
    String CHANNEL_SELECT_PG = "channel_select_pg";
    String CUSTOM_TAB = "custom_tab";
    String PS_DOWNLOAD_GUIDE = "ps_download_guide";

    /* 帐号相关  */
    String ACC_SOCIAL_ACC_PG = "acc_social_acc_pg";
    /* 帐号相关  */
    String ACC_LOGIN_OWN_PG = "acc_login_own_pg";
    String ACC_CONFIRM_PAS_PG = "acc_confirm_pas_pg";
    String ACC_COUNTRY_ST_PG = "acc_country_st_pg";
    String ACCOUNT_EDIT_PROFILE_PG = "account_edit_profile_pg";
    String ACCOUNT_INTEREST_PG = "account_interest_pg";
    String ACCOUNT_MY_COMMENT_PG = "account_my_comment_pg";
    String ACC_LG_SL_PG = "acc_lg_sl_pg";
    String ACC_MOBILE_NUM_PG = "acc_mobile_num_pg";
    /*账号 手机 验证码 */
    String ACC_VERIFY_CODE_PG = "acc_verify_code_pg";
    String ACC_REGISTER_PG = "acc_register_pg";
    /* 帐号中心 */
    String ACC_CENTER_PG = "acc_center_pg";
    /*帐号 常规设置  */
    String ACC_SETTING_PG = "acc_setting_pg";
    String ACC_PC_PG = "acc_pc_pg";
    String ACC_SETUP_INFO_PG = "acc_setup_info_pg";
    /*昵称设置 */
    String ACC_NICKNAME_PG = "acc_nickname_pg";
    /*性别选择 */
    String GENDER_SELECT_PG = "gender_select_pg";
    /*国家选择 */
    String COUNTRY_SELECT_PG = "country_select_pg";
    /*简介设置 */
    String ACC_INTRO_PG = "acc_intro_pg";
    String NOTIFICATION_PG = "notification_pg";
    String NOTIFICATION_PLUGIN = "notification_plugin";

    String USER_PREFERENCE_DIALOG = "user_preference_dialog";

    /*TOPIC*/
    String TOPIC_PG = "topic_pg";
    String USER_PROFILE_PG = "user_profile_pg";
    String ACCOUNT_OTHER_USER_PG = "account_other_user_pg";
    String MESSAGE = "message";
    /*直播播放页面*/
    String LIVE_PG = "live_pg";

    String PUSH_POP_COMMON_PG = "push_pop_common_pg";
    String PUSH_POP_FOOTBALL_PG = "push_pop_football_pg";
    String PUSH_POP_AUDIO_PG = "push_pop_audio_pg";
    String PUSH_POP_LOTTERY_PG = "push_pop_lottery_pg";
    String PUSH_POP_NEWS_PG = "push_pop_news_pg";

    String GALLARY_DETAIL = "gallary_detail";

    String AUDIO = "audio";

    String FOOTBALL = "football";

    String GIF_LIST = "gif_list";
    String GIF_DETAIL = "gif_detail";
    String MP4_DETAIL = "mp4_detail";
    String YOUTUBE_DETAIL = "youtube_detail";
    String MATCHLIST = "matchlist";
    String GIF_DETAIL_2 = "gif_detail";
    String GRAPHIC_DETAIL = "graphic_detail";

    String MAIN_VIDEO = "main_video";

    String PGC_VIDEO_PLAY = "pgc_video_play";

    /**
     * 聊天室
     */
    String IM_PG = "im_pg";
    String CHATROOM = "chatroom";
    String LIVEROOM = "liveroom";

    String  READ_SOURCE_PG = "read_source_pg";


    String REPORT_PG = "report_pg";

    String PUSH_SETTINGS_NEWS_BAR = "push_settings_news_bar";


    String POLL_HOME_PAGE = "poll_home_page";
    String POLL_QUESTION_DETAIL = "poll_question_detail";
    String POLL_PICDETAIL_PG = "poll_picdetail_pg";
    String POLL_MYCENTER_PG = "poll_mycenter_pg";
    String POLL_ASK_PG = "poll_ask_pg";
    String POLL_ANS_PG = "poll_ans_pg";
    String POLL_ANSDETAIL_PG = "poll_ansdetail_pg";
    /**
     * The capital letter is kept, because setPageSource does not change case; only route segments
     * are lowercased, by the fragments, before they are added.
     */
    String QUESTIONANSWER = "questionAnswer";

    String STORAGE_PG = "storage_pg";
    String BROWSER_PG = "browser_pg";
    /**
     * A7 and C7 here, and ID_A7 and ID_C7 below, are deprecated, so references to them compile
     * with a warning.
     */
    @Deprecated
    String A7 = "a7";
    @Deprecated
    String C7 = "c7";
  }

  /**
   * 点位值常量
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface SourceIds {

    /**
     * Position id values, declared the same way as the page names above. Each is a plain string
     * compared by value.
     */
    String ID_F0 = "F0";
    String ID_K5 = "K5";
    String ID_G6 = "G6";
    String ID_K6 = "K6";
    String ID_E8 = "E8";
    String ID_K7 = "K7";
    String ID_E7 = "E7";
    String ID_K8 = "K8";
    String ID_G7 = "G7";
    String ID_K9 = "K9";
    String ID_E3 = "E3";
    String ID_L0 = "L0";
    String ID_E4 = "E4";
    String ID_L1 = "L1";
    String ID_E5 = "E5";
    String ID_EMPTY = "";
    String ID_E6 = "E6";
    String ID_L2 = "L2";
    String ID_A0 = "A0";
    String ID_E9 = "E9";
    String ID_L3 = "L3";
    String ID_A1 = "A1";
    String ID_F1 = "F1";
    String ID_L4 = "L4";
    String ID_A2 = "A2";
    String ID_F2 = "F2";
    String ID_L5 = "L5";
    String ID_A3 = "A3";
    String ID_F3 = "F3";
    String ID_L6 = "L6";
    String ID_A4 = "A4";
    String ID_F4 = "F4";
    String ID_L7 = "L7";
    String ID_A5 = "A5";
    String ID_F5 = "F5";
    String ID_L8 = "L8";
    String ID_A6 = "A6";
    String ID_F6 = "F6";
    String ID_L9 = "L9";
    @Deprecated
    String ID_A7 = "A7";
    String ID_F7 = "F7";
    String ID_S1 = "S1";
    String ID_A8 = "A8";
    String ID_F8 = "F8";
    String ID_M4 = "M4";
    String ID_A9 = "A9";
    String ID_F9 = "F9";
    String ID_B0 = "B0";
    String ID_G1 = "G1";
    String ID_B1 = "B1";
    String ID_G2 = "G2";
    String ID_B2 = "B2";
    String ID_G3 = "G3";
    String ID_B3 = "B3";
    String ID_G4 = "G4";
    String ID_B4 = "B4";
    String ID_G5 = "G5";
    String ID_B5 = "B5";
    String ID_H0 = "H0";
    String ID_B6 = "B6";
    String ID_H1 = "H1";
    String ID_B7 = "B7";
    String ID_H2 = "H2";
    String ID_B8 = "B8";
    String ID_H3 = "H3";
    String ID_B9 = "B9";
    String ID_I1 = "I1";
    String ID_C0 = "C0";
    String ID_I2 = "I2";
    String ID_C1 = "C1";
    String ID_I3 = "I3";
    String ID_C2 = "C2";
    String ID_I4 = "I4";
    String ID_C3 = "C3";
    String ID_I5 = "I5";
    String ID_C4 = "C4";
    String ID_I6 = "I6";
    String ID_C5 = "C5";
    String ID_I7 = "I7";
    String ID_C6 = "C6";
    String ID_I8 = "I8";
    String ID_C10 = "C10";
    String ID_I9 = "I9";
    @Deprecated
    String ID_C7 = "C7";
    String ID_J0 = "J0";
    String ID_C8 = "C8";
    String ID_J1 = "J1";
    String ID_C9 = "C9";
    String ID_J2 = "J2";
    String ID_D0 = "D0";
    String ID_J3 = "J3";
    String ID_D1 = "D1";
    String ID_J4 = "J4";
    String ID_D2 = "D2";
    String ID_J5 = "J5";
    String ID_D3 = "D3";
    String ID_J6 = "J6";
    String ID_D4 = "D4";
    String ID_J7 = "J7";
    String ID_D5 = "D5";
    String ID_J8 = "J8";
    String ID_D6 = "D6";
    String ID_J9 = "J9";
    String ID_D7 = "D7";
    String ID_K0 = "K0";
    String ID_D8 = "D8";
    String ID_K1 = "K1";
    String ID_D9 = "D9";
    String ID_K2 = "K2";
    String ID_E1 = "E1";
    String ID_K3 = "K3";
    String ID_E2 = "E2";
    String ID_K4 = "K4";
  }



  /**
   * 路由参数key
   */
  public interface TraceKeys {
    /**
     * SourceFragment and SourceDialogFragment store their extras under these names, and readers of
     * the launched Intent need the same keys. ROUTE_SOURCE_KEY carries the route array, not
     * routeSource.
     */
    String SOURCE_KEY = "source";
    String PAGE_SOURCE_KEY = "pageSource";
    String ROUTE_SOURCE_KEY = "routeSource";
  }

  /**
   * The possible app source values. SOURCE_OTHER is both the initial value and the fallback for
   * null or empty input.
   */
  public static final String SOURCE_LAUNCHER = "launcher";
  public static final String SOURCE_PUSH = "push";
  public static final String SOURCE_PUSH_POP = "push_pop";
  public static final String SOURCE_OTHER = "other";

  public void setAppSource(@Nullable String appSource) {
    // TextUtils.isEmpty treats null and empty alike, so setAppSource(null) and setAppSource("")
    // both store other.
    this.appSource = TextUtils.isEmpty(appSource) ? SOURCE_OTHER : appSource;
  }


  public void setPageSource(@Nullable String pageSource) {
    // Follows the same rule: null or empty input becomes nu.
    this.pageSource = TextUtils.isEmpty(pageSource) ? PageSourceName.NU : pageSource;
  }

  public void setRouteSource(String routeSource) {
    this.routeSource = routeSource;
  }

  /**
   * The caller's previous array in this bean is replaced, not extended.
   */
  public void setRouteSourceArray(@Nullable String routeSourceArray, @NonNull String moreRouterSource) {
    // A null or empty parent array makes the new segment the whole array; otherwise
    // StringBuilderHelper.concat joins the parent array and the segment. Example: (null, "home")
    // stores "home".
    if (TextUtils.isEmpty(routeSourceArray)) {
      this.routeSourceArray = moreRouterSource;
    } else {
      this.routeSourceArray = StringBuilderHelper.concat(routeSourceArray, moreRouterSource);
    }
  }

  @Override
  public String getAppSource() {
    return appSource;
  }

  @Override
  public String getPageSource() {
    return pageSource;
  }

  @Override
  public String getRouteSource() {
    // May be null, unlike the other three getters.
    return routeSource;
  }

  @Override
  public String getRouteSourceArray() {
    return routeSourceArray;
  }

  @NonNull @Override public String toString() {
    // The value printed after the routeSource= label is routeSourceArray; the routeSource field
    // itself is not printed.
    return StringBuilderHelper.appendAndBuild(StringBuilderHelper.builder("SourceBean{appSource=").append(appSource)
        .append(", pageSource=").append(pageSource)
        .append(", routeSource="), routeSourceArray, "}");
  }

}
