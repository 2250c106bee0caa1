package mobi.brarilor.feelindia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
