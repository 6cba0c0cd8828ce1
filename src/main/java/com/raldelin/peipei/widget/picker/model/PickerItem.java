package com.raldelin.peipei.widget.picker.model;

/**
 * One area row (province, city or county) of the picker; name holds the same text as region.
 */
public class PickerItem {

    public Integer id;
    public Integer code;
    public String region;
    public String name;
    public Integer parentCode;

    public PickerItem(Integer id, Integer code, String region, Integer parentCode) {
        this.id = id;
        this.code = code;
        this.region = region;
        this.name = region;
        this.parentCode = parentCode;
    }
}
