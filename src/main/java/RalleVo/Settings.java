package RalleVo;

// Version shown by the About dialog, and the telemetry server the client logs in to and sends frames to.

public class Settings {
    public static String version = "1.0";
    public static String releasedate = "12-12-2026";
    /**
     * Host part of the JDBC URL Client builds; userdb is the database name.
     */
    public static String serverOne = "localhost";
    public static String userdb = "telemetry";
    public static String racheck_username = "racheck";
    public static String racheck_password = "racheck";
}
