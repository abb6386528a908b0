/*
 * Shared compile-time constants: activity request codes, a charset name, package identifiers of
 * other apps, and the web and store addresses the app opens or shares. Interface fields are
 * implicitly public static final, and these primitive and String constants are inlined into
 * callers when compiled, so changing one needs each user rebuilt.
 */
package app.constants;

public interface AppConstants {
    /**
     * The five request codes are pairwise distinct (100, 1001, 1002, 1003 and 90); a new code must
     * avoid these values so returned results stay distinguishable.
     */
    int REQUEST_CODE_BASE = 100;
    int REQUEST_CODE_ONE = 1001;
    int REQUEST_CODE_TWO = 1002;
    int REQUEST_CODE_THREE = 1003;
    int REQUEST_CODE_NINETY = 90;
    String CHARSET_NAME = "UTF-8";

    String PKG_WHATSAPP = "com.whatsapp";
    String PKG_FACEBOOK = "com.facebook.katana";
    String PKG_MESSENGER = "com.facebook.orca";

    /**
     * This market: scheme address and the https PLAY_STORE_URL below carry the same app id, so
     * they must change together.
     */
    String MARKET_URL = "market://details?id=com.torsalio.video";

    String PRIVACY_POLICY_URL = "http://site.example/PrivacyPolicy";
    String TERMS_URL = "https://www.corp.example/terms";
    String APP_HOME_URL = " http://site.example";

    String SHARE_TEXT_TEMPLATE = " Download Acme app to get latest news & Save data: ";
    String SHORT_LINK = "https://t.co/pXFykCVLFA";
    String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.torsalio.video";

    String SIGN_PAGE_URL = "http://wm.site.example/pgc/sign.html";
    String GOLD_FAQ_URL = "http://site.example/gold/new_faq";
    String GOLD_POLICY_URL = "http://site.example/gold/new_policy";
    String GOLD_ADDRESS_URL = "https://site.example/gold/address";

    String MO_BASE_URL = "https://mo.site.example";

    String REGISTER_PAGE_PATH = "/register.html";

    String CP_BASE_URL = "https://cp.corp.example";

    interface PolicyUrls {
        String POLICY_URL_EN = "http://support.corp.example/policy/en.html";
        String POLICY_URL_FR = "http://support.corp.example/policy/fr.html";
        String POLICY_URL_AR = "http://support.corp.example/policy/ar.html";
    }

}
