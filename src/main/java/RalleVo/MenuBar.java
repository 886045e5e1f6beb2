/*
 * Builds the application's menu bar and ties it to two other jobs: a login check against a MySQL
 * user table, and a satellite status window filled from decoded telemetry. The constructor creates
 * the File, Options and Status menus, loads saved credentials from a per-satellite
 * Pass_<abbrev>.dat file and calls login. While the resulting userid stays negative, it keeps
 * reopening the modal settings dialog; that dialog's save and cancel handlers, or exiting, are the
 * only ways out of the loop. The credentials and userid are static, so getUser, getPassword and
 * getUserid hand them to other classes. Opening the status window fills the static labelArray,
 * which updateSatelliteStatus then rewrites from FrameGenerator.statusValues once statusIsVisible
 * is true.
 */
package RalleVo;

import demodulation.FrameGenerator;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class MenuBar extends JMenuBar{ 
    /**
     * Scratch reference reused for every menu item the constructor builds; after construction it
     * simply points at the last item created.
     */
    JMenuItem item;
    /**
     * Starts as the File menu; the constructor reassigns it to each later menu before filling that
     * one, so it ends up holding the last menu built.
     */
    JMenu menu = new JMenu("File");
    /**
     * Credentials shared with the rest of the program through getUser and getPassword. They are
     * set from the saved file or from a successful save in the settings dialog, and being static
     * they outlive any single MenuBar.
     */
    static String user = null;
    static String password = null;
    /**
     * Result of the most recent login attempt, kept static so it persists across instances and can
     * be read through getUserid; what each sign means is listed just below.
     */
    static int userid = -2;
    //-2 not logged in yet, -1 wrong username/password combination, 0 connection failed or login cancelled, >0 login succesful
    JTextField usernameField;
    /**
     * Input widgets of the settings dialog, recreated each time it opens;
     * saveButtonActionPerformed reads them, so they always refer to the dialog opened most
     * recently.
     */
    JPasswordField passwordField;
    JButton saveButton;
    JButton cancelButton;
    JButton exitButton;
    /**
     * The settings dialog opened most recently; the save, cancel and exit handlers dispose this
     * reference, which is why giveSettingsDialog overwrites it on every call.
     */
    JDialog settingsdialog;
    /**
     * Holds the 109 value labels of the status window, indices 0 to 108, filled by
     * showStatusDialog and rewritten by updateSatelliteStatus. Each new status window replaces
     * every entry, so later updates go to the newest window only.
     */
    static JLabel[] labelArray = new JLabel[109];
    /**
     * Becomes true once a status window has been shown; updateSatelliteStatus does nothing while
     * it is false, which keeps it from touching labelArray before any label exists.
     */
    public static boolean statusIsVisible = false;
    /**
     * AWT button placed in the settings dialog; clicking it opens the account page in a browser
     * through urlButtonActionPerformed.
     */
    Button urlButton;
    TextField urlField;
    Label label1;
    Label msgLabel;

    /**
     * Every item gets its own MenuActionListener, which dispatches on the action command string,
     * so a new item needs only a unique command and a matching branch in actionPerformed.
     */
    public MenuBar(){                
        item = new JMenuItem("About DUDe");
        item.setActionCommand("about");
        item.addActionListener(new MenuActionListener());
        // The About and Exit items are added to the File menu in this order, and the File menu is
        // added to the bar first, making it index 0 in the bar.
        menu.add(item);
        item = new JMenuItem("Exit");
        item.setActionCommand("exit");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        add(menu);
        // Options must stay the second menu in the bar, with Settings as its first item, because
        // the forced-login loop at the end of the constructor reaches that item's listener through
        // getMenu(1).getItem(0).
        menu = new JMenu("Options");
        item = new JMenuItem("Settings");
        item.setActionCommand("settings");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        
        add(menu);            
        // This item gets no action command and no listener, so it acts only as a heading for the
        // indented satellite choices that follow it.
        item = new JMenuItem("Selection of the satellite");
        menu.add(item);
        // Each satellite choice carries a command whose handler stores a short abbreviation (DC3,
        // D3X or Q50); that abbreviation later picks the Pass_<abbrev>.dat credentials file.
        item = new JMenuItem("      Delfi-C3");
        item.setActionCommand("satelliteDC3");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        item = new JMenuItem("      Delfi-n3Xt");
        item.setActionCommand("satelliteD3X");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        item = new JMenuItem("      QB50 Constellation");
        item.setActionCommand("satelliteQ50");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        
        // Status menu with a single item that opens the status window; it becomes the third menu
        // in the bar.
        menu = new JMenu("Status");
        item = new JMenuItem("Satellite status");
        item.setActionCommand("status");
        item.addActionListener(new MenuActionListener());
        menu.add(item);
        add(menu);
        
        menu = new JMenu("Graphs");
        if (SelectSatellite.abbrev.equals("DC3")) {
            item = new JMenuItem("Show IV Curves");
            item.setActionCommand("curves");
            item.addActionListener(new MenuActionListener());
        }
        if (SelectSatellite.abbrev.equals("D3X")) {
            item = new JMenuItem("Graphics 1");
            item.setActionCommand("curves");
            item.addActionListener(new MenuActionListener());
            item = new JMenuItem("Graphics 2");
            item.setActionCommand("curves");
            item.addActionListener(new MenuActionListener());
            item = new JMenuItem("Graphics 3");
            item.setActionCommand("curves");
            item.addActionListener(new MenuActionListener());
        }
        if (SelectSatellite.abbrev.equals("Q50")) {
            item = new JMenuItem("Show IV Curves");
            item.setActionCommand("curves");
            item.addActionListener(new MenuActionListener());
        }
        
        // Credentials are kept per satellite in the working directory: with abbrev DC3 the file
        // looked for is Pass_DC3.dat.
        File f = new File("Pass_"+SelectSatellite.abbrev+".dat");
        if(f.exists()) {
            user = "";
            password = "";
            try (BufferedReader reader = new BufferedReader(new FileReader("Pass_"+SelectSatellite.abbrev+".dat"))) {
                String line;
                // Every line overwrites both values, so only the last line counts. The line
                // name,secret gives user name and password secret. A line with no comma, or one
                // like name, whose trailing empty part split drops, resets both to empty, and any
                // text after a second comma is ignored.
                while ((line = reader.readLine()) != null) {
                    String[] line_split = line.split(",");
                    if (line_split.length > 1) {
                        user = line_split[0];
                        password = line_split[1];
                    } else {
                        user = "";
                        password = "";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // login returns a positive id, -1 for a rejected pair, or 0 when the server cannot be
            // reached. Only -1 is negative among these, so an unreachable server skips the forced
            // dialog below.
            userid = login(user, password);
            if(userid < 0) {
                System.out.println("Saved login fail");
            }
        }
        else {
            System.out.println("No Saved login");
        }
        // The settings dialog is modal, so each call blocks until it is closed. The loop ends once
        // save stores a result of 0 or more, or cancel sets userid to 0; closing the window leaves
        // userid negative, so the dialog opens again.
        while(userid < 0) {    //Forces login if file not existing or login fails
            // The first listener registered on Options > Settings is the MenuActionListener
            // attached above. The cast relies on that registration order and on getMenu(1) being
            // the Options menu.
            MenuActionListener listener = (MenuActionListener) getMenu(1).getItem(0).getActionListeners()[0];
            listener.giveSettingsDialog();
        }
	}
            
    /**
     * Shared handler for all menu items; actionPerformed reads the clicked item's command and runs
     * each branch whose string matches. The dialog builders also live here, so the constructor can
     * reach giveSettingsDialog through a listener instance.
     */
    public class MenuActionListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            // The cast assumes the event source is a JMenuItem, which holds for every component
            // this class registers the listener on.
            String actioncommand = ((JMenuItem)actionEvent.getSource()).getActionCommand();
            if(actioncommand.equals("settings")) {
                StatusPanel.AppendStatus("settings");
                giveSettingsDialog(); 
            }
           
            // Logs to the status panel first, then opens the modal about box, which blocks this
            // handler until it is closed.
            if(actioncommand.equals("about")) {
                  StatusPanel.AppendStatus("about");
                  showAboutDialog();            
            }
            
            // abbrev is changed before Main.start_gui runs, so code called from there sees the
            // newly chosen satellite. The current main frame is only hidden, not disposed.
            if(actioncommand.equals("satelliteDC3")) {
                  StatusPanel.AppendStatus("New satellite selected");
                  SelectSatellite.abbrev = "DC3";
                  Main.frame.setVisible(false);
                  Main.start_gui();
            }
            
            if(actioncommand.equals("satelliteD3X")) {
                  StatusPanel.AppendStatus("New satellite selected");
                  SelectSatellite.abbrev = "D3X";
                  Main.frame.setVisible(false);
                  Main.start_gui();
            }
            
            if(actioncommand.equals("satelliteQ50")) {
                  StatusPanel.AppendStatus("New satellite selected");
                  SelectSatellite.abbrev = "Q50";
                  Main.frame.setVisible(false);
                  Main.start_gui();
            }
            
            // Ends the JVM immediately after logging to the status panel; nothing is written to
            // the credentials file on this path.
            if(actioncommand.equals("exit")) {
                  StatusPanel.AppendStatus("Exit");
                  System.exit(0);
           
            }
             // Each call opens a fresh status window and repoints labelArray at its labels;
             // earlier windows stay open but stop receiving updates.
             if(actioncommand.equals("status")) {
                  StatusPanel.AppendStatus("status");
                  showStatusDialog();                  
            } 
            
            if(actioncommand.equals("curves")) {
            }            

        }        
         
          
        /**
         * Builds a status window of labels at fixed pixel positions and stores each value label in
         * labelArray. The index order is the contract with updateSatelliteStatus, which writes the
         * same prefix text back with a value appended. A new JFrame is created on each call and
         * released when closed.
         */
        public void showStatusDialog() {
            JFrame statusdialog = new JFrame();
            statusdialog.setBounds(90, 75, 580, 599);
            statusdialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            statusdialog.setTitle("Satellite Status");
            // The first block has four columns at x 10, 147, 301 and 428. Each has a two-line bold
            // heading over eleven rows spaced 14 pixels apart from y 38, and every column lists
            // the same eleven subsystems in the same order.
            JLabel label = new JLabel("Subsystem");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(10,10,100,16);
            statusdialog.add(label);
            label = new JLabel("status");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(10,25,100,16);
            statusdialog.add(label);
            // Indices 0 to 10 hold the first column; the text set here is only a placeholder until
            // updateSatelliteStatus next runs.
            label = new JLabel();
            label.setText("OBC1:");
            label.setBounds(20,38,350,30);
            labelArray[0] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2:");
            label.setBounds(20,52,350,30);
            labelArray[1] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1:");
            label.setBounds(20,66,350,30);
            labelArray[2] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2:");
            label.setBounds(20,80,350,30);
            labelArray[3] = label;
            statusdialog.add(label); 
            label = new JLabel("DAB1:");
            label.setBounds(20,94,350,30);
            labelArray[4] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2:");
            label.setBounds(20,108,350,30);
            labelArray[5] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX:");
            label.setBounds(20,122,350,30);
            labelArray[6] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX:");
            label.setBounds(20,136,350,30);
            labelArray[7] = label;
            statusdialog.add(label);
            label = new JLabel("STX:");
            label.setBounds(20,150,350,30);
            labelArray[8] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS:");
            label.setBounds(20,164,350,30);
            labelArray[9] = label;
            statusdialog.add(label);
            label = new JLabel("SDM:");
            label.setBounds(20,178,350,30);
            labelArray[10] = label;
            statusdialog.add(label);
            
            // Second column: indices 11 to 21, in the same subsystem order as the first column.
            label = new JLabel("I2C Subsystem");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(147,10,105,16);
            statusdialog.add(label);
            label = new JLabel("watchdog");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(147,25,100,16);            
            statusdialog.add(label);
            label = new JLabel("OBC1: ");
            label.setBounds(157,38,350,30);
            labelArray[11] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2: ");
            label.setBounds(157,52,350,30);
            labelArray[12] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1: ");
            label.setBounds(157,66,350,30);
            labelArray[13] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2: ");
            label.setBounds(157,80,350,30); 
            labelArray[14] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1: ");
            label.setBounds(157,94,350,30);
            labelArray[15] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2: ");
            label.setBounds(157,108,350,30);
            labelArray[16] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX: ");
            label.setBounds(157,122,350,30);
            labelArray[17] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX: ");
            label.setBounds(157,136,350,30);
            labelArray[18] = label;
            statusdialog.add(label);
            label = new JLabel("STX: ");
            label.setBounds(157,150,350,30);
            labelArray[19] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS: ");
            label.setBounds(157,164,350,30);
            labelArray[20] = label;
            statusdialog.add(label);
            label = new JLabel("SDM: ");
            label.setBounds(157,178,350,30);
            labelArray[21] = label;
            statusdialog.add(label);
            
            // Third column: indices 22 to 32, again in the same order.
            label = new JLabel("I2C Internal");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(301,10,105,16);
            statusdialog.add(label);
            label = new JLabel("watchdog");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(301,25,100,16);            
            statusdialog.add(label);
            label = new JLabel("OBC1: ");
            label.setBounds(311,38,350,30);
            labelArray[22] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2: ");
            label.setBounds(311,52,350,30);
            labelArray[23] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1: ");
            label.setBounds(311,66,350,30);
            labelArray[24] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2: ");
            label.setBounds(311,80,350,30);
            labelArray[25] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1: ");
            label.setBounds(311,94,350,30);
            labelArray[26] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2: ");
            label.setBounds(311,108,350,30);
            labelArray[27] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX: ");
            label.setBounds(311,122,350,30);
            labelArray[28] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX: ");
            label.setBounds(311,136,350,30);
            labelArray[29] = label;
            statusdialog.add(label);
            label = new JLabel("STX: ");
            label.setBounds(311,150,350,30);
            labelArray[30] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS: ");
            label.setBounds(311,164,350,30);
            labelArray[31] = label;
            statusdialog.add(label);
            label = new JLabel("SDM: ");
            label.setBounds(311,178,350,30);
            labelArray[32] = label;
            statusdialog.add(label);
            
            // Fourth column: indices 33 to 43, which closes the first block at eleven rows times
            // four columns.
            label = new JLabel("Overcurrent");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(428,10,105,16);
            statusdialog.add(label);
            label = new JLabel("status");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(428,25,100,16); 
            statusdialog.add(label);
            label = new JLabel("OBC1: ");
            label.setBounds(438,38,350,30);
            labelArray[33] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2: ");
            label.setBounds(438,52,350,30); 
            labelArray[34] = label;
            statusdialog.add(label);
           label = new JLabel("ADCS1: ");
            label.setBounds(438,66,350,30); 
            labelArray[35] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2: ");
            label.setBounds(438,80,350,30); 
            labelArray[36] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1: ");
            label.setBounds(438,94,350,30); 
            labelArray[37] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2: ");
            label.setBounds(438,108,350,30); 
            labelArray[38] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX: ");
            label.setBounds(438,122,350,30);
            labelArray[39] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX: ");
            label.setBounds(438,136,350,30); 
            labelArray[40] = label;
            statusdialog.add(label);
            label = new JLabel("STX: ");
            label.setBounds(438,150,350,30);  
            labelArray[41] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS: ");
            label.setBounds(438,164,350,30); 
            labelArray[42] = label;
            statusdialog.add(label);
            label = new JLabel("SDM: ");
            label.setBounds(438,178,350,30); 
            labelArray[43] = label;
            statusdialog.add(label);
            
            // Separators are 470 pixels wide in the 580-pixel window and divide the sections
            // vertically: here at y 210, later at 316 and 478.
            JSeparator sep = new JSeparator();
            sep.setBounds(0, 210, 470, 1);
            statusdialog.add(sep);
            
            // Initialisation section, indices 44 to 60, spread over four columns. Rows are not
            // grouped as in the first block, so updateSatelliteStatus must address each of these
            // labels by exactly this index.
            label = new JLabel("Initialisation");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(10,215,105,16);
            statusdialog.add(label);
            label = new JLabel("OBC active: ");
            label.setBounds(20,228,350,30);
            labelArray[44] = label;
            statusdialog.add(label);
            label = new JLabel("OBC1: ");
            label.setBounds(20,242,350,30); 
            labelArray[45] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2: ");
            label.setBounds(20,256,350,30);  
            labelArray[46] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1: ");
            label.setBounds(20,270,350,30); 
            labelArray[47] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2: ");
            label.setBounds(20,284,350,30);  
            labelArray[48] = label;
            statusdialog.add(label);
            label = new JLabel("MTQ X: ");
            label.setBounds(157,228,350,30); 
            labelArray[49] = label;
            statusdialog.add(label);
            label = new JLabel("MTQ Y: ");
            label.setBounds(157,242,350,30);
            labelArray[50] = label;
            statusdialog.add(label);
            label = new JLabel("MTQ Z: ");
            label.setBounds(157,256,350,30); 
            labelArray[51] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS: ");
            label.setBounds(157,270,350,30); 
            labelArray[52] = label;
            statusdialog.add(label);
            label = new JLabel("G-EPS1: ");
            label.setBounds(311,228,350,30);
            labelArray[53] = label;
            statusdialog.add(label);
            label = new JLabel("G-EPS2: ");
            label.setBounds(311,242,350,30);
            labelArray[54] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1: ");
            label.setBounds(311,256,350,30); 
            labelArray[55] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2: ");
            label.setBounds(311,270,350,30);  
            labelArray[56] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX: ");
            label.setBounds(438,228,350,30);  
            labelArray[57] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX: ");
            label.setBounds(438,242,350,30);  
            labelArray[58] = label;
            statusdialog.add(label);
            label = new JLabel("STX: ");
            label.setBounds(438,256,350,30);  
            labelArray[59] = label;
            statusdialog.add(label);
            label = new JLabel("SDM: ");
            label.setBounds(438,270,350,30);  
            labelArray[60] = label;
            statusdialog.add(label);  
            
            sep = new JSeparator();
            sep.setBounds(0, 316, 470, 1);
            statusdialog.add(sep);
            
            // Communication section, indices 61 to 92, with eight rows per column starting at y
            // 334.
            label = new JLabel("Communication Status");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(10,321,205,16);
            statusdialog.add(label);
            label = new JLabel("OBC1-DSSB: ");
            label.setBounds(20,334,350,30);
            labelArray[61] = label;
            statusdialog.add(label);
            label = new JLabel("OBC2-DSSB: ");
            label.setBounds(20,348,350,30);
            labelArray[62] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1: ");
            label.setBounds(20,362,350,30); 
            labelArray[63] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS1-DSSB: ");
            label.setBounds(20,376,350,30);
            labelArray[64] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2: ");
            label.setBounds(20,390,350,30); 
            labelArray[65] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS2-DSSB: ");
            label.setBounds(20,404,350,30);  
            labelArray[66] = label;
            statusdialog.add(label);
            label = new JLabel("ADCS-MTQ: ");
            label.setBounds(20,418,350,30);
            labelArray[67] = label;
            statusdialog.add(label);
            label = new JLabel("G-EPS1: ");
            label.setBounds(20,432,350,30);
            labelArray[68] = label;
            statusdialog.add(label);
            label = new JLabel("G-EPS2: ");
            label.setBounds(157,334,350,30);
            labelArray[69] = label;
            statusdialog.add(label);
            label = new JLabel("BAT. 1&2: ");
            label.setBounds(157,348,350,30);
            labelArray[70] = label;
            statusdialog.add(label);
            label = new JLabel("BAT. 3&4: ");
            label.setBounds(157,362,350,30); 
            labelArray[71] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1: ");
            label.setBounds(157,376,350,30);
            labelArray[72] = label;
            statusdialog.add(label);
            label = new JLabel("DAB1-DSSB: ");
            label.setBounds(157,390,350,30);
            labelArray[73] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2: ");
            label.setBounds(157,404,350,30); 
            labelArray[74] = label;
            statusdialog.add(label);
            label = new JLabel("DAB2-DSSB: ");
            label.setBounds(157,418,350,30);  
            labelArray[75] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX-IMC: ");
            label.setBounds(157,432,350,30); 
            labelArray[76] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX-ITC: ");
            label.setBounds(311,334,350,30); 
            labelArray[77] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX-DSSB: ");
            label.setBounds(311,348,350,30); 
            labelArray[78] = label;
            statusdialog.add(label);
            label = new JLabel("ITRX-TP: "); 
            label.setBounds(311,362,350,30); 
            labelArray[79] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX-IMC: ");
            label.setBounds(311,376,350,30);
            labelArray[80] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX-ITC: ");
            label.setBounds(311,390,350,30); 
            labelArray[81] = label;
            statusdialog.add(label);
            label = new JLabel("PTRX-DSSB: ");
            label.setBounds(311,404,350,30); 
            labelArray[82] = label;
            statusdialog.add(label);
            label = new JLabel("STX: ");
            label.setBounds(311,418,350,30);  
            labelArray[83] = label;
            statusdialog.add(label);
            label = new JLabel("SXT-DSSB: ");
            label.setBounds(311,432,350,30);  
            labelArray[84] = label;
            statusdialog.add(label);
            label = new JLabel("SDM: ");
            label.setBounds(438,334,350,30);   
            labelArray[85] = label;
            statusdialog.add(label);
            label = new JLabel("SDM-DSSB: "); 
            label.setBounds(438,348,350,30);
            labelArray[86] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS: ");
            label.setBounds(438,362,350,30);  
            labelArray[87] = label;
            statusdialog.add(label);
            label = new JLabel("T3uPS-DSSB: "); 
            label.setBounds(438,376,350,30);  
            labelArray[88] = label;
            statusdialog.add(label);
            label = new JLabel("T-STS X-: ");  
            label.setBounds(438,390,350,30);  
            labelArray[89] = label;
            statusdialog.add(label);
            label = new JLabel("T-STS X+: ");  
            label.setBounds(438,404,350,30);  
            labelArray[90] = label;
            statusdialog.add(label);
            label = new JLabel("T-STS Y-: ");  
            label.setBounds(438,418,350,30);  
            labelArray[91] = label;
            statusdialog.add(label);
            label = new JLabel("T-STS Y+:");  
            label.setBounds(438,432,350,30);  
            labelArray[92] = label;
            statusdialog.add(label);
            
            sep = new JSeparator();
            sep.setBounds(0, 478, 470, 1);
            statusdialog.add(sep);
            
            // Deployment section: solar panels at indices 93 to 96 and antennas at 97 to 100.
            label = new JLabel("Deployment Status");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(10,483,205,16);
            statusdialog.add(label);
            label = new JLabel("Sol. Panel X-: "); 
            label.setBounds(18,496,350,30);
            labelArray[93] = label;
            statusdialog.add(label);
            label = new JLabel("Sol. Panel X+: ");  
            label.setBounds(18,510,350,30);  
            labelArray[94] = label;
            statusdialog.add(label);
            label = new JLabel("Sol. Panel Y-: "); 
            label.setBounds(18,524,350,30);   
            labelArray[95] = label;
            statusdialog.add(label);
            label = new JLabel("Sol. Panel Y+: ");
            label.setBounds(18,538,350,30);  
            labelArray[96] = label;
            statusdialog.add(label);
            label = new JLabel("Antenna X-: ");  
            label.setBounds(157,496,350,30); 
            labelArray[97] = label;
            statusdialog.add(label);
            label = new JLabel("Antenna X+: ");  
            label.setBounds(157,510,350,30); 
            labelArray[98] = label;
            statusdialog.add(label);
            label = new JLabel("Antenna Y-: "); 
            label.setBounds(157,524,350,30);
            labelArray[99] = label;
            statusdialog.add(label);
            label = new JLabel("Antenna Y+: ");
            label. setBounds(157,538,350,30); 
            labelArray[100] = label;
            statusdialog.add(label);
            // Solar panel power section, indices 101 to 108, which fill the last slots of the
            // 109-entry array.
            label = new JLabel("Power Status Solar Panels");
            label.setFont(new Font("Verdana Plain",Font.BOLD,14));
            label.setBounds(301,483,205,16);
            statusdialog.add(label);
            label = new JLabel("SP X+Z+: ");
            label.setBounds(311,496,350,30); 
            labelArray[101] = label;
            statusdialog.add(label);
            label = new JLabel("SP X+Z-: "); 
            label.setBounds(311,510,350,30); 
            labelArray[102] = label;
            statusdialog.add(label);
            label = new JLabel("SP X-Z+: "); 
            label.setBounds(311,524,350,30); 
            labelArray[103] = label;
            statusdialog.add(label);
            label = new JLabel("SP X-Z-: ");  
            label.setBounds(311,538,350,30); 
            labelArray[104] = label;
            statusdialog.add(label);
            label = new JLabel("SP Y+Z+: "); 
            label.setBounds(438,496,350,30); 
            labelArray[105] = label;
            statusdialog.add(label);
            label = new JLabel("SP Y+Z-: ");
            label.setBounds(438,510,350,30); 
            labelArray[106] = label;
            statusdialog.add(label);
            label = new JLabel("SP Y-Z+: "); 
            label.setBounds(438,524,350,30); 
            labelArray[107] = label;
            statusdialog.add(label);
            label = new JLabel("SP Y-Z-: "); 
            label.setBounds(438,538,350,30); 
            labelArray[108] = label;
            statusdialog.add(label);
            
            // The empty label added last is the one the frame's default BorderLayout stretches
            // over the centre; the labels added before it keep the bounds set on them.
            statusdialog.add(new JLabel());
            statusdialog.setResizable(false);
            statusdialog.setVisible(true);
            // Set only after the window is shown and every labelArray slot is filled, so from here
            // on an update never meets an empty slot.
            statusIsVisible = true;
        }//end of status dialog
         /**
          * Modal about box, so setVisible blocks until it is closed. The version and release date
          * are read from Settings each time the box opens.
          */
         private void showAboutDialog() {
            JDialog aboutdialog = new JDialog();
            aboutdialog.setBounds(200, 200, 300, 350);
            // Modality makes the caller wait here, so the menu handler returns only after the user
            // dismisses the box.
            aboutdialog.setModal(true);
            aboutdialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);  
            aboutdialog.setTitle("About DUDe");
            ImageIcon logo = new ImageIcon("lib/Logo_TUDelft.jpg");  
            JLabel label = new JLabel(logo);
            label.setBounds(25, 10, 250, 100);
            aboutdialog.add(label);
            
            JSeparator sep = new JSeparator();
            sep.setBounds(0, 110, 300, 1);
            aboutdialog.add(sep);
             
            label = new JLabel("DUDe telemetry client");
            label.setBounds(0, 110, 300, 40);
            label.setHorizontalAlignment(JLabel.CENTER);
            label.setVerticalAlignment(JLabel.CENTER);
            label.setFont(new Font("Verdana Plain",Font.BOLD,25));
            aboutdialog.add(label);
            
            label = new JLabel("Version "+Settings.version);
            label.setFont(new Font("Verdana Plain",Font.PLAIN,12));
            label.setBounds(0, 150, 300, 20);
            label.setHorizontalAlignment(JLabel.CENTER);
            aboutdialog.add(label);
            
            label = new JLabel("released "+Settings.releasedate);
            label.setFont(new Font("Verdana Plain",Font.PLAIN,12));
            label.setBounds(0, 170, 300, 20);
            label.setHorizontalAlignment(JLabel.CENTER);
            aboutdialog.add(label);
            
            sep = new JSeparator();
            sep.setBounds(0, 195, 300, 1);
            aboutdialog.add(sep);
             
            // HTML content lets the JLabel wrap the long notice inside its 250-pixel width instead
            // of cutting it off on one line.
            label = new JLabel("<html>&nbsp;Northwind Space Institute ©2013 . All rights reserved. "
                    + "This software may be used as telemetry client for Delfi-n3Xt. Other use is not permitted,"
                    + " except with prior and express written permission of Northwind Space Institute.</html>");
            label.setFont(new Font("Verdana Plain",Font.PLAIN,12));
            label.setVerticalAlignment(JLabel.TOP);
            label.setBounds(25,215,250,120);
            aboutdialog.add(label);
            
            // Same arrangement as the status window: the final empty label takes the centre slot,
            // so the others keep their bounds.
            aboutdialog.add(new JLabel());
            aboutdialog.setResizable(false);
            aboutdialog.setVisible(true);            
        }   
      
        
        /**
         * Opens a modal login dialog and blocks until it is disposed by save, cancel or the close
         * button, or until exit ends the program. It rebuilds every widget on each call and
         * replaces the instance fields, so the button handlers read only the latest dialog.
         */
        private void giveSettingsDialog() {
            //used setLayout of JDialog
            settingsdialog = new JDialog();
            settingsdialog.setModal(true);
            settingsdialog.setBounds(100, 200, 242, 275);
            settingsdialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);  
            settingsdialog.setTitle("Settings for DUDe");
            // Closing the window disposes both the dialog and its owner but leaves userid alone,
            // so during the constructor's loop a negative userid brings the dialog straight back.
            settingsdialog.addWindowListener(
            new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent we) {
                    settingsdialog.dispose();
                    settingsdialog.getOwner().dispose();
                }
            });
            // With BorderLayout, only the last plain add fills the centre, so the widgets below
            // stay at their setBounds positions; the empty label added at the end takes that
            // centre role.
            settingsdialog.setLayout(new BorderLayout());
            
            JLabel label = new JLabel("Username ");
            label.setBounds(20, 20, 80, 20);
            settingsdialog.add(label);
            
            label = new JLabel("Password");
            label.setBounds(20, 60, 80, 20);
            settingsdialog.add(label);
            
            label = new JLabel("You can create your account at:");
            label.setBounds(20, 90, 200, 20);
            settingsdialog.add(label);
            
            // Adding the button to the dialog right after adding it to the menu bar moves it,
            // since an AWT component has only one parent; it ends up in the dialog.
            urlButton = new Button("http://satellite-portal.example/");
            MenuBar.this.add(urlButton);
            urlButton.setBounds(20, 110, 200, 20);
            settingsdialog.add(urlButton);
            
            urlButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    urlButtonActionPerformed(e);
                }
            }); 
            
            // Prefilled with the stored user name, while the password field always starts empty,
            // so saving requires typing the password again.
            usernameField = new JTextField(user);
            usernameField.setBounds(130, 20, 90, 20);
            settingsdialog.add(usernameField);
            
            passwordField = new JPasswordField();
            passwordField.setBounds(130, 60, 90, 20);
            settingsdialog.add(passwordField);
            
            
            JSeparator sep = new JSeparator();
            sep.setBounds(0, 140, 232, 1);
            settingsdialog.add(sep);
            
            // Save logs in first and writes the file only when the attempt is not rejected; see
            // saveButtonActionPerformed.
            saveButton = new JButton("save");
            saveButton.setBounds(20, 150, 75, 30);
            settingsdialog.add(saveButton);
            saveButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    saveButtonActionPerformed(e);
                }
            }); 
            
            // Cancel closes the dialog without checking the fields; see
            // cancelButtonActionPerformed for its effect on userid.
            cancelButton = new JButton("cancel");
            cancelButton.setBounds(130, 150, 90, 30);
            settingsdialog.add(cancelButton);
            cancelButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    cancelButtonActionPerformed(e);
                }
            });
            
            // Exit ends the whole program from inside the dialog, which is the one way out of the
            // forced-login loop without a login result.
            exitButton = new JButton("exit DUDe");
            exitButton.setBounds(60, 200, 115, 30);
            settingsdialog.add(exitButton);
            exitButton.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    exitButtonActionPerformed(e);
                }
            });
            settingsdialog.add(new JLabel());
            // Because the dialog is modal, this call returns only after one of the handlers or the
            // close button disposes it.
            settingsdialog.setVisible(true);            
        }        
    }
    /**
     * Static accessors give other classes the credentials and id from the latest login; user and
     * password stay null until a saved file or a successful save sets them.
     */
    public static String getUser() {
        return user;
    }
    public static String getPassword() {
        return password;
    }
    
    /**
     * Disposes the dialog, then stops the JVM with status 0; nothing is saved.
     */
    private void exitButtonActionPerformed(ActionEvent e) {
        settingsdialog.dispose();
        System.exit(0);
    }
    
    /**
     * Opens the account page in the system browser where java.awt.Desktop is supported; otherwise
     * the click does nothing, and browse or URI errors are only printed.
     */
    private void urlButtonActionPerformed(ActionEvent e) {
        if(Desktop.isDesktopSupported())
        {
            Desktop desktop = Desktop.getDesktop();
            try {
              URI uri = new URI("http://satellite-portal.example/");
              desktop.browse(uri);
            } catch (IOException ex) {
              ex.printStackTrace();
            } catch (URISyntaxException ex) {
              ex.printStackTrace();
            }
        }
    }
    
    /**
     * Setting a negative userid to 0 marks the login as cancelled and ends the constructor's
     * forced-login loop, while a positive id from an earlier login is kept. The warning appears in
     * both cases before the dialog closes.
     */
    private void cancelButtonActionPerformed(ActionEvent e) {
        if(userid < 0) {
            userid = 0;
        }
        JOptionPane.showMessageDialog(this, "You might not be logged into the system",
        "Warning",JOptionPane.WARNING_MESSAGE);
        // Disposing releases the modal wait in giveSettingsDialog, so the constructor's loop can
        // test userid again.
        settingsdialog.dispose(); 
    }
    
    /**
     * Checks the typed pair against the server and, when login returns 0 or more, writes it as one
     * line name,password to the satellite's Pass file, where the constructor's reader looks next
     * time. A result of -1 changes nothing and leaves the dialog open for another try.
     */
    private void saveButtonActionPerformed(ActionEvent e) {
        PrintWriter outputStream = null;
        // getPassword returns a char array; it is turned into a String because both login and the
        // file write take text.
        String pass = new String(passwordField.getPassword());
        int useridtmp = login(usernameField.getText(), pass);
        System.out.println(useridtmp);
        // A result of 0, an unreachable server, also passes this test, so the pair is saved and
        // the dialog closes without a confirmed id.
        if(useridtmp > -1) {
            try {
                File passFile = new File("Pass_"+SelectSatellite.abbrev+".dat");
                // createNewFile does nothing if the file already exists; the FileWriter below then
                // truncates it and writes the new line.
                passFile.createNewFile();
                // The file holds the password, so only its owner may read or write it
                passFile.setReadable(false, false);
                passFile.setWritable(false, false);
                // The order matters: access is first cleared for everyone, then granted back to
                // the owner alone.
                passFile.setReadable(true, true);
                passFile.setWritable(true, true);
                outputStream = new PrintWriter(new FileWriter(passFile));
                outputStream.println(usernameField.getText()+","+pass);
            }
            catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                // Closing flushes the PrintWriter; without it the line could stay in the buffer
                // and the file could remain empty.
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            // The shared fields are updated even if writing the file failed, so this session
            // counts as logged in while the next start may find no saved login.
            user = usernameField.getText();
            password = pass;
            userid = useridtmp;
            settingsdialog.dispose();
        }
    }
    
    public static int getUserid() {
        return userid;
    }
    
    /**
     * Returns the row id of the matching account, -1 when no row matches, or 0 when the database
     * cannot be reached; if MD5, SHA-1 or the JDBC driver class is missing, the program ends. The
     * password itself is never sent: a hash is computed locally and the database compares it with
     * one built from each row.
     */
    private int login(String username,String pass) {
        MessageDigest sha1;
        MessageDigest md5;
        String md5_pass = "";
        Connection con = null;
        try {
            // The password becomes md5(hex(md5(password))), each hex string lowercase and 32
            // digits. getBytes() without a charset uses the platform default, so for non-ASCII
            // text the hash depends on that encoding.
            md5 = MessageDigest.getInstance("MD5");
            md5.update(pass.getBytes(), 0, pass.getBytes().length);
            BigInteger i = new BigInteger(1,md5.digest());
            md5.reset();
            // %032X pads with leading zeros. A digest starting with byte 0x00 gives a BigInteger
            // with at most 30 hex digits, and the padding restores all 32, so every digest yields
            // exactly 32 characters before it is hashed again.
            md5.update(String.format("%1$032X", i).toLowerCase().getBytes(), 0, String.format("%1$032X", i).getBytes().length);
            i = new BigInteger(1,md5.digest());
            md5.reset();
            md5_pass = String.format("%1$032X", i).toLowerCase();
        }catch(NoSuchAlgorithmException ex) {
            JOptionPane.showMessageDialog(this, "NoSuchAlgorithmException, EXITING",
                "Warning",JOptionPane.WARNING_MESSAGE);
            System.out.println("NoSuchAlgorithmException, EXITING");
            System.exit(0);
        }
        try{
            // The MySQL JDBC driver class is loaded by name so DriverManager can find it. The
            // server host comes from Main.satellite, and the database name and account come from
            // Settings.
            sha1 = MessageDigest.getInstance("SHA-1");
            Class.forName("com.mysql.jdbc.Driver");
            System.out.println("Attempting to connect to server \"jdbc:mysql://" + Main.satellite.getServerOne() + "/" + Settings.userdb + "\"");
            con = DriverManager.getConnection("jdbc:mysql://" + Main.satellite.getServerOne() + "/" + Settings.userdb, Settings.racheck_username, Settings.racheck_password);
            System.out.println("Connected to server");
            Statement stmt = con.createStatement();
            // Queries give up after 5 seconds; a timeout is raised as an SQLException and is
            // therefore handled like a failed connection.
            stmt.setQueryTimeout(5);
            
            BigInteger i;
            // The probe is sha1(username + doubleMd5), 40 lowercase hex digits after padding. That
            // matches the form of MySQL's SHA1() result, which the query computes for each row
            // from the username followed by the password column.
            sha1.update((username+md5_pass).getBytes(), 0, (username+md5_pass).getBytes().length);
            i = new BigInteger(1,sha1.digest());
            sha1.reset();
            String where = String.format("%1$040X", i).toLowerCase();
            
            // A row matches only when its password column holds exactly the double-MD5 text built
            // above for the same user name.
            ResultSet rs = stmt.executeQuery("SELECT * FROM `radio_amateurs` WHERE SHA1(CONCAT(`username`, `password`)) = '"+where+"'");
            System.out.println("Verifying username/password combination");
            // next() leaves the cursor on the first match if there is one; getRow() is 0 when
            // there is no current row, which selects the -1 branch.
            rs.next();
            if(rs.getRow() > 0) {
                System.out.println("Now logged in as "+username+", userid " + rs.getInt("id"));
                JOptionPane.showMessageDialog(this, "You are logged now",
                "Warning",JOptionPane.WARNING_MESSAGE);
                return rs.getInt("id");
            } else {
                System.out.println("Wrong username/password combination");
                JOptionPane.showMessageDialog(this, "Wrong username/password combination",
                "Congratulations!",JOptionPane.WARNING_MESSAGE);
                return -1;
            }
        }catch(SQLException e){
            JOptionPane.showMessageDialog(this, "CONNECTION TO SERVER FAILED",
            "Warning",JOptionPane.WARNING_MESSAGE);
            System.out.println("CONNECTION TO SERVER FAILED"); 
            return 0;
        }catch(ClassNotFoundException e){
            JOptionPane.showMessageDialog(this, "ClassNotFoundException, EXITING",
                "Warning",JOptionPane.WARNING_MESSAGE);
            System.out.println("ClassNotFoundException, EXITING"); 
                        System.exit(0);
        }catch(NoSuchAlgorithmException e){
            JOptionPane.showMessageDialog(this, "NoSuchAlgorithmException, EXITING",
            "Warning",JOptionPane.WARNING_MESSAGE);
            System.out.println("NoSuchAlgorithmException, EXITING");
            System.exit(0);
        }finally{
            try{ if(con != null) con.close(); }catch(SQLException e){}
        }
        // Java requires a return after the try; every branch that gets this far has already called
        // System.exit.
        return -1;
    }
        
        /**
         * Refreshes every status label from FrameGenerator.statusValues, keeping each label's
         * prefix and appending the new value. Each label index is paired with a fixed argument,
         * and these pairs must match the layout in showStatusDialog. Nothing happens until a
         * status window has been opened at least once.
         */
        public static void updateSatelliteStatus() {
            if(statusIsVisible) {
                // First column: the argument grows by 24 per row, from 1384 for index 0 to 1624
                // for index 10.
                labelArray[0].setText("OBC1: " + FrameGenerator.statusValues(1384));
                labelArray[0].repaint();
                labelArray[1].setText("OBC2: " + FrameGenerator.statusValues(1408));
                labelArray[1].repaint();
                labelArray[2].setText("ADCS1: " + FrameGenerator.statusValues(1432));
                labelArray[2].repaint();
                labelArray[3].setText("ADCS2: " + FrameGenerator.statusValues(1456)); 
                labelArray[3].repaint();
                labelArray[4].setText("DAB1: " + FrameGenerator.statusValues(1480));
                labelArray[4].repaint();
                labelArray[5].setText("DAB2: " + FrameGenerator.statusValues(1504));
                labelArray[5].repaint();
                labelArray[6].setText("PTRX: " + FrameGenerator.statusValues(1528));
                labelArray[6].repaint();
                labelArray[7].setText("ITRX: " + FrameGenerator.statusValues(1552));
                labelArray[7].repaint();
                labelArray[8].setText("STX: " + FrameGenerator.statusValues(1576));
                labelArray[8].repaint();
                labelArray[9].setText("T3uPS: " + FrameGenerator.statusValues(1600));
                labelArray[9].repaint();
                labelArray[10].setText("SDM: " + FrameGenerator.statusValues(1624));
                labelArray[10].repaint();

                // The next three columns reuse the first column's arguments plus 1, 2 or 3. For
                // example, index 11 takes 1385, index 22 takes 1386 and index 33 takes 1387, one
                // more each time for the same row.
                labelArray[11].setText("OBC1: " + FrameGenerator.statusValues(1385));
                labelArray[11].repaint();
                labelArray[12].setText("OBC2: " + FrameGenerator.statusValues(1409));
                labelArray[12].repaint();
                labelArray[13].setText("ADCS1: " + FrameGenerator.statusValues(1433));
                labelArray[13].repaint();
                labelArray[14].setText("ADCS2: " + FrameGenerator.statusValues(1457)); 
                labelArray[14].repaint();
                labelArray[15].setText("DAB1: " + FrameGenerator.statusValues(1481));
                labelArray[15].repaint();
                labelArray[16].setText("DAB2: " + FrameGenerator.statusValues(1505));
                labelArray[16].repaint();
                labelArray[17].setText("PTRX: " + FrameGenerator.statusValues(1529));
                labelArray[17].repaint();
                labelArray[18].setText("ITRX: " + FrameGenerator.statusValues(1553));
                labelArray[18].repaint();
                labelArray[19].setText("STX: " + FrameGenerator.statusValues(1577));
                labelArray[19].repaint();
                labelArray[20].setText("T3uPS: " + FrameGenerator.statusValues(1601));
                labelArray[20].repaint();
                labelArray[21].setText("SDM: " + FrameGenerator.statusValues(1625));
                labelArray[21].repaint();

                // Third column: first-column argument plus 2, so index 32 takes 1626.
                labelArray[22].setText("OBC1: " + FrameGenerator.statusValues(1386));
                labelArray[22].repaint();
                labelArray[23].setText("OBC2: " + FrameGenerator.statusValues(1410));
                labelArray[23].repaint();
                labelArray[24].setText("ADCS1: " + FrameGenerator.statusValues(1434));
                labelArray[24].repaint();
                labelArray[25].setText("ADCS2: " + FrameGenerator.statusValues(1458)); 
                labelArray[25].repaint();
                labelArray[26].setText("DAB1: " + FrameGenerator.statusValues(1482));
                labelArray[26].repaint();
                labelArray[27].setText("DAB2: " + FrameGenerator.statusValues(1506));
                labelArray[27].repaint();
                labelArray[28].setText("PTRX: " + FrameGenerator.statusValues(1530));
                labelArray[28].repaint();
                labelArray[29].setText("ITRX: " + FrameGenerator.statusValues(1554));
                labelArray[29].repaint();
                labelArray[30].setText("STX: " + FrameGenerator.statusValues(1578));
                labelArray[30].repaint();
                labelArray[31].setText("T3uPS: " + FrameGenerator.statusValues(1602));
                labelArray[31].repaint();
                labelArray[32].setText("SDM: " + FrameGenerator.statusValues(1626));
                labelArray[32].repaint();

                // Fourth column: first-column argument plus 3, so index 43 takes 1627.
                labelArray[33].setText("OBC1: " + FrameGenerator.statusValues(1387));
                labelArray[33].repaint();
                labelArray[34].setText("OBC2: " + FrameGenerator.statusValues(1411));
                labelArray[34].repaint();
                labelArray[35].setText("ADCS1: " + FrameGenerator.statusValues(1435));
                labelArray[35].repaint();
                labelArray[36].setText("ADCS2: " + FrameGenerator.statusValues(1459)); 
                labelArray[36].repaint();
                labelArray[37].setText("DAB1: " + FrameGenerator.statusValues(1483));
                labelArray[37].repaint();
                labelArray[38].setText("DAB2: " + FrameGenerator.statusValues(1507));
                labelArray[38].repaint();
                labelArray[39].setText("PTRX: " + FrameGenerator.statusValues(1531));
                labelArray[39].repaint();
                labelArray[40].setText("ITRX: " + FrameGenerator.statusValues(1555));
                labelArray[40].repaint();
                labelArray[41].setText("STX: " + FrameGenerator.statusValues(1579));
                labelArray[41].repaint();
                labelArray[42].setText("T3uPS: " + FrameGenerator.statusValues(1603));
                labelArray[42].repaint();
                labelArray[43].setText("SDM: " + FrameGenerator.statusValues(1627));
                labelArray[43].repaint();


                // Initialisation labels take arguments between 1664 and 1687, not in label order:
                // PTRX at index 57 takes 1682 while ITRX at index 58 takes 1680.
                labelArray[44].setText("OBC active: " + FrameGenerator.statusValues(1664));
                labelArray[44].repaint();
                labelArray[45].setText("OBC1: " + FrameGenerator.statusValues(1665));
                labelArray[45].repaint();
                labelArray[46].setText("OBC2: " + FrameGenerator.statusValues(1668));
                labelArray[46].repaint();
                labelArray[47].setText("ADCS1: " + FrameGenerator.statusValues(1671));
                labelArray[47].repaint();
                labelArray[48].setText("ADCS2: " + FrameGenerator.statusValues(1672)); 
                labelArray[48].repaint();
                labelArray[49].setText("MTQ X: " + FrameGenerator.statusValues(1673));
                labelArray[49].repaint();
                labelArray[50].setText("MTQ Y: " + FrameGenerator.statusValues(1674));
                labelArray[50].repaint();
                labelArray[51].setText("MTQ Z: " + FrameGenerator.statusValues(1675));
                labelArray[51].repaint();
                labelArray[52].setText("T3uPS: " + FrameGenerator.statusValues(1686));
                labelArray[52].repaint();
                labelArray[53].setText("G-EPS1: " + FrameGenerator.statusValues(1676));
                labelArray[53].repaint();
                labelArray[54].setText("G-EPS2: " + FrameGenerator.statusValues(1677));
                labelArray[54].repaint();
                labelArray[55].setText("DAB1: " + FrameGenerator.statusValues(1678));
                labelArray[55].repaint();
                labelArray[56].setText("DAB2: " + FrameGenerator.statusValues(1679));
                labelArray[56].repaint();
                labelArray[57].setText("PTRX: " + FrameGenerator.statusValues(1682));
                labelArray[57].repaint();
                labelArray[58].setText("ITRX: " + FrameGenerator.statusValues(1680));
                labelArray[58].repaint();
                labelArray[59].setText("STX: " + FrameGenerator.statusValues(1684));
                labelArray[59].repaint();
                labelArray[60].setText("SDM: " + FrameGenerator.statusValues(1687));
                labelArray[60].repaint();      

                // Communication labels 61 to 92 map to consecutive arguments 1736 to 1767, so
                // index n uses 1675 + n; for example, index 70 takes 1745.
                labelArray[61].setText("OBC1-DSSB: " + FrameGenerator.statusValues(1736));
                labelArray[61].repaint();
                labelArray[62].setText("OBC2-DSSB: " + FrameGenerator.statusValues(1737));
                labelArray[62].repaint();
                labelArray[63].setText("ADCS1: " + FrameGenerator.statusValues(1738));
                labelArray[63].repaint();
                labelArray[64].setText("ADCS1-DSSB: " + FrameGenerator.statusValues(1739));
                labelArray[64].repaint();
                labelArray[65].setText("ADCS2: " + FrameGenerator.statusValues(1740));
                labelArray[65].repaint();
                labelArray[66].setText("ADCS2-DSSB: " + FrameGenerator.statusValues(1741)); 
                labelArray[66].repaint();
                labelArray[67].setText("ADCS-MTQ: " + FrameGenerator.statusValues(1742));
                labelArray[67].repaint();
                labelArray[68].setText("G-EPS1: " + FrameGenerator.statusValues(1743));
                labelArray[68].repaint();
                labelArray[69].setText("G-EPS2: " + FrameGenerator.statusValues(1744));
                labelArray[69].repaint();
                labelArray[70].setText("BAT. 1&2: " + FrameGenerator.statusValues(1745));
                labelArray[70].repaint();
                labelArray[71].setText("BAT. 3&4: " + FrameGenerator.statusValues(1746));
                labelArray[71].repaint();
                labelArray[72].setText("DAB1: " + FrameGenerator.statusValues(1747));
                labelArray[72].repaint();
                labelArray[73].setText("DAB1-DSSB: " + FrameGenerator.statusValues(1748));
                labelArray[73].repaint();
                labelArray[74].setText("DAB2: " + FrameGenerator.statusValues(1749));
                labelArray[74].repaint();
                labelArray[75].setText("DAB2-DSSB: " + FrameGenerator.statusValues(1750));
                labelArray[75].repaint();
                labelArray[76].setText("ITRX-IMC: " + FrameGenerator.statusValues(1751)); 
                labelArray[76].repaint();
                labelArray[77].setText("ITRX-ITC: " + FrameGenerator.statusValues(1752));
                labelArray[77].repaint();
                labelArray[78].setText("ITRX-DSSB: " + FrameGenerator.statusValues(1753));
                labelArray[78].repaint();
                labelArray[79].setText("ITRX-TP: " + FrameGenerator.statusValues(1754));
                labelArray[79].repaint();
                labelArray[80].setText("PTRX-IMC: " + FrameGenerator.statusValues(1755)); 
                labelArray[80].repaint();
                labelArray[81].setText("PTRX-ITC: " + FrameGenerator.statusValues(1756)); 
                labelArray[81].repaint();
                labelArray[82].setText("PTRX-DSSB: " + FrameGenerator.statusValues(1757));
                labelArray[82].repaint();
                labelArray[83].setText("STX: " + FrameGenerator.statusValues(1758));
                labelArray[83].repaint();
                labelArray[84].setText("SXT-DSSB: " + FrameGenerator.statusValues(1759));
                labelArray[84].repaint();
                labelArray[85].setText("SDM: " + FrameGenerator.statusValues(1760));
                labelArray[85].repaint();
                labelArray[86].setText("SDM-DSSB: " + FrameGenerator.statusValues(1761));
                labelArray[86].repaint();
                labelArray[87].setText("T3uPS: " + FrameGenerator.statusValues(1762));
                labelArray[87].repaint();
                labelArray[88].setText("T3uPS-DSSB: " + FrameGenerator.statusValues(1763));
                labelArray[88].repaint();
                labelArray[89].setText("T-STS X-: " + FrameGenerator.statusValues(1764));
                labelArray[89].repaint();
                labelArray[90].setText("T-STS X+: " + FrameGenerator.statusValues(1765));
                labelArray[90].repaint();
                labelArray[91].setText("T-STS Y-: " + FrameGenerator.statusValues(1766));
                labelArray[91].repaint();
                labelArray[92].setText("T-STS Y+:" + FrameGenerator.statusValues(1767));
                labelArray[92].repaint();

                // Deployment labels 93 to 100 use arguments 312 to 319, so index n takes 219 + n;
                // power labels 101 to 108 use 360 to 367, so index n takes 259 + n.
                labelArray[93].setText("Sol. Panel X-: " + FrameGenerator.statusValues(312));
                labelArray[93].repaint();
                labelArray[94].setText("Sol. Panel X+: " + FrameGenerator.statusValues(313));
                labelArray[94].repaint();
                labelArray[95].setText("Sol. Panel Y-: " + FrameGenerator.statusValues(314));
                labelArray[95].repaint();
                labelArray[96].setText("Sol. Panel Y+: " + FrameGenerator.statusValues(315));
                labelArray[96].repaint();
                labelArray[97].setText("Antenna X-: " + FrameGenerator.statusValues(316));
                labelArray[97].repaint();
                labelArray[98].setText("Antenna X+: " + FrameGenerator.statusValues(317));
                labelArray[98].repaint();
                labelArray[99].setText("Antenna Y-: " + FrameGenerator.statusValues(318));
                labelArray[99].repaint();
                labelArray[100].setText("Antenna Y+: " + FrameGenerator.statusValues(319));
                labelArray[100].repaint();
                labelArray[101].setText("SP X+Z+: " + FrameGenerator.statusValues(360));
                labelArray[101].repaint();
                labelArray[102].setText("SP X+Z-: " + FrameGenerator.statusValues(361)); 
                labelArray[102].repaint();
                labelArray[103].setText("SP X-Z+: " + FrameGenerator.statusValues(362)); 
                labelArray[103].repaint();
                labelArray[104].setText("SP X-Z-: " + FrameGenerator.statusValues(363));  
                labelArray[104].repaint();
                labelArray[105].setText("SP Y+Z+: " + FrameGenerator.statusValues(364)); 
                labelArray[105].repaint();
                labelArray[106].setText("SP Y+Z-: " + FrameGenerator.statusValues(365));
                labelArray[106].repaint();
                labelArray[107].setText("SP Y-Z+: " + FrameGenerator.statusValues(366)); 
                labelArray[107].repaint();
                labelArray[108].setText("SP Y-Z-: " + FrameGenerator.statusValues(367)); 
                labelArray[108].repaint();
            }  
    }
}
