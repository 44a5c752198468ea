package com.sylera.pocketradio.share.entity;

import java.io.Serializable;

/** Extra data a share carries along; the shares in the app send none. */
public class ShareBundle implements Serializable {
}
