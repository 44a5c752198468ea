/*
 * Carries a data string and a list of H5Bean entries, each pairing repalceKey with an href.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.List;

public class ActConfigResult implements Serializable {

    public String data;

    public List<H5Bean> list;

    public static class H5Bean {
        public String repalceKey;
        public String href;
    }
}
