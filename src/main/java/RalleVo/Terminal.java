/*
 * Shows received frame text in a wrapped, read-only area. The area is static, so AppendTerminal
 * works from anywhere and each new panel re-hosts the same area.
 */
package RalleVo;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

// Panel of the main window that shows the received frames

public class Terminal extends JPanel {
    static JTextArea area = new JTextArea();

    public Terminal() {
        super(new BorderLayout());
        setBorder(new TitledBorder("Terminal"));
        area.setEditable(false);
        area.setLineWrap(true);
        JScrollPane jsp = new JScrollPane(area);
        jsp.setPreferredSize(new Dimension(360, 240));
        add(jsp, BorderLayout.CENTER);
    }

    public static void AppendTerminal(String text) {
        // No newline is added, so callers supply their own line breaks.
        area.append(text);
    }
}
