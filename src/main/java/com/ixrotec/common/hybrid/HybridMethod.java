/*
 * Maps method-name strings to enum constants; getHybridMethod scans every constant and returns
 * null when nothing matches, for example "callShare" gives SHARE.
 */
package com.ixrotec.common.hybrid;

public enum HybridMethod {
    WXLOGIN("callWxLogin"),
    QRCODE("callQRcode"),
    SHARE("callShare"),
    ;
    private String method;


    HybridMethod(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    /**
     * A null or unknown name matches no constant, because equals(null) is false, so callers must
     * handle the null result.
     */
    public static HybridMethod getHybridMethod(String method){
        for (HybridMethod item : HybridMethod.values()) {
            if(item.getMethod().equals(method)){
                return item;
            }

        }
        return null;
    }


}
