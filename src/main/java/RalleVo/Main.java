/*
 * Builds and shows the telemetry window and then starts audio reception. The window, the selected
 * satellite and the frame generator are static, so other classes and the tests reach them
 * directly. start_gui picks one or two layout files by the satellite's abbreviation and adds one
 * panel of labels per file, then the status and terminal panels. Only after the window is visible
 * does it hand the generator the window, the first layout's format and the default audio input
 * line.
 */
package RalleVo;

import demodulation.FrameGenerator;

import hashmap.DataFormat;
import hashmap.DataJFrame;
import hashmap.DataJLabel;
import hashmap.DataJPanel;
import hashmap.Variable;

import java.awt.GridLayout;
import java.util.ListIterator;

import javax.sound.sampled.AudioSystem;
import javax.swing.JFrame;

public class Main {
    /**
     * Replaced on every start_gui call, so readers always see the latest window.
     */
    public static DataJFrame frame;
    public static SelectSatellite satellite = new SelectSatellite();
    /**
     * Package-visible so the tests can feed it frames and audio directly.
     */
    static FrameGenerator generator = new FrameGenerator();

    public static void main(String[] args) {
        start_gui();
    }

    /**
     * Builds the main window for the selected satellite, one panel per layout file, and starts the
     * reception of its frames from the default audio input.
     */
    public static void start_gui() {
        frame = new DataJFrame();
        frame.setJMenuBar(new MenuBar());
        frame.setTitle("Telemetry client - " + SelectSatellite.abbrev);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLayout(new GridLayout(0, 2));

        // For example, abbrev DC3 gives lib/hashmap_DC3.txt; D3X is split over two files.
        String[] layouts = {"lib/hashmap_" + SelectSatellite.abbrev + ".txt"};
        if (SelectSatellite.abbrev.equals("D3X")) {
            layouts = new String[] {"lib/hashmap_D3X_1.txt", "lib/hashmap_D3X_2.txt"};
        }
        DataFormat dataFormat = null;
        for (String layout : layouts) {
            DataFormat format = new DataFormat(layout);
            // Only the first layout's format is kept for the generator, so for D3X it gets the
            // format of hashmap_D3X_1.txt.
            if (dataFormat == null) {
                dataFormat = format;
            }
            DataJPanel panel = new DataJPanel(380, 260, layout);
            ListIterator<Variable> it = format.getIterator();
            while (it.hasNext()) {
                String name = it.next().getName();
                DataJLabel label = new DataJLabel(name, name + ":", "");
                label.setText(name);
                panel.addLabel(label);
            }
            frame.add(panel);
        }
        frame.add(new StatusPanel());
        frame.add(new Terminal());
        frame.pack();
        frame.setVisible(true);

        // A missing or busy audio device is reported in the status panel, which already exists at
        // this point, and the window stays usable.
        try {
            generator.start_audio(frame, dataFormat, AudioSystem.getTargetDataLine(FrameGenerator.format));
        } catch (Exception e) {
            StatusPanel.AppendStatus("No audio input: " + e.getMessage());
        }
    }
}
