/*
 * Builds paths under the application's cache and pictures directories by joining strings with
 * File.separator. Each method returns either the path itself or a File from
 * FileUtils.getFileByPath, and none of them creates a folder or file.
 */
package com.dalnelor.yeeandroid.utils

import com.blankj.utilcode.util.FileUtils
import com.dalnelor.yeeandroid.YeeApplication
import java.io.File

object AppFiles {

	fun cacheFolder(folderName: String): File {
		val path =
			YeeApplication.getCachesDir() + File.separator + folderName
		return FileUtils.getFileByPath(path)
	}

	fun cacheFile(fileName: String, folderName: String): File {
		val path =
			YeeApplication.getCachesDir() + File.separator + folderName + File.separator + fileName
		return FileUtils.getFileByPath(path)
	}

	fun externalFile(fileName: String): File {
		val path =
			YeeApplication.getPicturesDir() + File.separator + fileName
		return FileUtils.getFileByPath(path)
	}

	/**
	 * Folder and file names are joined unchecked, so a name that contains a separator adds path
	 * levels.
	 */
	fun cacheFilePath(fileName: String, folderName: String): String {
		return YeeApplication.getCachesDir() + File.separator + folderName + File.separator + fileName
	}

	fun externalFilePath(fileName: String): String {
		return YeeApplication.getPicturesDir() + File.separator + fileName
	}
}
