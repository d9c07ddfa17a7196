/*
 * Holds a contact name and phone, a province, city and district, and a checked flag, as a
 * serializable record.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class AddressModel implements Serializable {
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private boolean checked;

    /**
     * Only the checked flag can be set; the other fields have no setter and start null.
     */
    public AddressModel(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
