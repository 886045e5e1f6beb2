package demodulation;

public class Byteflip
{
	/**
	 * Reverses the order of the characters in each group of 8, e.g. "00010101" gives "10101000".
	 */
	public static String byteflip(String bits)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < bits.length(); i += 8)
		{
			// A last group shorter than 8 is reversed on its own.
			sb.append(new StringBuilder(bits.substring(i, Math.min(i + 8, bits.length()))).reverse());
		}
		return sb.toString();
	}
}
