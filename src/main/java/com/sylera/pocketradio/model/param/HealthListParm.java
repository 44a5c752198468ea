/*
 * Request parameter listing integer health data type codes.
 */
package com.sylera.pocketradio.model.param;

import java.util.List;

public class HealthListParm {
    public List<Integer> typeList;
}
