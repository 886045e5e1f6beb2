/*
 * Checks DataFrame, DataFormat and DataJLabel without the window. A frame built from an int array
 * must decode like the same bits given as a string, and a layout line's formula raises to a power.
 * A missing layout file must yield an empty format, and a label whose name the frame lacks must
 * keep its text.
 */
package hashmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataFrameTest {

    @Test
    void bitArrayGivesTheSameValuesAsTheBitString() {
        DataFormat format = new DataFormat("lib/hashmap_DC3.txt");
        int[] bits = new int[140];
        // Bits 120 and 131 give the 12-bit field 120..131 the value 2049, which the DC3 layout
        // shows as 20.49 V.
        bits[120] = 1;
        bits[131] = 1;
        bits[139] = 1;
        StringBuilder string = new StringBuilder();
        for (int bit : bits) string.append(bit);
        DataFrame fromArray = new DataFrame(bits, format);
        assertEquals(20.49, fromArray.get("Battery voltage [V]"), 1e-9);
        assertEquals(new DataFrame(string.toString(), format).get("Temperature [C]"), fromArray.get("Temperature [C]"));
    }

    @Test
    void valueFormulaRaisesToThePower(@TempDir Path dir) throws Exception {
        Path file = Files.writeString(dir.resolve("format.txt"), "x,0,4,2,3,2,1\n");
        // The field covers bits 0..3, here "0101", and the line's coefficients 2, 3, 2 and 1 must
        // turn it into 86.
        assertEquals(86.0, new DataFrame("0101", new DataFormat(file.toString())).get("x"));
    }

    @Test
    void missingFormatFileGivesAnEmptyFormat() {
        assertFalse(new DataFormat("lib/no_such_layout.txt").getIterator().hasNext());
    }

    @Test
    void labelKeepsItsTextWhenTheFrameLacksItsName() {
        DataJLabel label = new DataJLabel("Bus voltage [V]", "Bus voltage [V]:", "");
        label.Update(new DataFrame("0".repeat(140), new DataFormat("lib/hashmap_DC3.txt")));
        // The expected text is the label's prefix followed by its name, unchanged by the frame.
        assertEquals("Bus voltage [V]:Bus voltage [V]", label.getText());
    }
}
