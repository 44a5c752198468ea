/*
 * Wraps a single UserHealthData object as the whole body of a user health reply.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.UserHealthData;

public class UserHelthResult {
    public UserHealthData userHealthData;
}
