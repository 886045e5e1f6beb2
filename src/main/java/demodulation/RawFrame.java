package demodulation;

import java.util.EventObject;

/**
 * One HDLC frame as received: the opening flag followed by the frame's bits, each byte least
 * significant bit first.
 */
public class RawFrame extends EventObject
{
	private String bits;
	
	public RawFrame(Object source, String bits)
	{
		super(source);
		this.bits = bits;
	}
	
	public String toString()
	{
		return bits;
	}
	
	/**
	 * With hex true, the bytes after the flag as upper-case hex pairs separated by spaces.
	 */
	public String toString(boolean hex)
	{
		if(!hex) return bits;
		StringBuilder sb = new StringBuilder();
		// Starts at 8 to skip the flag; a trailing group shorter than 8 is left out.
		for(int i = 8; i + 8 <= bits.length(); i += 8)
		{
			if(sb.length() > 0) sb.append(' ');
			// Each byte arrives least significant bit first, so it is reversed before parsing:
			// "00010101" gives 0xA8.
			sb.append(String.format("%02X", Integer.parseInt(Byteflip.byteflip(bits.substring(i, i + 8)), 2)));
		}
		return sb.toString();
	}
}
