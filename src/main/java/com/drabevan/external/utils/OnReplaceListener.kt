/*
 * Callback that receives a source file and a destination file and returns a Boolean.
 */
package com.drabevan.external.utils

import java.io.File

interface OnReplaceListener {
    fun onReplace(srcFile : File, destFile : File) : Boolean
}
