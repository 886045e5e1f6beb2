/*
 * Builds an ordered list of field definitions from a comma-separated definition file, creating one
 * Variable per line in file order. The constructor reads the whole file at once, and getIterator
 * then exposes that list to the decoder.
 */
package hashmap;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DataFormat {
	List<Variable> variables = new ArrayList<Variable>();
	
	/*
	 * This part exists to provide a format structure to the class
	 * 
	 * Each line of the definition file holds one variable, comma separated:
	 * Name,Start,Length,Power,Multi1,Multi2,Sommation
	 * 
	 * Example:
	 * 
	 *  asdf,0,20,1,2,3,0
	 *  asdf2,20,15,10,200,0,5
	 * 
	 * */


	public DataFormat(String FormatDefLocation) {

		try (BufferedReader reader = new BufferedReader(new FileReader(FormatDefLocation))) {

			String variable;
			while((variable = reader.readLine()) != null) {
				// Fields are taken by position 0 to 6. A line with fewer than seven fields, or a
				// non-numeric value, throws an unchecked exception that escapes the constructor.
				String[] variable_split = variable.split(",");

				String name = variable_split[0];
				int start = Integer.parseInt(variable_split[1]);
				int length = Integer.parseInt(variable_split[2]);

				double power = Double.parseDouble(variable_split[3]);
				double multiplier1 = Double.parseDouble(variable_split[4]);
				double multiplier2 = Double.parseDouble(variable_split[5]);
				double sommation = Double.parseDouble(variable_split[6]);

				// The constructor takes start and length last, unlike the file's column order.
				variables.add(new Variable(name, power, multiplier1, multiplier2, sommation, start, length));
			}
		} catch (FileNotFoundException e) {
			// When the file is missing, the list stays empty, so iterators over it yield nothing.
			System.out.println("FILE '" + FormatDefLocation + "' NOT FOUND");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The iterator walks the list itself rather than a copy, in file-line order.
	 */
	public ListIterator<Variable> getIterator(){
		return variables.listIterator();
	}
}
