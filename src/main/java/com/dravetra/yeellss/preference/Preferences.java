package com.dravetra.yeellss.preference;

public enum Preferences {

    AUTHORIZATION("AUTHORIZATION"),
    USER_UUID("USER_UUID"),
    ANONYMOUS("ANONYMOUS");

    private final String mName;

    /**
     * Constructor with value parameter
     *
     * @param name preference name
     */
    Preferences(final String name) {
        mName = name;
    }

    /**
     * This string is the key written to and read from storage, so changing it loses existing
     * values.
     */
    @Override
    public String toString() {
        return mName;
    }

}
