package app.settings;

/**
 * The user's choices kept on the phone: first run, terms accepted and the analytics opt-in.
 */
public interface UserPreferences {
    boolean isFirstRun();

    void setFirstRun(boolean firstRun);

    boolean getTermsAccepted();

    void setTermsAccepted(boolean accepted);

    boolean getAnalyticsEnabled();

    void setAnalyticsEnabled(boolean enabled);

    default boolean isAnalyticsEnabled() {
        return getAnalyticsEnabled();
    }
}
