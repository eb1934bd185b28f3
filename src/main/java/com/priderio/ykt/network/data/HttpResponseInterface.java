/*
 * Contract for turning a raw response string into response data with a supplied Gson.
 */
package com.priderio.ykt.network.data;

import com.google.gson.Gson;

public interface HttpResponseInterface {

    String getResponseData(Gson gson, String result);
}
