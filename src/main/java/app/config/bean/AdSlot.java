/*
 * Maps the JSON keys NSI and slotid onto two string fields.
 */
package app.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdSlot {

    @JSONField(name = "NSI")
    public String nsi;

    @JSONField(name = "slotid")
    public String slotId;


}
