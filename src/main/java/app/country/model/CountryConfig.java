/*
 * Country configuration parsed from JSON: a list of country entries, the index of the current one,
 * and a version number.
 */
package app.country.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CountryConfig {

    /**
     * Stays -1 when the key is absent, which is outside every list index.
     */
    @JSONField(name = "currentCountryIndex")
    public int currentCountryIndex = -1;
    @JSONField(name = "countryAndChannel")
    public List<CountryInfo> countryChannels;
    @JSONField(name = "version")
    public int version;

}
