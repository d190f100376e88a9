package com.dalnelor.yeeandroid.utils

import com.dalnelor.yeeandroid.YeeApplication
import java.io.File

/** Answer snapshots live as files in the application's snapshot folder. */
object SnapshotStorage {
	fun getSnapshotPath(fileName: String): String = YeeApplication.getSnapshotDir() + File.separator + fileName
}
