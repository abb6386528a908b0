/*
 * JSON-mapped country entry with code, display name, language, description, flag image URL and a
 * flag resource id.
 */
package app.country.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class CountryInfo {

    @JSONField(name = "countryCode")
    public String countryCode;
    @JSONField(name = "countryName")
    public String countryName;
    @JSONField(name = "language")
    public String language;
    @JSONField(name = "desc")
    public String description;
    @JSONField(name = "flag")
    public String flagUrl;
    /**
     * Needs both countryCode and language to be non-empty, so the blank fallback objects built in
     * CountryRepository report false.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(language);
    }

    @JSONField(name = "flagResId")
    public int flagResId;

}
