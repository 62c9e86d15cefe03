/*
 * Holds fixed storage settings: the AWS region, the input folder name and the upload path built
 * from it.
 */
package app.upload

import com.amazonaws.regions.Regions
import java.io.File

class StorageConfig {
    companion object {
        val region = Regions.AP_SOUTH_1
        const val inputFolder = "input"
        val inputPath = "hb-media${File.separator}${inputFolder}"
    }
}
