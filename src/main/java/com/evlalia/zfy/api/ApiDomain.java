/*
 * Base API URL: the zfy.api system property when set, otherwise BuildConfig.API_ENV.
 */
package com.evlalia.zfy.api;

import com.evlalia.zfy.BuildConfig;

public interface ApiDomain {
    /*交互地址*/
    String rss_URL = System.getProperty("zfy.api", BuildConfig.API_ENV);
}
