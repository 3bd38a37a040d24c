// Stand-in for the maker's io.ralrovo logger, which no registry serves here: appends lines to a log file.
package io.ralrovo.logger.models;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileConfig {

    private final File mFile;
    private final TimeRestriction mTimeRestriction;

    public FileConfig(String userName, String appName, TimeRestriction timeRestriction) {
        mFile = new File(System.getProperty("java.io.tmpdir"), appName + "-" + userName.replaceAll("\\W", "_") + ".log");
        mTimeRestriction = timeRestriction;
    }

    void write(String line) {
        if (!mTimeRestriction.isActive()) {
            return;
        }
        try (FileWriter writer = new FileWriter(mFile, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            android.util.Log.e("ralrovo", "file logging failed", e);
        }
    }
}
