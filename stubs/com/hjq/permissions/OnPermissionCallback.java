// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack only).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all whether every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never whether some permission is denied for good (no rationale will be shown) */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
