/*
 * Shows status messages and a count of received packets in a titled panel. The text area, the
 * label and the count are static, so any code can append or count through the static methods, even
 * before a panel is built. Each new panel re-hosts these same components.
 */
package RalleVo;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

// Panel of the main window with the status messages and the count of received packets

public class StatusPanel extends JPanel {
    static JTextArea area = new JTextArea();
    static JLabel packetLabel = new JLabel("Packets received: 0");
    static int packets = 0;

    public StatusPanel() {
        super(new BorderLayout());
        setBorder(new TitledBorder("Status"));
        area.setEditable(false);
        JScrollPane jsp = new JScrollPane(area);
        jsp.setPreferredSize(new Dimension(360, 220));
        add(jsp, BorderLayout.CENTER);
        add(packetLabel, BorderLayout.SOUTH);
    }

    public static void AppendStatus(String text) {
        area.append(text + "\n");
    }

    public static void updatePacketRX() {
        // The count only grows and the label is rebuilt from it, so the third call shows "Packets
        // received: 3".
        packets++;
        packetLabel.setText("Packets received: " + packets);
    }
}
