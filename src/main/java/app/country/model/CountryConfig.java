package app.country.model;

import f.b.a.k.b_2;

import java.util.List;

public class CountryConfig {

    @b_2(name = "currentCountryIndex")
    public int currentCountryIndex = -1;
    @b_2(name = "countryAndChannel")
    public List<CountryInfo> countryChannels;
    @b_2(name = "version")
    public int version;

}
