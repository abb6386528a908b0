/*
 * Fastjson-mapped server settings: JSON key "crowd" fills group and "countryInfo" fills
 * countryBean.
 */
package com.torsalio.video.entities;

import com.alibaba.fastjson.annotation.JSONField;
import app.country.model.CountryInfo;

public class ServerConfig {

  @JSONField(name = "crowd") public String group;

  @JSONField(name = "countryInfo") public CountryInfo countryBean;
}
