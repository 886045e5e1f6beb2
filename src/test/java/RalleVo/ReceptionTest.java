/*
 * Checks reception against the running window: modulated audio is demodulated into frames that
 * reach the terminal, and decoded values reach the data panels and the status window. It also
 * checks that a frame with another header changes nothing and that the header's address is read as
 * a name. The window is started once for all tests, so the packet count and the terminal text
 * carry over, and tests compare against values read before they act.
 */
package RalleVo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import demodulation.FrameGenerator;
import demodulation.RawFrame;
import hashmap.DataFormat;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReceptionTest {

    @BeforeAll
    static void start() throws Exception {
        Gui.start();
    }

    @Test
    void audioOfTwoFramesIsDemodulatedIntoBoth() throws Exception {
        RawFrame first = Gui.frame(1792, 1234);
        // Value 4095 sets all twelve bits 120..131, and bits 1000..1005 give a run of six 1s, so
        // the audio needs bit stuffing that the demodulator must undo.
        RawFrame second = Gui.frame(1792, 4095, 215, 1000, 1001, 1002, 1003, 1004, 1005);
        Main.generator.start_audio(Main.frame, new DataFormat("lib/hashmap_D3X_1.txt"), Gui.line(Gui.modulate(first, second)));
        // Polls up to 200 times at 50 ms, about ten seconds, for the second frame, since it
        // arrives last.
        Gui.await(() -> Terminal.area.getText().contains(second.toString(true)));
        assertTrue(Terminal.area.getText().contains("Rawframe: " + first.toString(true) + "\n"));
        assertTrue(Terminal.area.getText().contains("Rawframe: " + second.toString(true) + "\n"));
    }

    @Test
    void framesOfBothLayoutsShowTheirValues() {
        int packets = StatusPanel.packets;
        Main.generator.handleEvent(Gui.frame(1792, 1234));
        // The first frame fills the first layout's labels and the second, with bit 215 set, fills
        // the second's; 1234 shows as 12.34 V and 310 as 3.1 V.
        Main.generator.handleEvent(Gui.frame(1792, 310, 215, 132, 144));
        assertEquals(packets + 2, StatusPanel.packets);
        assertEquals("Packets received: " + (packets + 2), StatusPanel.packetLabel.getText());
        assertTrue(Terminal.area.getText().endsWith("\n"));
        assertTrue(Terminal.area.getText().contains("Rawframe: " + Gui.HEADER + " "));
        List<String> labels = TelemetryClientTest.panelTexts();
        assertEquals("Battery voltage [V]:  12.34  ", labels.get(0));
        assertEquals("Bus voltage [V]:  3.1  ", labels.get(3));
        assertEquals("Bus current [mA]:  2048  ", labels.get(4));
        assertEquals("Battery temperature [C]:  0  ", labels.get(5));
    }

    @Test
    void statusWindowKeepsTheDeploymentSeenInTheOtherLayout() {
        // Clicks the first item of the third menu, so that MenuBar.labelArray holds the labels
        // checked below.
        Main.frame.getJMenuBar().getMenu(2).getItem(0).doClick();
        Main.generator.handleEvent(Gui.frame(1792, 0, 319));
        assertEquals("Antenna Y+: Deployed", MenuBar.labelArray[100].getText());
        // This frame leaves bit 319 clear, yet label 100 must still read Deployed, because a
        // deployment once seen is kept.
        Main.generator.handleEvent(Gui.frame(1792, 0, 215, 1384, 1680));
        assertEquals("Antenna Y+: Deployed", MenuBar.labelArray[100].getText());
        assertEquals("Sol. Panel X-: Undepl.", MenuBar.labelArray[93].getText());
        assertEquals("OBC1: ON", MenuBar.labelArray[0].getText());
        assertEquals("ITRX: Transceive", MenuBar.labelArray[58].getText());
    }

    @Test
    void frameWithAnotherHeaderChangesNothing() {
        RawFrame good = Gui.frame(1792, 1);
        // Flips bit 8, the first bit after the flag, so the header no longer matches HEADER.
        RawFrame other = new RawFrame("test", good.toString().substring(0, 8) + "1" + good.toString().substring(9));
        Main.generator.handleEvent(good);
        List<String> labels = TelemetryClientTest.panelTexts();
        String terminal = Terminal.area.getText();
        int packets = StatusPanel.packets;
        Main.generator.handleEvent(other);
        assertEquals(labels, TelemetryClientTest.panelTexts());
        assertEquals(terminal, Terminal.area.getText());
        assertEquals(packets, StatusPanel.packets);
    }

    @Test
    void recallNameReadsTheAddressOfTheHeader() {
        // The expected name contains a NUL character between its two parts, just as recallName
        // returns it.
        assertEquals("TLM   \0DFN3XT", new FrameGenerator().recallName(Gui.frame(1792, 0).toString()));
    }
}
