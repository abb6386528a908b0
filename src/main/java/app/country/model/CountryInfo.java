package app.country.model;

import android.text.TextUtils;

import f.b.a.k.b_2;

public class CountryInfo {

    @b_2(name = "countryCode")
    public String countryCode;
    @b_2(name = "countryName")
    public String countryName;
    @b_2(name = "language")
    public String language;
    @b_2(name = "desc")
    public String description;
    @b_2(name = "flag")
    public String flagUrl;
    /**
     * Only countryCode and language are required; name, description and flag may be empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(language);
    }

    @b_2(name = "flagResId")
    public int flagResId;

}
