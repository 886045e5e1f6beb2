/*
 * Holds one field definition: its name, its bit range within a bit string, and the coefficients
 * DataFrame uses to compute power(int, power) * multiplier1 + multiplier2 * int + sommation.
 */
package hashmap;

public class Variable {
	
	protected String name;
	protected double power;
	protected double multiplier1;
	protected double multiplier2;
	protected double sommation;
	protected int bit_start;
	protected int bit_length;
	
	/**
	 * The parameter order differs from the definition file's column order.
	 */
	Variable(String name_in, double power_in, double multiplier1_in, double multiplier2_in, double sommation_in, int bit_start_in, int bit_length_in) {
		
		name = name_in;
		power = power_in;
		multiplier1 = multiplier1_in;
		multiplier2 = multiplier2_in;
		sommation = sommation_in;
		bit_start = bit_start_in;
		bit_length = bit_length_in;

	}
	
	public String getName() {
		return name;
	}
	
	public double getPower() {
		return power;
	}
	
	public double getMultiplierOne() {
		return multiplier1;
	}
	
	public double getMultiplierTwo() {
		return multiplier2;
	}
	
	public double getSommation() {
		return sommation;
	}
	
	public int getBit_start() {
		return bit_start;
	}
	
	public int getBit_length() {
		return bit_length;
	}
	
	/**
	 * The end index is exclusive. For example, start 20 and length 15 give 35, so substring(20,
	 * 35) covers bits 20 to 34.
	 */
	public int getBit_end() {
		return bit_start + bit_length;
	}
}
