package hashmap;

import java.text.DecimalFormat;

import javax.swing.JLabel;

public class DataJLabel extends JLabel {
	
	String name, prefix, suffix;
	Double currentdata = null;
	
	
	/**
	 * Name is also the key looked up in each DataFrame.
	 */
	public DataJLabel(String name_in, String prefix_in, String suffix_in) {		
		setAlignmentX(CENTER_ALIGNMENT);
		
		name = name_in;
		prefix = prefix_in;
		suffix = suffix_in;
		
		this.setText(prefix + name + suffix);
	}
	

	
	public void Update(DataFrame data) {
		//this will update the label
		//formatter with up to two decimal places
		DecimalFormat df = new DecimalFormat("#.##");
		
		//change current data to what is in the data frame
		currentdata = data.get(name);
		
		// A frame without this name leaves the previous text in place.
		if(currentdata != null) {
			// "#.##" drops trailing zeros, so 3.10 shows as "3.1" and 2.0 as "2".
			this.setText(prefix + "  " + df.format(currentdata) + "  " + suffix);
		}
	}
}
