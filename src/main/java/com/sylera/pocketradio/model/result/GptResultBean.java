/*
 * Pairs an answer string with a HealthNoProblemResult stored as healthData.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class GptResultBean implements Serializable {
    public String answer;

    public HealthNoProblemResult healthData;
}
