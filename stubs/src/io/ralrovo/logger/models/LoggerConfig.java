// Stand-in for the maker's io.ralrovo logger, which no registry serves here: which targets and line details are on.
package io.ralrovo.logger.models;

public class LoggerConfig {

    private boolean mConsole;
    private boolean mClassNames;
    private boolean mMethodNames;
    private boolean mLineNumbers;
    private RemoteConfig mRemoteConfig;
    private FileConfig mFileConfig;

    public LoggerConfig enableConsoleLogging() {
        mConsole = true;
        return this;
    }

    public LoggerConfig includeClassNames(boolean include) {
        mClassNames = include;
        return this;
    }

    public LoggerConfig includeMethodNames(boolean include) {
        mMethodNames = include;
        return this;
    }

    public LoggerConfig includeLineNumbers(boolean include) {
        mLineNumbers = include;
        return this;
    }

    public void updateRemoteLogging(RemoteConfig remoteConfig) {
        mRemoteConfig = remoteConfig;
    }

    public void updateFileLogging(FileConfig fileConfig) {
        mFileConfig = fileConfig;
    }

    public LoggerConfig disableRemoteLogging() {
        mRemoteConfig = null;
        return this;
    }

    public LoggerConfig disableFileLogging() {
        mFileConfig = null;
        return this;
    }

    public boolean isRemoteLoggingEnabled() {
        return mRemoteConfig != null;
    }

    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    public boolean isConsoleLoggingEnabled() {
        return mConsole;
    }

    public String prefix(StackTraceElement caller) {
        String className = caller.getClassName();
        String prefix = (mClassNames ? className.substring(className.lastIndexOf('.') + 1) : "")
                + (mMethodNames ? "." + caller.getMethodName() : "")
                + (mLineNumbers ? ":" + caller.getLineNumber() : "");
        return prefix.isEmpty() ? "" : "[" + prefix + "] ";
    }

    public void output(String line) {
        RemoteConfig remoteConfig = mRemoteConfig;
        FileConfig fileConfig = mFileConfig;
        if (remoteConfig != null) {
            remoteConfig.send(line);
        }
        if (fileConfig != null) {
            fileConfig.write(line);
        }
    }
}
