/*
 * Groups locale-related constants into nested interfaces: three app locales with matching language
 * codes, two-letter country codes, and a five-step size scale. Nothing links the groups at run
 * time. Each locale's getLanguage() equals the code for the same language in LanguageCodes; for
 * example, Locale.FRENCH gives "fr".
 */
package app.constants;

import java.util.Locale;

public interface LocaleConfig {
    interface LocaleConstants {
        Locale ENGLISH_LOCALE = Locale.ENGLISH;
        Locale FRENCH_LOCALE = Locale.FRENCH;
        /**
         * Locale has no predefined Arabic constant, so this one is built from the language code
         * alone, with no country part.
         */
        Locale ARABIC_LOCALE = new Locale("ar");
    }

    interface LanguageCodes {
        String LANG_EN = "en";
        String LANG_FR = "fr";
        String LANG_AR = "ar";
    }

    interface CountryCodes {
        String COUNTRY_SO = "SO";
        String COUNTRY_ZA = "ZA";
        String COUNTRY_SS = "SS";
        String COUNTRY_BF = "BF";
        String COUNTRY_CD = "CD";

        String COUNTRY_TD = "TD";
        String COUNTRY_BI = "BI";
        String COUNTRY_TG = "TG";
        String COUNTRY_EG = "EG";
        String COUNTRY_GH = "GH";

        String COUNTRY_KE = "KE";
        String COUNTRY_NG = "NG";
        String COUNTRY_TZ = "TZ";
        String COUNTRY_UG = "UG";
        /**
         * Unlike the upper-case two-letter ISO 3166 region codes around it, OTHER is not a region
         * code.
         */
        String COUNTRY_OTHER = "OTHER";

        String COUNTRY_MA = "MA";
        String COUNTRY_CI = "CI";
        String COUNTRY_DZ = "DZ";
        String COUNTRY_CM = "CM";
        String COUNTRY_ZM = "ZM";

        String COUNTRY_ET = "ET";
        String COUNTRY_SN = "SN";
        String COUNTRY_ML = "ML";
        String COUNTRY_BJ = "BJ";
        String COUNTRY_SL = "SL";

        String COUNTRY_LR = "LR";
        String COUNTRY_AE = "AE";
        String COUNTRY_GN = "GN";
        String COUNTRY_NE = "NE";
        String COUNTRY_MW = "MW";

        String COUNTRY_RW = "RW";
        String COUNTRY_GM = "GM";
        String COUNTRY_ZW = "ZW";
        String COUNTRY_SA = "SA";
    }


    interface SizeConstants {
        /**
         * The sizes rise in steps of 20, from 60 up to 140; no unit is fixed here.
         */
        int SIZE_SMALL = 60;
        int SIZE_MEDIUM_SMALL = 80;
        int SIZE_MEDIUM = 100;
        int SIZE_MEDIUM_LARGE = 120;
        int SIZE_LARGE = 140;
    }
}
