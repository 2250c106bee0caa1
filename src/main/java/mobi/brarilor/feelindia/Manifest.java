package mobi.brarilor.feelindia;

/**
 * Custom permission names declared by the app.
 */
public final class Manifest {
    public static final class permission {
        /**
         * Full name of the app's custom permission, prefixed by the package name.
         */
        public static final String MAPS_RECEIVE = "mobi.brarilor.feelindia.permission.MAPS_RECEIVE";
    }

}
