/*
 * Orders The3rdAuthInfoResult values by ascending id through compareValues, which ranks a null id
 * before any other.
 */
package com.obdevex.ringsdk.util

import com.obdevex.ringsdk.bean.The3rdAuthInfoResult

class The3rdAuthIdComparator<T> : Comparator<The3rdAuthInfoResult> {
    override fun compare(o1: The3rdAuthInfoResult, o2: The3rdAuthInfoResult): Int {
        return compareValues(o1.id, o2.id)
    }
}
