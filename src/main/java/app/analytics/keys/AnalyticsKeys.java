/*
 * Holds the analytics event names, parameter keys and parameter values as String constants, plus
 * three int codes, grouped into nested interfaces by feature area such as push, user accounts,
 * polls, money, bars and detail pages. There are no methods and no mutable state. Every field is
 * implicitly public static final and every nested interface is implicitly static, so callers reach
 * a value by its full path, for example AnalyticsKeys.PushEvents.PushParams.touchWay. Because each
 * field is initialized with a literal, javac copies its value into calling classes, so a changed
 * value reaches a caller only after that caller is recompiled. Some strings are repeated under
 * different field names.
 */
package app.analytics.keys;

/**
 * key&value 统一管理
 */
public interface AnalyticsKeys {


    /**
     * 数字域
     */
    interface NumericCodes {
        /**
         * The three codes are the consecutive ints 0, 1 and 2, so they are distinct. As
         * compile-time constants they can serve as case labels in one switch without a
         * duplicate-label error. Adding a fourth code with one of these values would break such a
         * switch at compile time.
         */
        int modeZero = 0;
        int modeOne = 1;
        int modeTwo = 2;
    }

    /**
     * Event names sit directly on this interface rather than in a nested names interface as in
     * most other groups. Only the parameter keys are pushed down into NewsListParams, so
     * references read AnalyticsKeys.GeneralEvents.videoPlay but
     * AnalyticsKeys.GeneralEvents.NewsListParams.refresh.
     */
    interface GeneralEvents {
        //-------------------视频通用埋点，包含且不限于视频贴子------------------//
        String videoPlay = "vd_play";
        /**
         * This is a separate string from videoPlay, not a suffix added at run time. Code that
         * counts both events must reference both constants, because "vd_play" and "vd_play_valid"
         * never compare equal.
         */
        String videoPlayValid = "vd_play_valid";

        /**
         * The value mixes an upper-case letter into an otherwise lower-case, underscore-separated
         * key. String.equals is case-sensitive, so any receiver or test that matches this key must
         * use the exact casing shown.
         */
        String videoPlayWatchingTime = "vd_play_watchingTime";
        /**
         * ArticleEvents.vdLoadFailedArticle holds the same literal, "vd_load_failed". Literals are
         * interned, so both fields refer to one String instance, and an event sent through either
         * one cannot be told apart by its name.
         */
        String videoLoadFailed = "vd_load_failed";
        String commentClick = "comment_click";
        String toComment = "to_comment";
        String commentSend = "comment_send";
        String commentSendSuccess = "comment_send_success";
        String commentSendFailed = "comment_send_failed";

        String homeRefresh = "home_refresh";
        String homeFeedFailed = "home_feed_failed";

        String likeClick = "like_click";
        String likeCancel = "like_cancle";

        String chooseSize = "choose_size";

        String clickAvatar = "click_avatar";

        String backToTop = "back_to_top";

        String clickLogin = "click_login";
        String loginSuccess = "login_success";

        String shareClick = "share_click";

        String videoImpValid = "vd_impvalid";

        /**
         * This newsId resolves to "newsid", while CommonParams2.newsId resolves to "news_id". The
         * two fields share a simple name but yield different keys, so the enclosing interface
         * decides which key a caller actually sends. A static import of both would be ambiguous
         * and would not compile where the name is used.
         */
        interface NewsListParams {

            /**
             * 新列表事件参数
             */
            String newsId = "newsid";
            /**
             * refresh and load are plain words with no prefix, unlike the other keys in
             * GeneralEvents. A switch or map that mixes them with values from other groups can
             * collide with any other constant whose value is also "refresh" or "load".
             */
            String refresh = "refresh";
            String load = "load";
        }
    }

    /**
     * TmpPushEvents is the only member here. Its seven names all start with "tmp_push_" and come
     * in online and offline pairs for the limit start, request limit and request start steps, plus
     * one shared start name, so a caller picks the online or offline field by branch.
     */
    interface PushTempKeys {

        interface TmpPushEvents {
            String tmpPushStart = "tmp_push_start";
            String tmpPushOnlineLimitStart = "tmp_push_online_limit_start";
            String tmpPushOfflineLimitStart = "tmp_push_offline_limit_start";
            String tmpPushOnlineRequestLimit = "tmp_push_online_request_limit";
            String tmpPushOfflineRequestLimit = "tmp_push_offline_request_limit";
            String tmpPushOnlineRequestStart = "tmp_push_online_request_start";
            String tmpPushOfflineRequestStart = "tmp_push_offline_request_start";
        }
    }

    /**
     * LuckyTypes holds values that describe a kind of entry, and LuckyTimerEvents holds event
     * names. LuckyTypes.luckyTimer is "lucky_timer", which is also the stem of luckyTimerShow and
     * luckyTimerClick. The strings only share text, though: "lucky_timer" equals none of the event
     * names.
     */
    interface LuckyEvents {

        interface LuckyTypes {
            String pop = "pop";
            String notice = "notice";
            String floatWindow = "float_window";
            String luckyTimer = "lucky_timer";
        }

        /**
         * Seven event names cover the timer, its question entry, a switch click and a desk show,
         * click and close. Each is an independent constant, so their order in the interface has no
         * effect.
         */
        interface LuckyTimerEvents {
            String luckyTimerShow = "lucky_timer_show";
            String luckyTimerClick = "lucky_timer_click";
            String questionLuckyTimer = "question_lucky_timer";
            String letterySwitchClick = "lettery_switch_click";
            String luckyDeskShow = "lucky_desk_show";
            String luckyDeskClick = "lucky_desk_click";
            String luckyDeskClose = "lucky_desk_close";

        }
    }


    /**
     * EmotionEventNames holds exactly two names, one for opening the emotion menu and one for
     * picking a choice. The nesting only lengthens the access path; it adds no behaviour.
     */
    interface EmotionEvents {
        interface EmotionEventNames {
            String clickEmotionMenu = "click_emotion_menu";
            String clickEmotionChoice = "click_emotion_choice";
        }
    }

    /**
     * PushNewsEvents holds event names and PushParams holds parameter keys, so a push report pairs
     * a name from the first with keys from the second. Keys from CommonParams2 can also be
     * attached.
     */
    interface PushEvents {
        interface PushNewsEvents {
            String aliveEvent = "alive_event";
            String pushRequest = "push_request";
            String pushResponse = "push_response";
            String pushImp = "push_imp";
            String pushClick = "push_click";
            String newsbarClick = "newsbar_click";
            String newsbarRequest = "newsbar_request";
            String newsbarResponse = "newsbar_response";
            String newsbarImp = "newsbar_imp";
            String offlinePushStartEvent = "offline_push_start_event";
            String offlinePushVideoImp = "offline_push_video_imp";
            String offlinePushVideoClick = "offline_push_video_click";
            String offlinePushNewsImp = "offline_push_news_imp";
            String offlinePushNewsClick = "offline_push_news_click";

            /**
             * The pop and audio-pop names carry no "push_" or "newsbar_" stem, unlike the request,
             * response and imp names above. Prefix-based grouping of push events would therefore
             * miss popShow and popClick.
             */
            String popShow = "pop_show";
            String popClick = "pop_click";
            String pushAudioPopRefresh = "push_audio_pop_refresh";
            String pushAudioPopPlay = "push_audio_pop_play";
            String pushAudioPlayClick = "push_audio_play_click";
            String pushAudioPopClose = "push_audio_pop_close";

            String audioLauncherSuspensionIconShow = "audio_launcher_suspension_icon_show";
            String audioLauncherSuspensionIconClick = "audio_launcher_suspension_icon_click";
            String audioLauncherSuspensionIconClose = "audio_launcher_suspension_icon_close";
        }

        /**
         * areNotificationsEnabled resolves to "are_notifications_enabled", while
         * CommonParams2.notificationEnable resolves to "notification_enable". The two are distinct
         * keys, so which one a caller uses decides where the value lands.
         */
        interface PushParams {
            String touchWay = "touch_way";
            String pushResponseResult = "push_response_result";
            String newsbarResponseResult = "newsbar_response_result";
            String showType = "show_type";
            String pushShowResult = "push_show_result";
            String areNotificationsEnabled = "are_notifications_enabled";
        }
    }

    /**
     * UserEventParams holds keys and AccountEvents holds event names. The keys type, source and
     * page are plain words that recur as values or keys in other groups; for example
     * CommonParams2.type and BarParams.type are also "type".
     */
    interface UserEvents {
        interface UserEventParams {
            String page = "page";
            /**
             * userId resolves to "userid", while CommonParams2.uid resolves to "uid", so the same
             * notion reaches the receiver under two different keys depending on which constant a
             * caller picks.
             */
            String userId = "userid";
            String code = "code";
            String msg = "msg";
            String source = "source";
            String type = "type";
            /**
             * Unlike its snake_case neighbours, this value keeps an upper-case letter. A lookup by
             * "login_type" or "logintype" would not match it.
             */
            String loginType = "loginType";
            String gender = "gender";
            String birthday = "birthday";
        }

        /**
         * The list holds one-off, independent constants in no particular order. Appending or
         * reordering fields changes nothing for existing callers; only editing a value changes
         * what recompiled callers send.
         */
        interface AccountEvents {
            String userCenterEditBio = "user_center_edit_bio";
            String userProfileDialogBirthdayClick = "user_profile_dialog_birthday_click";
            String disconnectSocialAccount = "disconnect_social_account";
            String userProfileDialogInterestClick = "user_profile_dialog_interest_click";
            String connectSocialAccount = "connect_social_account";
            String connectSocialAccountResult = "connect_social_account_result";
            String connectSocialAccountServerResult = "connect_social_account_server_result";
            String disconnectSocialAccountServerResult = "disconnect_social_account_server_result";
            String settingsLogOut = "settings_log_out";
            String forgotPasswordAkitResult = "forgot_password_akit_result";
            String forgotPasswordServerResult = "forgot_password_server_result";
            String changeNumberClick = "change_number_click";
            String changeNumberExistedAkitResult = "change_number_existed_akit_result";
            String changeNumberNewAkitResult = "change_number_new_akit_result";
            String changeNumberNewServerResult = "change_number_new_server_result";
            String verifyNumberClick = "verify_number_click";
            String verifyNumberAkitResult = "verify_number_akit_result";
            String verifyNumberServerResult = "verify_number_server_result";
            String accountLoginDialogCloseClick = "account_login_dialog_close_click";
            /**
             * messagesClickAlt and messagesTabClick both resolve to "messages_click", so the two
             * fields are interchangeable. Because equal literals are interned, == also holds
             * between them, and reports sent through either cannot be separated by name.
             */
            String messagesClickAlt = "messages_click";
            String splashGenderShow = "splash_gender_show";
            String splashGenderClick = "splash_gender_click";
            String splashGenderSkip = "splash_gender_skip";
            String newsFeedsGenderClick = "news_feeds_gender_click";
            String newsFeedsGenderClose = "news_feeds_gender_close";
            String newsFeedsAgeClose = "news_feeds_age_close";
            String newsFeedsAgeDone = "news_feeds_age_done";
            String personalProfileShow = "personal_profile_show";
            String settingsClick = "settings_click";
            String personalProfileEditAvatar = "personal_profile_edit_avatar";


            /**
             * This is the same literal as messagesClickAlt. Changing only one of the two would
             * split one event name into two.
             */
            String messagesTabClick = "messages_click";
            String personalProfileEditName = "personal_profile_edit_name";
            String loginTrigger = "login_trigger";
            String personalProfileEditBio = "personal_profile_edit_bio";
            String loginHelpClick = "login_help_click";
            String personalProfileEditGender = "personal_profile_edit_gender";
            /**
             * Each social login (Facebook, Twitter and Google) has a click name here and a
             * matching _result name further down, so a flow typically reports the click first and
             * the outcome second, reusing the provider stem.
             */
            String loginAsFacebook = "login_as_facebook";
            String personalProfileEditCountry = "personal_profile_edit_country";
            String loginAsSid = "login_as_sid";
            String personalProfileEditAge = "personal_profile_edit_age";
            String loginOption = "login_option";
            String personalProfileEditInterest = "personal_profile_edit_interest";
            String loginAsTwitter = "login_as_twitter";
            String personalProfileEditInterestDone = "personal_profile_edit_interest_done";
            String loginAsGoogle = "login_as_google";
            String personalProfileEditInterestClose = "personal_profile_edit_interest_close";
            String loginBack = "login_back";
            String personalCenterLoginTrigger = "personal_center_login_trigger";
            String loginAsFacebookResult = "login_as_facebook_result";
            String personalCenterFollowingShow = "personal_center_following_show";
            String loginAsGoogleResult = "login_as_google_result";
            String personalCenterFavoriteShow = "personal_center_favorite_show";
            String loginAsTwitterResult = "login_as_twitter_result";
            String newsFeedsGenderShow = "news_feeds_gender_show";
            String loginSubmit = "login_submit";
            String newsFeedsObtainBaseInfoShow = "news_feeds_obtain_base_info_show";
            String loginSubmitServerResult = "login_submit_server_result";
            String personalCenterShow = "personal_center_show";
            String loginForgotPassword = "login_forgot_password";
            String personalProfileShowClick = "personal_profile_show_click";
            String signupClick = "signup_click";
            String personalCenterCommentShow = "personal_center_comment_show";
            String signupSubmit = "signup_submit";
            String personalCenterCommentClick = "personal_center_comment_click";
            String signupServerResult = "signup_server_result";
            String pgcProfilePageShow = "pgc_profile_page_show";
            String signupUpdateSubmit = "signup_update_submit";
            String personalCenterFavoriteClick = "personal_center_favorite_click";
            String signupUpdatePopup = "signup_update_popup";
            String genderAgeDialogShow = "gender_age_dialog_show";
            String signupUpdateServerResult = "signup_update_server_result";
            String userInterestDialogShow = "user_interest_dialog_show";
            String signupPageShow = "signup_page_show";
            String userInterestDialogOkClick = "user_interest_dialog_ok_click";
            String userCenterEditCover = "user_center_edit_cover";
            String userInterestDialogCloseClick = "user_interest_dialog_close_click";
            String userCenterEditAvatar = "user_center_edit_avatar";
            String userProfileDialogGenderClick = "user_profile_dialog_gender_click";
            String userCenterEditName = "user_center_edit_name";
            String userProfileDialogCountryClick = "user_profile_dialog_country_click";
        }
    }

    /**
     * PollEventNames holds event names and PollParams holds keys. All the names share the "poll_"
     * prefix and are further grouped by screen stems such as ansdetail, qdetail, home, ask, ans,
     * myque, myans and mysaves.
     */
    interface PollEvents {
        interface PollEventNames {
            String pollMyansLoadRst = "poll_myans_load_rst";
            String pollMysavesQidClick = "poll_mysaves_qid_click";
            String pollMysavesLoadRst = "poll_mysaves_load_rst";
            String pollMydraftAnsidClick = "poll_mydraft_ansid_click";
            String pollAnsdetailTopbarShareBtn = "poll_ansdetail_topbar_share_btn";
            String pollAnsdetailLikeClick = "poll_ansdetail_like_click";
            String pollAnsdetailShareBtn = "poll_ansdetail_share_btn";
            String pollAnsdetailLoadfinish = "poll_ansdetail_loadfinish";
            String pollAnsdetailViewfinish = "poll_ansdetail_viewfinish";
            String pollAnsdetailLoadRst = "poll_ansdetail_load_rst";
            String pollAnsdetailNextpollClick = "poll_ansdetail_nextpoll_click";
            String pollAnsdetailToComment = "poll_ansdetail_to_comment";
            String pollAnsdetailComAnonymous = "poll_ansdetail_com_anonymous";
            String pollAnsdetailComPanelSubmit = "poll_ansdetail_com_panel_submit";
            String pollAnsdetailComSubmitStatus = "poll_ansdetail_com_submit_status";
            String pollAnsdetailClickView = "poll_ansdetail_click_view";
            String pollAnsdetailComLikeBtn = "poll_ansdetail_com_like_btn";
            String pollAnsdetailComListLoadRst = "poll_ansdetail_com_list_load_rst";
            String pollAskAskinputClick = "poll_ask_askinput_click";
            String pollAskImageClick = "poll_ask_image_click";
            String pollAskHowtowrightClick = "poll_ask_howtowright_click";
            String pollAskAddClick = "poll_ask_add_click";
            String pollAskAddStatus = "poll_ask_add_status";
            String pollAnsAnsinputClick = "poll_ans_ansinput_click";
            String pollAnsSubmitClick = "poll_ans_submit_clcik";
            String pollAnsSubmitStatus = "poll_ans_submit_status";
            /**
             * The annotation makes javac warn wherever pollTabClick is referenced. The field stays
             * usable and its value is still copied into callers at compile time.
             */
            @Deprecated
            String pollTabClick = "poll_tab_click";
            String pollAnsSavedraftSave = "poll_ans_savedraft_save";
            String pollHomeReqRefresh = "poll_home_req_refresh";
            String pollAnsSavedraftCancel = "poll_ans_savedraft_cancel";
            String pollHomeReqMore = "poll_home_req_more";
            String pollAnsdetailQpicsClick = "poll_ansdetail_qpics_click";
            String pollHomeReqResult = "poll_home_req_result";
            String pollAnsdetailComReplyBtn = "poll_ansdetail_com_reply_btn";
            String pollHomeClick = "poll_home_click";
            String pollAnsdetailBottomShareBtn = "poll_ansdetail_bottom_share_btn";
            String pollHomeExposureQidlist = "poll_home_exposure_qidlist";
            String pollSmQTipsClick = "poll_sm_q_tips_click";
            String pollHomeHeadpClick = "poll_home_headp_click";
            String pollSmATipsClick = "poll_sm_a_tips_click";
            String pollHomeAskClick = "poll_home_ask_click";
            String pollHomeReportClick = "poll_home_report_click";
            String pollQdetailTopbarShareBtn = "poll_qdetail_topbar_share_btn";
            String pollQdetailShareiconClick = "poll_qdetail_shareicon_click";
            String pollQdetailAnsitemShareClick = "poll_qdetail_ansitem_share_click";
            String pollQdetailQpicsClick = "poll_qdetail_qpics_click";
            String pollQdetailAnswerTopClick = "poll_qdetail_answer_top_click";
            String pollQdetailInviteClick = "poll_qdetail_invite_click";
            String pollQdetailAnsidClick = "poll_qdetail_ansid_click";
            String pollQdetailAnsitemCommentClick = "poll_qdetail_ansitem_comment_click";
            String pollQdetailAnsitemLikeClick = "poll_qdetail_ansitem_like_click";
            String pollQdetailReqMore = "poll_qdetail_req_more";
            String pollQdetailReqResult = "poll_qdetail_req_result";
            String pollQdetailFavBtn = "poll_qdetail_fav_btn";
            String pollQdetailBottomShareBtn = "poll_qdetail_bottom_share_btn";
            String pollQdetailAnswerBtn = "poll_qdetail_answer_btn";
            String pollMyqueQidClick = "poll_myque_qid_click";
            String pollMyqueLoadRst = "poll_myque_load_rst";
            String pollMyansAnsidClick = "poll_myans_ansid_click";
        }

        /**
         * Keys come in singular and plural pairs, qid and qids, ansid and ansids. Each pair
         * resolves to different strings, so a single id and a list of ids land under separate
         * keys.
         */
        interface PollParams {
            String qids = "qids";
            String qid = "qid";
            String ansid = "ansid";
            String ansids = "ansids";
        }
    }

    /**
     * money相关的event/param
     */
    interface MoneyEvents {

        /**
         * The literals here are independent of ArticleEvents, except that cashflowShare and
         * cashflowSharesource repeat values declared there, so both paths yield identical strings.
         */
        interface MoneyEventNames {
            String newuserBonusImp = "newuser_bonus_imp";
            String newuserBonusGnowClick = "newuser_bonus_gnow_click";
            String newuserBonusGlaterClick = "newuser_bonus_glater_click";
            String newuserBonusLoginImp = "newuser_bonus_login_imp";
            String newuserGetbonusImp = "newuser_getbonus_imp";
            String newuserGetbonusCashClick = "newuser_getbonus_cash_click";
            String oldUserAdImp = "olduser_ad_imp";
            String oldUserAdClick = "olduser_ad_click";
            String intervalCoinsImp = "interval_coins_imp";
            String intervalCoinsClick = "interval_coins_click";
            String intervalLoginImp = "interval_login_imp";
            // 带广告的轮播图的事件
            String carouselAdClick = "carousel_ad_click";
            //点击抽奖入口的埋点
            String iconPrizecenterClick = "icon_prizecenter_click";
            // 点击提现入口的埋点
            String iconCashflowClick = "icon_cashflow_click";
            // 点击邀请好友的埋点
            String iconInvitefriendsClick = "icon_invitefriends_click";
            // 点击排行表的埋点
            String iconRankingClick = "icon_ranking_click";
            String mobileBindStatus = "mobile_bind_status";
            // 点击分享按钮的埋点
            String cashflowShare = "cashflow_share";
            // 分享时候的渠道
            String cashflowSharesource = "cashflow_sharesource";

            /**
             * moneyIcon has no prefix beyond "money", unlike the icon_* click names above, so it
             * forms its own key rather than one of the icon_ family.
             */
            String moneyIcon = "money_icon";
        }

        // 分享渠道
        interface ShareChannels {
            /**
             * These channel values are capitalized, whereas StatusValues.facebook, whatsapp and
             * twitter are lower case and StatusValues.messenger lacks the "Fb" prefix. Because
             * String.equals is case-sensitive, a value from one interface never equals its
             * counterpart in the other.
             */
            String facebook = "Facebook";
            String fbMessenger = "FbMessenger";
            String whatsApp = "WhatsApp";
            String twitter = "Twitter";
        }

        /**
         * adId, status and url resolve to the same strings as CommonParams2.adId, status and url,
         * so either path gives the same key. location, index and name are plain words; index also
         * equals CommonParams2.index.
         */
        interface MoneyParams {
            // 广告ID
            String adId = "ad_id";
            // 返回的状态参数
            String status = "status";
            // 任务的id号
            String taskId = "task_id";
            String location = "location";
            String index = "index";
            String url = "url";
            String name = "name";
        }

        /**
         * success equals StatusValues.success, but fail differs from StatusValues.failed. A check
         * such as status.equals(ResultStatuses.fail) will not match a value taken from
         * StatusValues.failed.
         */
        interface ResultStatuses {
            String success = "success";
            String fail = "fail";
        }

    }

    /**
     * BarEventNames gives the events, ContentTypes the possible values, and BarParams the keys, so
     * a bar report combines one name, keys from BarParams and, for a content type key, a value
     * from ContentTypes.
     */
    interface BarEvents {
        interface BarEventNames {
            String barItemClick = "bar_item_click";
            String barItemImp = "bar_item_imp";
            String listRelatedNewsImp = "list_related_news_imp";
            String listRelatedNewsClick = "list_related_news_click";
        }

        /**
         * ContentTypes.news equals StatusValues.news, and the other values are distinct underscore
         * forms such as "video_small" and "video_big". StatusValues.video is the bare "video",
         * which equals none of these.
         */
        interface ContentTypes {
            String news = "news";
            String newsSmall = "news_small";
            String videoSmall = "video_small";
            String videoBig = "video_big";
            String videoViral = "video_viral";
            String pgc = "pgc";
            String novel = "novel";
            String pgcFollow = "pgc_follow";
        }

        /**
         * type resolves to "type", the same as CommonParams2.type and UserEventParams.type, so
         * these three fields are interchangeable as keys. barId, zoneId and itemId are the ids
         * specific to bars.
         */
        interface BarParams {
            String barId = "bar_id";
            String zoneId = "zone_id";
            String itemId = "item_id";
            String clickType = "click_type";
            String type = "type";
        }
    }

    /**
     * 详情中action事件相关的event/param
     */
    interface DetailActionEvents {
        /**
         * detailRelateNewsclick here resolves to "detail_relate_newsclick", the same as two fields
         * in ArticleEvents. The same simple name in two interfaces does not clash because each
         * interface is its own scope.
         */
        interface DetailEvents {
            // 添加关注
            String addFollowClick = "add_follow_click";

            String triangleDownClick = "triangle_down_click";
            // PGC推荐流作者中心点击
            String pgcRecoItemAuthorCenterClick = "pgc_reco_item_author_center_click";
            //PGC推荐流关注点击
            String pgcRecoItemFollowClickEvent = "pgc_reco_item_follow_click_event";
            // 详情页-相关新闻点击
            String detailRelateNewsclick = "detail_relate_newsclick";
            // 详情页-热门新闻点击
            String detailHotnewsClick = "detail_hotnews_click";

            String detailHotnewsChangebtn = "detail_hotnews_changebtn";


            //pgc的推荐流展示
            String pgcRecoItemImp = "pgc_reco_item_imp";
            // 详情页-相关新闻曝光
            String detailExposureRelatedNewsList = "detail_exposure_related_news_list";
            // 详情页-热门新闻曝光
            String detailExposureHotnewsList = "detail_exposure_hotnews_list";

            String textSizeClick = "text_size_click";
            String textSizeAdjust = "text_size_adjust";

            String detailBackHome = "detail_back_home";
        }

        /**
         * relatedNewsId and hotNewsId sit beside *_str counterparts (relatednewsidStr,
         * hotnewsidStr) and itemIdStr. Each pair resolves to different keys, as with
         * CommonParams2.newsId and newsidStr, so callers choose which key to fill.
         */
        interface DetailParams {
            // 相关新闻
            String relatedNewsId = "related_news_id";
            // 热门新闻
            String hotNewsId = "hot_news_id";
            String emoji = "emoji";

            String itemIdStr = "item_id_str";
            String relatednewsidStr = "relatednewsid_str";
            String hotnewsidStr = "hotnewsid_str";
        }
    }

    /**
     * The largest group is a flat list of event names with no nested interfaces. Several of its
     * values repeat strings declared elsewhere, so a value here is not unique across the whole
     * file.
     */
    interface ArticleEvents {
        String articleDetailText = "articledetailtext";

        String articleDetailVideoMp4 = "articledetailvideomp4";
        String articleDetailVideoYoutube = "articledetailvideoyoutube";

        String articleDetailGallary = "articledetailgallary";

        String articleDetailGif = "articledetailgif";
        String articleDetailGifMp4 = "articledetailgifmp4";


        String detailShareIconClick = "detail_share_icon_click";
        String prizeClick = "prize_click";
        String picDownloadBtnClick = "pic_download_btn_click";

        // PGC完整列表
        String pgcDetailFeedlist = "pgcdetail_feedlist";

        /**
         * This value equals DetailEvents.detailExposureRelatedNewsList, so either field produces
         * the same exposure event name.
         */
        String detailExposureRelatedNewsListArticle = "detail_exposure_related_news_list";

        String inviteEaringtipsSharebtn = "invite_earingtips_sharebtn";
        String userInterestDialogGenderClick = "user_interest_dialog_gender_click";
        String commentList = "commentlist";
        String detailTextWebContentHeight = "detail_text_web_content_height";

        String inviteLoadRst = "invite_load_rst";
        String galleryRecPgcShow = "gallery_rec_pgc_show";
        String appActiveOpen = "app_active_open";
        //分享内页底部分享按钮
        String detailBottomShare = "detail_bottom_share";

        String inviteEaringtipsSharepanel = "invite_earingtips_sharepanel";

        //更多评论
        String detailViewAllCommentsClick = "detail_view_all_comments_click";

        String homeReqResult = "home_req_result";

        String detailClickView = "detail_click_view";

        //money模块的分享的来源位置
        String moneyShareSource = "money_share_source";

        String newsSpicyDislikeClick = "news_spicy_dislike_click";
        String newsSpicyContinueClick = "news_spicy_continue_click";

        String homeLangSelect = "home_lang_select";

        //文章视频详情页面
        String videoDetailImp = "video_detail_imp";

        String newsSpicyAcceptClick = "news_spicy_accept_click";

        String homeListPg = "home_list_pg";

        //文章详情页面出现的时候
        String newsDetailImp = "news_detail_imp";

        //更换国家地区
        String accCountryClick = "acc_country_click";
        //视频列表页面
        String videoListImp = "video_list_imp";

        //离线模式
        String accOfflineClick = "acc_offline_click";

        //首页足球tab，查看更多赛程点击
        String homeFootballSeemorematch = "home_football_seemorematch";

        String accMyfollowClick = "acc_myfollow_click";

        //进入关注者列表页面（埋点）。
        String followListClick = "follow_list_click";
        String videoPageClick = "video_page_click";

        //detail页面评论点击事件
        String detailCommentItemClick = "detail_comment_item_click";

        String followListShare = "follow_list_share";
        //详情页赛程信息点击事件
        String matchlistClick = "matchlist_click";

        /**
         * "home_refresh_click" differs from GeneralEvents.homeRefresh ("home_refresh") and from
         * homeReqRefresh ("home_req_refresh"), so these are three separate event names even though
         * all relate to refreshing the home page.
         */
        String homeRefreshClick = "home_refresh_click";
        String followListPgcClick = "follow_list_pgc_click";

        String accFavClick = "acc_fav_click";

        String followStartUnfollowClick = "follow_start_unfollow_click";
        String msgClick = "msg_click";

        String homeLiveClick = "home_live_click";


        String followStartFollowClick = "follow_start_follow_click";

        String homeVideoClick = "home_video_click";

        String homeMatchClick = "home_match_click";

        String accMsgClick = "acc_msg_click";
        String videoPageReqResult = "video_page_req_result";

        String newsPgcArticleHeadClick = "news_pgc_article_head_click";

        String homeMomentClick = "home_moment_click";
        String pgcNormalImp = "pgc_normal_imp";

        String detailTopBarShareBtn = "detail_top_bar_share_btn";
        String headlineBannerShow = "headline_banner_show";


        String homeMeClick = "home_me_click";
        String headlineBannerClick = "headline_banner_click";


        String headlineTitleShow = "headline_title_show";


        String homeAdLick = "home_ad_lick";
        String headlineTitleClick = "headline_title_click";

        String followListFollowmore = "follow_list_followmore";

        String headlinePageNewsShow = "headline_page_news_show";

        String homeAdImp = "home_ad_imp";

        String pgcDetailFollow = "pgc_detail_follow";

        String headlinePageNewsClick = "headline_page_news_click";
        String homeAdRequest = "home_ad_request";


        String homeHomeClick = "home_home_click";
        String followmoreSourceClick = "followmore_source_click";
        String followSearchClick = "follow_search_click";
        String commentContentClick = "comment_content_click";

        String homeChannelClick = "home_channel_click";

        String followmorePgcfollow = "followmore_pgcfollow";

        String followmorePgcunfollow = "followmore_pgcunfollow";

        String homeExposureNewsList = "home_exposure_news_list";

        String splashExpose = "splash_expose";
        String homeHeadClick = "home_head_click";
        // 视频详情页点击pgc
        String videoPagePgcClick = "video_page_pgc_click";


        String followMyfollowClick = "follow_myfollow_click";

        String detailClicksource = "detail_clicksource";

        String myfollowPgcunfollow = "myfollow_pgcunfollow";

        String myfollowPgcfollow = "myfollow_pgcfollow";


        String followTopbarPgcClick = "follow_topbar_pgc_click";

        String vdSinkPageVdClickNum = "vd_sink_page_vd_click_num";
        String followPgcRecoFollow = "follow_pgc_reco_follow";

        String detailMoneytimefinish = "detail_moneytimefinish";


        String followPgcRecoUnfollow = "follow_pgc_reco_unfollow";


        String splashClick = "splash_click";
        String urlLoadErrorEvent = "url_load_error_event";

        String vdTabVdClickNum = "vd_tab_vd_click_num";
        String videoTabClick = "video_tab_click";

        String vdReplayClick = "vd_replay_click";
        String detailRecoAdRequest = "detail_reco_ad_request";
        String vdReplayShow = "vd_replay_show";

        String vdReplayShare = "vd_replay_share";
        String detailRecoAdImp = "detail_reco_ad_imp";
        String vdFailedRetryClick = "vd_failed_retry_click";

        String detailRecoAdClick = "detail_reco_ad_click";
        String detailBottomAdRequest = "detail_bottom_ad_request";


        //视频流暂无更多，
        String vdNoMoreShow = "vd_no_more_show";

        String detailBottomAdImp = "detail_bottom_ad_imp";
        String detailBottomAdClick = "detail_bottom_ad_click";


        String detailMoneyAdRequest = "detail_money_ad_request";
        String vdPgcPageVdClickNum = "vd_pgc_page_vd_click_num";
        String detailMoneyAdImp = "detail_money_ad_imp";
        String detailMoneyAdClick = "detail_money_ad_click";

        String detailMoneyIconClick = "detail_moneyiconclick";

        String vdSourceError = "vd_source_error";
        //点击评论上报
        String detailComBtn = "detail_com_btn";
        String detailComReplyBtn = "detail_com_reply_btn";

        String detailComAnonymous = "detail_com_anonymous";

        String newsPgcArticleSeeMoreClick = "news_pgc_article_see_more_click";
        String detailComLikeBtn = "detail_com_like_btn";
        String detailComPanelSubmit = "detail_com_panel_submit";

        String detailComSubmitSuccess = "detail_com_submit_success";
        String detailComSubmitFail = "detail_com_submit_fail";

        String detailComListLoadRst = "detail_com_list_load_rst";
        String newsPgcArticleFollowClick = "news_pgc_article_follow_click";

        String recoBarSeeMore = "reco_bar_see_more";
        String detailSharebtn = "detail_sharebtn";
        String detailLikebtn = "detail_likebtn";

        String detailSubmitCommentsApi = "detail_submit_comments_api";
        String detailFollowsource = "detail_followsource";

        String detailUnfollowsource = "detail_unfollowsource";

        String detailFavBtn = "detail_fav_btn";
        String detailWhatsappbtn = "detail_whatsappbtn";
        String detailFacebookbtn = "detail_facebookbtn";
        String detailReadsourcebtn = "detail_readsourcebtn";
        String detailReportBtn = "detail_report_btn";

        String appFirstOpen = "app_first_open";


        String pgcDetailClick = "pgc_detail_click";
        String vdPlayClick = "vd_play_click";
        String pgcDetailUnfollow = "pgc_detail_unfollow";
        String detailToComment = "detail_to_comment";

        /**
         * This equals GeneralEvents.videoLoadFailed; both yield "vd_load_failed".
         */
        String vdLoadFailedArticle = "vd_load_failed";

        String appStart = "app_start";

        String appStartLanguageCountry = "app_start_language_country";

        String appStartCommonEvent = "app_start_common_event";
        String moneyFaq = "money_faq";

        String googlePlayReferrer = "velvirio_google_play_referrer";
        String splashClickSkip = "splash_click_skip";
        String homeQaClick = "home_qa_click";
        String cashFlowAdRequest = "cash_flow_ad_request";
        String cashFlowAdImp = "cash_flow_ad_imp";
        String moneyAdRequest = "money_ad_request";
        String moneyAdImp = "money_ad_imp";
        String adCommonClick = "ad_common_click";
        String adCommonImp = "ad_common_imp";
        String adCommonFillIn = "ad_common_fill_in";
        String adCommonRequest = "ad_common_request";
        String adCommonCacheTimeover = "ad_common_cache_timeover";
        String homeReqRefresh = "home_req_refresh";
        String homeReqMore = "home_req_more";
        String homeClick = "home_click";
        String homeOfflineBtn = "home_offline_btn";
        String detailRelatednewsLoadRst = "detail_relatednews_load_rst";
        /**
         * detailRelateNewsclickAlt and detailRelateNewsclick below are two fields with one
         * literal, and DetailEvents.detailRelateNewsclick matches them too. Any of the three gives
         * the identical event name.
         */
        String detailRelateNewsclickAlt = "detail_relate_newsclick";
        String detailLoadfinish = "detail_loadfinish";
        String detailViewfinish = "detail_viewfinish";
        String detailLoadRst = "detail_load_rst";
        String comlistLoadRst = "comlist_load_rst";
        String comlistComLikeBtn = "comlist_com_like_btn";
        String comlistComReplyBtn = "comlist_com_reply_btn";
        String detailRelateNewsimp = "detail_relate_newsimp";
        String detailRelateNewsclick = "detail_relate_newsclick";
        String detailSlideEvent = "detail_slide_event";
        /**
         * This equals detailShareIconClick declared earlier in this interface, so both fields name
         * one event.
         */
        String detailShareIconClickAlt = "detail_share_icon_click";
        String followStartReading = "follow_start_reading";
        String followPgcRecoClick = "follow_pgc_reco_click";
        String followStartRead = "follow_start_read";
        String followMoreSearchClick = "follow_more_search_click";
        String followSearchSearch = "follow_search_search";
        String followTabChange = "follow_tab_change";
        String pgcVideoImp = "pgc_video_imp";
        String liveLoadRst = "live_load_rst";
        String liveClick = "live_click";
        String liveReqRefresh = "live_req_refresh";
        String liveReqMore = "live_req_more";
        String moneyCashbalClick = "money_cashbal_click";
        String moneyCashoutClick = "money_cashout_click";
        String moneyActiClick = "money_acti_click";
        String moneyInvicodeClick = "money_invicode_click";
        String moneyEarnbyread = "money_earnbyread";
        String moneyEarnbyinvit = "money_earnbyinvit";
        String moneyShareBtn = "money_share_btn";
        String moneyCashflow = "money_cashflow";
        /**
         * cashflowShare and cashflowSharesource repeat the values of MoneyEventNames.cashflowShare
         * and cashflowSharesource. A value edited in only one interface would make the two paths
         * send different names.
         */
        String cashflowShare = "cashflow_share";
        String cashflowSharesource = "cashflow_sharesource";
        String accSetting = "acc_setting";
        String accFbClick = "acc_fb_click";
        String accPgcClick = "acc_pgc_click";
        String vdTabVdClickValidNum = "vd_tab_vd_click_valid_num";
        /**
         * The fetch result is split into two event names rather than one name plus a status key,
         * so a caller picks the success or failure field by branch.
         */
        String remoteConfigFetchSuccess = "remote_config_fetch_success";
        String remoteConfigFetchFailed = "remote_config_fetch_failed";
        String messagePushShow = "message_push_show";
        String messagePushClick = "message_push_click";
        String activityPopClick = "activity_pop_click";
        String activityPopShow = "activity_pop_show";
        String activityCycleShow = "activity_cycle_show";
        String activityCycleClick = "activity_cycle_click";
        String footballLeagueClick = "football_league_click";
        String footballLeagueFollowClick = "football_league_follow_click";
        String footballSeeMoreClick = "football_see_more_click";
        String sportCardShow = "sport_card_show";
        String sportCardMatchClick = "sport_card_match_click";
        String pushSportPopShow = "push_sport_pop_show";
        String pushSportPopClick = "push_sport_pop_click";
        String detailAudioSlideEvent = "detail_audio_slide_event";
        String audioDetailPageLoading = "audio_detail_page_loading";
        String commentEmojiClick = "comment_emoji_click";
        String shareHomeForYou = "share_home_for_you";
    }

    /**
     * 通用参数
     */
    interface CommonParams2 {
        /**
         * These keys are not tied to any one event group. Some of them equal keys in other
         * interfaces: type matches BarParams.type, adId matches MoneyParams.adId, and status
         * matches MoneyParams.status.
         */
        String brand = "brand";
        String osVersion = "os_version";
        String newsidStr = "newsid_str";
        /**
         * newsId ("news_id") and newsidStr ("newsid_str") are different keys, and neither equals
         * GeneralEvents.NewsListParams.newsId ("newsid").
         */
        String newsId = "news_id";
        String deviceType = "device_type";
        String channelId = "channel_id";
        String packageName = "package_name";
        String appVersionCode = "app_version_code";
        String type = "type";
        String newsCategory = "news_category";
        String newsContentStyle = "news_content_style";
        String country = "country";
        /**
         * geo is upper case "GEO", while country is "country" and osCountry is "os_country". That
         * gives three distinct keys whose spelling must match exactly on lookup.
         */
        String geo = "GEO";
        String lang = "lang";
        String pageNum = "page_num";
        String sourceId = "source_id";
        String sourceIdGroup = "source_id_group";
        String liveId = "live_id";
        String liveidStr = "liveid_str";
        String pgcSourceName = "pgc_source_name";

        /**
         * status, errorCode and errorMsg use snake_case, while UserEventParams uses the bare
         * "code" and "msg". A report built from one interface's keys will not match lookups that
         * use the other's.
         */
        String status = "status";

        String errorCode = "error_code";

        String errorMsg = "error_msg";

        String firstInstallTime = "first_install_time";
        String lastUpdateTime = "last_update_time";
        String versionCodePrevious = "version_code_previous";
        /**
         * duration and the documented time key resolve to "duration" and "time", two separate
         * keys. Filling one leaves the other absent.
         */
        String duration = "duration";


        String activityName = "activity_name";

        /**
         * 完成某件事花了多长时间
         */
        String time = "time";

        String osCountry = "os_country";
        String commentId = "comment_id";
        String screenHeight = "screen_height";

        String url = "url";
        String clickTime = "click_time";
        String requestTime = "request_time";

        String socialName = "social_name";


        String osLanguage = "os_language";
        String phoneModel = "phone_model";
        String appSource = "app_source";

        /**
         * network ("network") and networkType ("network_type") are distinct keys even though both
         * concern connectivity.
         */
        String network = "network";
        String contentHeight = "content_height";
        String index = "index";

        String messageId = "message_id";

        String feedStyle = "feed_style";

        String slotId = "slot_id";
        String bookId = "book_id";

        String adId = "ad_id";
        String recoList = "reco_list";

        String budgets = "budgets";
        String prizeId = "prize_id";


        String notificationEnable = "notification_enable";
        String num = "num";


        String matchId = "match_id";

        String pageSource = "page_source";

        // 推荐位置
        String recoIndex = "reco_index";


        /**
         * recoSource ("reco_source") pairs with recoIndex ("reco_index") by stem only. Each is an
         * independent key.
         */
        String recoSource = "reco_source";

        String desc = "desc";
        String installBeginTime = "install_begin_time";
        String replyId = "reply_id";
        String uid = "uid";
        String networkType = "network_type";
        String isFirstInstall = "is_first_install";

    }

    /**
     * Result words, share channels and content kinds are mixed in one interface. success equals
     * ResultStatuses.success, failed differs from ResultStatuses.fail, and the channel names are
     * lower case, unlike ShareChannels.
     */
    interface StatusValues {
        String networkUnavailable = "network_unavailable";
        String timeover = "timeover";
        String nomore = "nomore";
        String success = "success";
        String failed = "failed";
        String whatsapp = "whatsapp";
        String facebook = "facebook";
        String google = "google";
        String twitter = "twitter";
        String messenger = "messenger";
        String more = "more";
        /**
         * news equals ContentTypes.news, while video, moment and gif are bare words that match
         * none of the ContentTypes values.
         */
        String video = "video";
        String news = "news";
        String moment = "moment";
        String gif = "gif";
    }
}
