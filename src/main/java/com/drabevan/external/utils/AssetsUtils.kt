package com.drabevan.external.utils

import android.text.TextUtils
import com.drabevan.arms.lifecycle.delegate.AppManager
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader

/**
 * Description:   Assets resources operation tool class
 */

fun isAssetExists(path: String?): Boolean {
    path?.run {
        val file = File(path)
        // A top-level name has a null parent, so the asset root "" is listed instead.
        val pareList = if (file.parent == null) getAssetList("") else getAssetList(file.parent)
        // An asset exists only if its name appears in its parent's listing; a failed listing
        // counts as absent.
        return pareList != null && pareList.contains(file.name)
    }
    return false
}

/**
 * Gets a list of asset file paths in the specified directory and aggregates the qualifying file paths
 * to the list
 * param dirPath
 * param prefix
 * param suffix
 */
fun getFileListWithPrefixAndSuffix(dirPath: String?, prefix: String, suffix: String): List<String> {
    val filterPathList = ArrayList<String>()
    dirPath ?: return filterPathList
    var tempPath = dirPath
    val hasPrefix = !TextUtils.isEmpty(prefix)
    val hasSuffix = !TextUtils.isEmpty(suffix)
    // Drops one trailing separator so the joined path has a single one, e.g. "json/" plus "a.json"
    // gives "json/a.json".
    if (tempPath.endsWith(File.separator)) {
        tempPath = tempPath.substring(0, tempPath.length - 1)
    }
    try {
        val fileList = AppManager.instance.applicationContext.resources.assets.list(tempPath)
        if (fileList != null) {
            for (targetFile in fileList) {
                if (hasPrefix && !targetFile.startsWith(prefix)) {
                    continue
                }
                if (hasSuffix && !targetFile.endsWith(suffix)) {
                    continue
                }
                // Only names that pass both filters are added; an empty prefix or suffix disables
                // that filter.
                filterPathList.add(tempPath + java.io.File.separator + targetFile)
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return filterPathList
}

/**
 * Obtain json file paths from multiple directories based on the language selected by the user
 * param jsonFileName
 * param currentLanguage
 * param defaultLanguage
 * return jsonList
 */
fun getJsonPathByLanguage(jsonFileName: String, currentLanguage: String, defaultLanguage: String): List<String> {
    val jsonList = ArrayList<String>()
    //Add the JSON file path to the current Language
    val tempJson0 = "json_" + currentLanguage + File.separator + jsonFileName
    if (isAssetExists(tempJson0)) {
        jsonList.add(tempJson0)
    }
    //If not, add the JSON file path to the default Language
    if (jsonList.size == 0 && defaultLanguage != currentLanguage) {
        val defaultJson0 = "json_" + defaultLanguage + File.separator + jsonFileName
        if (isAssetExists(defaultJson0)) {
            jsonList.add(defaultJson0)
        }
    }
    //Matching files in the "json" directory
    jsonList.addAll(getJsonFilePathListByFileNamePattern("json", jsonFileName))
    return jsonList
}

/**
 * Batch reading of pathList string file content to Map correspondence
 */
fun readStringFiles(filePathList: List<String>): Map<String, String> {
    val fileMap = HashMap<String, String>()
    for (filePath in filePathList) {
        val sBuilder = StringBuilder()
        var reader: BufferedReader? = null
        // A file that fails to open or read is left out of the map.
        try {
            val stream = AppManager.instance.applicationContext.assets.open(filePath)
            reader = BufferedReader(InputStreamReader(stream))
            var line = reader.readLine()
            while (line != null) {
                // readLine drops line breaks, so lines are joined with no newline between them.
                sBuilder.append(line)
                line = reader.readLine()
            }
            fileMap[filePath] = sBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return fileMap
}

/**
 * Gets the paths of the files in the given directory whose names start with the JSON file's base name
 * and end with "json"
 */
fun getJsonFilePathListByFileNamePattern(dir: String, jsonFileName: String): List<String> {
    // Throws IllegalArgumentException for any name without the ".json" suffix.
    if (!jsonFileName.endsWith(".json")) {
        throw java.lang.IllegalArgumentException("Json file name must end with .json suffix")
    }
    //Extract the front part of the JSON file
    val firstNameOfJsonFile = jsonFileName.substring(0, jsonFileName.lastIndexOf("."))

    // The suffix has no dot, so any name ending in "json" matches.
    return getFileListWithPrefixAndSuffix(dir, firstNameOfJsonFile, "json")
}

private fun getAssetList(dirPath: String): List<String>? {
    try {
        val fileList = AppManager.instance.applicationContext.resources.assets.list(dirPath)
        if (fileList != null) {
            return fileList.asList()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return null
}
