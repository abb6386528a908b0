package com.torsalio.video.entities;

import f.b.a.k.b_2;
import app.country.model.CountryInfo;

/**
 * The field names differ from the annotation names: group carries "crowd".
 */
public class ServerConfig {

  @b_2(name = "crowd") public String group;

  @b_2(name = "countryInfo") public CountryInfo countryBean;
}
