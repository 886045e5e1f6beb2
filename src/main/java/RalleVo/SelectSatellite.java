package RalleVo;

// Holds the selected satellite: its abbreviation picks the layout files, the saved login and the server.

public class SelectSatellite {
    /**
     * Read by start_gui, so set it before the window is rebuilt.
     */
    static String abbrev = "D3X";

    public static String getAbbrev() {
        return abbrev;
    }

    public String getServerOne() {
        return Settings.serverOne;
    }
}
