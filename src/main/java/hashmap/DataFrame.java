package hashmap;

import java.util.HashMap;
import java.util.ListIterator;

public class DataFrame {
	HashMap<String, Double> content = new HashMap<String, Double>();
	
	/**
	 * Data is a string of '0' and '1' characters indexed by bit position.
	 */
	public DataFrame(String data, DataFormat format) {		
		unpack(data, format);
	}
	
	public DataFrame(int[] data, DataFormat format){
		String data_str = "";
		for(int bit : data) data_str = data_str + bit;
		
		unpack(data_str, format);
	}
	
	protected void unpack(String data, DataFormat format) {
		//needs to take data and put into hashmap
		
		//get iterator from DataFormat
		ListIterator<Variable> it = format.getIterator();
		
		Variable currentVariable = null;

		while(it.hasNext()) {
			currentVariable = it.next();
			
			// Throws if a variable's start plus length is past the end of the data string.
			String value_raw = data.substring(currentVariable.getBit_start(), currentVariable.getBit_end()); //get the variable's bits
			// Radix 2 allows at most 31 bits for a positive value, e.g. "101" gives 5.
			int value_int = Integer.parseInt(value_raw, 2); //convert from binary to int
			
			// value = v^power * multiplier1 + multiplier2 * v + sommation; with line
			// "asdf,0,20,1,2,3,0" and v = 5 this gives 5*2 + 3*5 + 0 = 25.
			double value_double = (Math.pow( value_int, currentVariable.getPower())  * currentVariable.getMultiplierOne()) + (currentVariable.getMultiplierTwo() * value_int) +  currentVariable.getSommation();
			
			content.put(currentVariable.getName(), value_double);
		}
	}
	
	public Double get(Object key) {
		// returns double object associated with specified key
		return content.get(key);
	}
}
