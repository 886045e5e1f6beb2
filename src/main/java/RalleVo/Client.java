/*
 * Stores one received frame as a row of the server's frames table, with the logged-in user's id,
 * the given name and the receive time, and reports the outcome in the status panel. A user id of
 * zero or less counts as not logged in, and the frame is dropped before any connection is opened.
 */
package RalleVo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

// Sends a received frame to the telemetry server under the logged in user

public class Client {
    public static void Client(String frame, String name, Date time) {
        if (MenuBar.getUserid() <= 0) {
            StatusPanel.AppendStatus("Frame not sent: not logged in");
            return;
        }
        // Try-with-resources closes the statement and the connection on every path; the host comes
        // from the selected satellite and the schema from Settings.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://" + Main.satellite.getServerOne() + "/" + Settings.userdb, Settings.racheck_username, Settings.racheck_password);
             PreparedStatement stmt = con.prepareStatement("INSERT INTO `frames` (`userid`, `name`, `frame`, `received`) VALUES (?, ?, ?, ?)")) {
            stmt.setInt(1, MenuBar.getUserid());
            stmt.setString(2, name);
            stmt.setString(3, frame);
            stmt.setTimestamp(4, new Timestamp(time.getTime()));
            stmt.executeUpdate();
            StatusPanel.AppendStatus("Frame sent to the server");
        } catch (SQLException e) {
            // A failed connect or insert is only reported, not rethrown, so the caller never sees
            // the exception.
            StatusPanel.AppendStatus("Frame not sent: " + e.getMessage());
        }
    }
}
