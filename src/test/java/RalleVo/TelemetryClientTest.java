package RalleVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import demodulation.RawFrame;
import hashmap.DataJPanel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TelemetryClientTest {

    @BeforeEach
    void start() throws Exception {
        Gui.start();
    }

    /** The texts of the labels in the window's DataJPanels. */
    static List<String> panelTexts() {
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
    void wrongPasswordFailsAndCancelLeavesTheUserLoggedOut() throws Exception {
        Gui.dialogTexts.clear();
        Gui.saveLogin("wrong");
        JMenuBar bar = new MenuBar();
        assertEquals(-1, MenuBar.getUserid());
        assertTrue(Gui.dialogTexts.contains("Wrong username/password combination"));

        bar.getMenu(1).getItem(0).doClick();
        assertEquals(0, MenuBar.getUserid());
        assertTrue(Gui.dialogTexts.contains("You might not be logged into the system"));
    }

    @Test
    void framesOfD3XLengthReachTheServerWhileLoggedIn() throws Exception {
        RawFrame sent = Gui.frame(1792, 1);
        Main.generator.handleEvent(sent);
        assertEquals(Gui.userid + "\tTLM   \\0DFN3XT", Gui.sql("SELECT userid, name FROM telemetry.frames WHERE frame = '" + sent + "'"));

        RawFrame tooLong = Gui.frame(1800, 2);
        Main.generator.handleEvent(tooLong);
        MenuBar.userid = 0;
        String loggedOut = Gui.frame(1792, 3).toString();
        Client.Client(loggedOut, "D3X", new java.util.Date());
        assertEquals("", Gui.sql("SELECT id FROM telemetry.frames WHERE frame IN ('" + tooLong + "', '" + loggedOut + "')"));
    }
}
