package com.ixrotec.common.util;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A Glide image address cached under a fixed key, so one image stays cached while its url
 * changes (signed urls).
 */
public class GlideCacheModule extends GlideUrl {

    private final String keyCode;

    public GlideCacheModule(String keyCode, String url) {
        super(url);
        this.keyCode = keyCode;
    }

    @Override
    public String getCacheKey() {
        return keyCode == null || keyCode.isEmpty() ? super.getCacheKey() : keyCode;
    }
}
