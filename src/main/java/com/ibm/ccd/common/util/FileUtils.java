package com.ibm.ccd.common.util;

import java.io.File;

/** Places under the supplier base directory, which the web server also serves at its web path. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The directory, created when missing, ending in a separator. */
    public static String getDirOffSupplierBase(int companyId, String dir) {
        // The layout base/companyId/dir must match getWebDirOffSupplierBase. mkdirs also creates
        // missing parents.
        File directory = new File(Configuration.getValue("supplier_base_dir"), companyId + File.separator + dir);
        directory.mkdirs();
        return directory.getAbsolutePath() + File.separator;
    }

    /** The same directory as a web path, ending in a slash. */
    public static String getWebDirOffSupplierBase(int companyId, String dir) {
        // A setting of "/x" with company 5 and dir "logs" gives "/x/5/logs/".
        return Configuration.getValue("supplier_base_web_path") + "/" + companyId + "/" + dir + "/";
    }
}
