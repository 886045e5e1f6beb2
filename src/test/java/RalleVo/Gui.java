package RalleVo;

import demodulation.Byteflip;
import demodulation.RawFrame;
import hashmap.DataFormat;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.TargetDataLine;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Shared by the tests: the program's window with a logged in test account, modal dialogs answered,
// the telemetry server read through the mysql client, and D3X frames built and modulated.
class Gui {
    /**
     * Synchronized because the timer adds on the event thread while the tests read from their own.
     */
    static final List<String> dialogTexts = Collections.synchronizedList(new ArrayList<>());
    /**
     * The header every built frame carries, as RawFrame.toString(true) prints it.
     */
    static final String HEADER = "A8 98 9A 40 40 40 00 88 8C 9C 66 B0 A8 00";
    static String user;
    static int userid;
    static String password;                     // when set, the settings dialog logs in user with it
    private static Timer closer;

    /** Starts the program for D3X with a saved good login, and a line that hands no audio. */
    static synchronized void start() throws Exception {
        // Only the first call creates the account, the restore hook and the dialog timer. Later
        // calls only rewrite the login and rebuild the window.
        if (closer == null) {
            closeDialogs();
            // nanoTime makes the username new in each run, so the insert does not clash with
            // accounts from earlier runs.
            user = "tester" + System.nanoTime();
            sql("INSERT INTO telemetry.radio_amateurs (username, password) VALUES ('" + user + "', MD5(MD5('secret')))");
            userid = Integer.parseInt(sql("SELECT id FROM telemetry.radio_amateurs WHERE username = '" + user + "'"));
            Path saved = Path.of("Pass_D3X.dat");
            // The user's own saved login is kept in memory and put back at exit. null means there
            // was none, so the file is deleted.
            byte[] own = Files.exists(saved) ? Files.readAllBytes(saved) : null;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> restore(saved, own)));
        }
        // Rewritten on every start because tests overwrite it with wrong or empty logins.
        saveLogin("secret");
        SelectSatellite.abbrev = "D3X";
        Main.start_gui();
        // Reception gets a line that returns no audio, so the tests do not depend on a sound card.
        Main.generator.start_audio(Main.frame, new DataFormat("lib/hashmap_D3X_1.txt"), line(new byte[0]));
    }

    static void saveLogin(String password) throws Exception {
        Files.writeString(Path.of("Pass_D3X.dat"), user + "," + password + "\n");
    }

    private static void restore(Path saved, byte[] own) {
        try {
            if (own == null) Files.deleteIfExists(saved); else Files.write(saved, own);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Answers each modal dialog as a user would: presses its OK, save or cancel button, or closes it. */
    private static void closeDialogs() {
        // Weak keys let disposed dialogs be collected. add() is true only once, so each dialog is
        // answered once.
        Set<Window> handled = Collections.newSetFromMap(new WeakHashMap<>());
        // A Swing timer runs on the event thread. It still fires while a modal dialog blocks a
        // test's doClick.
        closer = new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).isModal() && handled.add(w)) {
                    dialogTexts.addAll(texts(w));
                    // "save" is chosen only when a password is set and the dialog has a password
                    // field. OK is always accepted.
                    AbstractButton button = button(w, password != null && fill(w) ? "save" : "cancel");
                    // The click runs after this timer callback returns, not inside it. A dialog
                    // without a matching button is disposed.
                    SwingUtilities.invokeLater(button != null ? button::doClick : w::dispose);
                }
            }
        });
        closer.start();
    }

    private static AbstractButton button(Container c, String otherThanOK) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && List.of("OK", otherThanOK).contains(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            AbstractButton found = child instanceof Container ? button((Container) child, otherThanOK) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Types user and password into the settings dialog; false for a dialog without a password field. */
    private static boolean fill(Container c) {
        boolean found = false;
        for (Component child : c.getComponents()) {
            if (child instanceof JPasswordField) {
                ((JPasswordField) child).setText(password);
                found = true;
            } else if (child instanceof JTextField) {
                ((JTextField) child).setText(user);
            } else if (child instanceof Container) {
                // Every text field that is not a password field gets the user name.
                found |= fill((Container) child);
            }
        }
        return found;
    }

    /** The texts of all labels in a container. */
    static List<String> texts(Container c) {
        List<String> texts = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel) texts.add(((JLabel) child).getText());
            if (child instanceof Container) texts.addAll(texts((Container) child));
        }
        return texts;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Waits at most 200 × 50 ms = 10 s and returns silently on timeout, so the next assertion
        // reports the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    }

    /** Runs SQL as the database's root and returns what it prints. */
    static String sql(String query) throws Exception {
        // -N drops column names and -B prints tab-separated rows. Error output is merged so a
        // failure carries the client's message.
        Process p = new ProcessBuilder("mysql", "-N", "-B", "-e", query).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        if (p.waitFor() != 0) throw new IllegalStateException(out);
        return out;
    }

    /**
     * A received D3X frame of the given length in bits: flag, header, value in bits 120..131, and the
     * given bits set to 1, all counted as FrameGenerator counts them after it reverses each byte.
     */
    static RawFrame frame(int length, int value, int... ones) {
        char[] bits = new char[length];
        Arrays.fill(bits, '0');
        String header = "01111110";
        for (String hex : HEADER.split(" ")) {
            // Each header byte as 8 zero-padded binary digits: "A8" gives "10101000".
            header += String.format("%8s", Integer.toBinaryString(Integer.parseInt(hex, 16))).replace(' ', '0');
        }
        header.getChars(0, header.length(), bits, 0);
        // value goes into bits 120..131, most significant first: 1234 = 0x4D2 gives
        // "010011010010".
        for (int i = 0; i < 12; i++) bits[131 - i] = (char) ('0' + (value >> i & 1));
        // These positions need length of at least 1064. Any non-zero stamp bits also differ
        // between the built frames.
        long stamp = System.nanoTime();                 // bits 1000..1063 make each frame unique
        for (int i = 0; i < 64; i++) bits[1000 + i] = (char) ('0' + (stamp >> i & 1));
        for (int i : ones) bits[i] = '1';
        // Reversing each byte gives the least-significant-first order the demodulator delivers.
        return new RawFrame("test", Byteflip.byteflip(new String(bits)));
    }

    /**
     * The receiver's audio for the given frames: flags, then each frame's bits with bit stuffing and a
     * closing flag, as 1200 baud differential BPSK on 2400 Hz, 38400 samples/s, 16-bit big-endian.
     */
    static byte[] modulate(RawFrame... frames) {
        // Leading flags give the demodulator's sum and bit timing time to lock before the first
        // frame.
        StringBuilder line = new StringBuilder("01111110".repeat(8));
        for (RawFrame f : frames) {
            int ones = 0;
            // The frame's own flag is skipped; the flag already in the line opens it. After five
            // 1s a 0 is stuffed, which AudioConvertor drops.
            for (char b : f.toString().substring(8).toCharArray()) {
                line.append(b);
                ones = b == '1' ? ones + 1 : 0;
                if (ones == 5) {
                    line.append('0');
                    ones = 0;
                }
            }
            line.append("01111110");
        }
        // Trailing flags keep audio going until the last closing flag has been sampled.
        line.append("01111110".repeat(2));
        // 32 samples of 2 bytes per bit.
        byte[] audio = new byte[line.length() * 64];
        double phase = 0;
        for (int i = 0, n = 0; i < line.length(); i++) {
            // A 0 flips the carrier by π and a 1 keeps it, which AudioConvertor reads back as
            // bit(sum > 0).
            if (line.charAt(i) == '0') phase += Math.PI;
            for (int k = 0; k < 32; k++, n++) {
                // n / 16 gives 16 samples per cycle: 38400 / 16 = 2400 Hz. The amplitude stays
                // below the 16-bit limit.
                short s = (short) (12000 * Math.sin(2 * Math.PI * n / 16 + phase));
                audio[2 * n] = (byte) (s >> 8);
                audio[2 * n + 1] = (byte) s;
            }
        }
        return audio;
    }

    /** A TargetDataLine that hands the given audio, then reports its end. */
    static TargetDataLine line(byte[] audio) {
        ByteArrayInputStream in = new ByteArrayInputStream(audio);
        // Only read is served, and it returns -1 once the audio is used up. Every other method
        // returns null, so a method with a primitive result would throw.
        return (TargetDataLine) Proxy.newProxyInstance(Gui.class.getClassLoader(), new Class<?>[] {TargetDataLine.class},
                (proxy, method, args) -> method.getName().equals("read") ? in.read((byte[]) args[0], (int) args[1], (int) args[2]) : null);
    }
}
