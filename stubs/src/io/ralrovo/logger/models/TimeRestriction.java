// Stand-in for the maker's io.ralrovo logger, which no registry serves here: the period a log target stays on.
package io.ralrovo.logger.models;

public class TimeRestriction {

    private final Long mUntilMillis;
    private final boolean mUnlimited;

    public TimeRestriction(Long untilMillis, boolean unlimited) {
        mUntilMillis = untilMillis;
        mUnlimited = unlimited;
    }

    public boolean isActive() {
        return mUnlimited || (mUntilMillis != null && System.currentTimeMillis() < mUntilMillis);
    }
}
