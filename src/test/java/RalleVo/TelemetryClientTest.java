/*
 * Checks login, menus and upload against a live server. Gui.start runs before each test and
 * rebuilds the window with a freshly saved good login, so a test that logs out or switches
 * satellite does not leak into the next. Login outcomes are read from the texts of the modal
 * dialogs that Gui answers, and server rows are read through Gui.sql.
 */
package RalleVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import demodulation.RawFrame;
import hashmap.DataJPanel;

import java.awt.Component;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TelemetryClientTest {

    @BeforeEach
    void start() throws Exception {
        Gui.start();
    }

    /** The texts of the labels in the window's DataJPanels. */
    static List<String> panelTexts() {
        // Only DataJPanels of the current content pane count, in window order, so the first
        // layout's labels come before the second's.
        List<String> texts = new ArrayList<>();
        for (Component c : Main.frame.getContentPane().getComponents()) {
            if (c instanceof DataJPanel) texts.addAll(Gui.texts((DataJPanel) c));
        }
        return texts;
    }

    @Test
    void startLogsInWithTheSavedLoginAndShowsTheLayouts() {
        assertEquals(Gui.userid, MenuBar.getUserid());
        assertTrue(Gui.dialogTexts.contains("You are logged now"));
        assertEquals(List.of("Battery voltage [V]", "Battery current [mA]", "OBC temperature [C]",
                "Bus voltage [V]", "Bus current [mA]", "Battery temperature [C]"), panelTexts());
        assertTrue(Main.frame.isVisible());
    }

    @Test
    void choosingASatelliteRebuildsTheWindowWithItsLayout() {
        JMenu options = Main.frame.getJMenuBar().getMenu(1);
        assertEquals("Settings", options.getItem(0).getText());
        // The third Options item selects DC3, and its single layout replaces the two D3X panels.
        options.getItem(2).doClick();
        assertEquals("DC3", SelectSatellite.getAbbrev());
        assertEquals(List.of("Battery voltage [V]", "Temperature [C]"), panelTexts());
    }

    @Test
    void aboutShowsVersionAndReleaseDate() {
        Gui.dialogTexts.clear();
        Main.frame.getJMenuBar().getMenu(0).getItem(0).doClick();
        String about = String.join("\n", Gui.dialogTexts);
        assertTrue(about.contains("Version " + Settings.version), about);
        assertTrue(about.contains("released " + Settings.releasedate), about);
    }

    @Test
    void wrongOrEmptySavedLoginAsksForTheLoginAndCancelLeavesTheUserLoggedOut() throws Exception {
        Gui.dialogTexts.clear();
        Gui.saveLogin("wrong");
        // Constructing a MenuBar runs the saved-login check again, and Gui collects the texts of
        // the dialogs it raises.
        new MenuBar();
        assertTrue(Gui.dialogTexts.contains("Wrong username/password combination"));
        assertEquals(0, MenuBar.getUserid());
        assertTrue(Gui.dialogTexts.contains("You might not be logged into the system"));

        Gui.dialogTexts.clear();
        Files.writeString(Path.of("Pass_D3X.dat"), "");
        // Clearing the cached credentials leaves the empty file as the only source.
        MenuBar.user = null;                    // as at the program's start
        MenuBar.password = null;
        new MenuBar();
        assertEquals(0, MenuBar.getUserid());
        assertTrue(Gui.dialogTexts.contains("You might not be logged into the system"));
    }

    @Test
    void loginInTheSettingsDialogIsSavedForItsOwnerOnly() throws Exception {
        Path saved = Path.of("Pass_D3X.dat");
        // Starting from world-readable permissions shows that saving the login narrows them to the
        // owner.
        Files.setPosixFilePermissions(saved, PosixFilePermissions.fromString("rw-r--r--"));
        // Zeroing the id leaves the login typed into the dialog as the only way to get it back.
        MenuBar.userid = 0;
        // With a password set, Gui types it into the dialog and presses save instead of cancel.
        Gui.password = "secret";
        try {
            Main.frame.getJMenuBar().getMenu(1).getItem(0).doClick();
        } finally {
            Gui.password = null;
        }
        assertEquals(Gui.userid, MenuBar.getUserid());
        assertEquals(Gui.user + ",secret\n", Files.readString(saved));
        assertEquals(PosixFilePermissions.fromString("rw-------"), Files.getPosixFilePermissions(saved));
    }

    @Test
    void framesOfD3XLengthReachTheServerWhileLoggedIn() throws Exception {
        RawFrame sent = Gui.frame(1792, 1);
        Main.generator.handleEvent(sent);
        // The mysql client in batch mode separates columns with a tab and prints the NUL in the
        // name as \0.
        assertEquals(Gui.userid + "\tTLM   \\0DFN3XT", Gui.sql("SELECT userid, name FROM telemetry.frames WHERE frame = '" + sent + "'"));

        // 1800 bits is not the D3X length of 1792, so this frame must get no row.
        RawFrame tooLong = Gui.frame(1800, 2);
        Main.generator.handleEvent(tooLong);
        MenuBar.userid = 0;
        String loggedOut = Gui.frame(1792, 3).toString();
        // With userid 0, Client returns before connecting, so neither frame gets a row and the
        // query prints nothing.
        Client.Client(loggedOut, "D3X", new java.util.Date());
        assertEquals("", Gui.sql("SELECT id FROM telemetry.frames WHERE frame IN ('" + tooLong + "', '" + loggedOut + "')"));
    }
}
