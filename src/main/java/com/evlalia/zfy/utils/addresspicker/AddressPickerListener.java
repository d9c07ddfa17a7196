/*
 * Receives a confirmed pick: the chosen entities plus the slash-joined address text.
 */
package com.evlalia.zfy.utils.addresspicker;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public interface AddressPickerListener {

    void onAddressPicked(Province province, City city, County county, String address);
}
