package app.config.bean;

import f.b.a.k.b_2;

/**
 * The annotation names NSI and slotid differ in case from the field names.
 */
public class AdSlot {

    @b_2(name = "NSI")
    public String nsi;

    @b_2(name = "slotid")
    public String slotId;


}
