/*
 * Turns frames from an AudioConvertor into display updates. start_audio stores the target gui and
 * field layout, replaces any running convertor and registers this object as its listener, so each
 * decoded RawFrame reaches handleEvent. handleEvent reads a 13-character name from the frame bits
 * and forwards frames of the expected length to Client. When the hex form of the frame starts with
 * one of two fixed headers, it logs the frame and updates the gui; for the D3X satellite it first
 * reverses the bit order of every byte and keeps the result in statusFrame. statusValues later
 * reads statusFrame and statusBackup to turn single bits or small bit groups into status words.
 */
package demodulation;

import RalleVo.Client;
import RalleVo.MenuBar;
import RalleVo.SelectSatellite;
import RalleVo.StatusPanel;
import RalleVo.Terminal;

import hashmap.DataFormat;
import hashmap.DataFrame;
import hashmap.DataJFrame;

import java.util.Date;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.TargetDataLine;

/**
 * One instance acts as the listener of the current convertor, while the static fields below are
 * shared by every instance and by the static statusValues.
 */
public class FrameGenerator implements EventListener
{
	/**
	 * Hex text of the last frame handled, from RawFrame.toString(true). The header strings
	 * compared below take three characters per byte with a separating space, so the first 41
	 * characters cover 14 bytes and the first 659 cover 220 bytes.
	 */
	static String receivedFrame;
	/**
	 * Bits of the last D3X frame after per-byte reversal, one int per bit, set by handleEvent and
	 * read by statusValues. statusValues throws a NullPointerException if it is called before any
	 * D3X frame has arrived. Bit 215 tells which of the two field layouts the frame carries.
	 */
	public static int []statusFrame;
	/**
	 * Last result of statusValues. Because it is static and a branch only overwrites it when its
	 * bit values match, a call can return the previous call's word when statusFrame[i] is neither
	 * 0 nor 1.
	 */
	static String status="";
	/**
	 * Holds the last decoded text of each field, so that a field can still be shown while frames
	 * of the other layout arrive. Its 111 slots cover the indices up to 110 used below.
	 */
	public static String[] statusBackup = new String[111];
	
	/**
	 * The convertor currently delivering frames; each start_audio call replaces it.
	 */
	private AudioConvertor ac;
	protected DataJFrame gui;								//gui to be updated 
	protected DataFormat dataFormat;						//datafields to be updated
	protected static String text;							//text to appear in info box	
	public static final int samplerate = 38400;           // default sample rate
	public static final int MONO = 1;  
	/**
	 * Signed 16-bit big-endian PCM on one channel: two bytes per frame and 38400 frames per
	 * second, matching samplerate.
	 */
	public static AudioFormat format = new AudioFormat(
			AudioFormat.Encoding.PCM_SIGNED, samplerate, 16, MONO, 2, samplerate,
			true);
	private Vector<TargetDataLine> linelist = new Vector<TargetDataLine>();

	
	/**
	 * Starts an AudioConvertor on the given line; received frames update the gui.
	 * 
	 * @param gui		the gui to be updated
	 * @param dataFormat the datafields to filled
	 * @param line	the line which receives data
	 */
	
	public void start_audio(DataJFrame gui,DataFormat dataFormat,TargetDataLine line)
	{		
		// Both fields are set before the new convertor starts, so a frame that arrives at once
		// already sees this gui and layout.
		this.gui = gui;
		this.dataFormat = dataFormat;
		
		try {
			// The field holds only one convertor, so the old one is stopped before its reference
			// is lost. If the constructor below then throws, ac still points to that stopped
			// convertor.
			if(ac != null) ac.StopListening();
			ac = new AudioConvertor(line);
			ac.addListener(this);
			ac.start();
		} catch (Exception e) {
			// Failures in stopping, creating or starting a convertor all end here, and the status
			// panel message is the only report.
			StatusPanel.AppendStatus("No audio input: " + e.getMessage());
		}
	}

	/**
	 * Makes the received frame available to the GUI.
	 * 
	 */
	
	public void handleEvent(EventObject e) {

	    // The class must equal RawFrame exactly, so subclasses are ignored. Every other event is
	    // dropped without a message.
	    if (RawFrame.class.equals(e.getClass()))
		{   
	    	    	
	    	Date time_res = new Date();
	    	
	    	// The bit text must hold at least 112 characters, or recallName's subSequence throws
	    	// before anything else happens.
	    	String rec_abbrev = recallName(((RawFrame)e).toString());
	 
			String bits = ((RawFrame)e).toString();
			String address = "1010100010011000100110100100000001000000010000000000000010001000100011001001110001100110101100001010100000000000";
			char[] frameChars = bits.toCharArray(); 
			char[] addressChars = address.toCharArray();
			int diff=0;
			
			// Compares the frame against the fixed bit pattern starting at bit 8. The frame must
			// be at least 8 + 112 characters long, or frameChars[i+8] throws. The diff count is computed
			// here but not read anywhere.
			for(int i=0;i<addressChars.length;i++)
			{	if(frameChars[i+8]!=addressChars[i]) diff++;}
				
			
			//------------Check that the frame length lies within the expected bounds-----------
			if(bits.length()<1800 & bits.length()>1784)
			Client.Client(bits,rec_abbrev,time_res);
	    	
		// Only frames of 1785 to 1799 bits reach Client, but the steps below run for frames of
		// every length.
		receivedFrame = ((RawFrame)e).toString(true);
		
		String substring1 = receivedFrame.substring(0,41);
		// Hex text shorter than 659 characters makes substring throw, so such frames end the
		// handler here and are never shown or logged.
		String substring2 = receivedFrame.substring(0,659);
		// The two accepted 14-byte headers differ only in their first byte.
		if((substring1.equals("A8 98 9A 40 40 40 00 88 8C 9C 66 B0 A8 00")
				|| substring1.equals("A7 98 9A 40 40 40 00 88 8C 9C 66 B0 A8 00"))&
				substring2.length() == 659)
		
		{
			StatusPanel.AppendStatus("-->"+rec_abbrev+"<--");
			StatusPanel.updatePacketRX();
		
			// The selected satellite is read anew for every frame, so a change takes effect with
			// the next frame. Other satellites skip the reordering and use the bits as received
			// with the layout passed to start_audio.
			if (SelectSatellite.getAbbrev().equals("D3X"))
			{
				
				DataFormat dataFormatD3X;
				
				int[] intArray = new int[bits.length()];
				for (int i = 0; i < bits.length(); i++) 
				{
				    // Character.digit gives 0 or 1 for those digits and -1 for any other
				    // character, and that -1 is copied into the reversed frame.
				    intArray[i] = Character.digit(bits.charAt(i), 10);
				}
				// The eight loops below give position 8k+j the value of intArray[8k+7-j], so bit j
				// of each byte becomes bit 7-j. For example, byte 00000001 at positions 0 to 7
				// becomes 10000000. The bit count must be a multiple of 8, or the first loop reads
				// past the end of intArray and throws.
				int[] reversedArray = new int[intArray.length];
				//---Reverse the bit order within each byte
				for (int a = 0; a < intArray.length; a+=8)
				{
					reversedArray[a] = intArray[a+7];
				}
				for (int b = 1; b < intArray.length; b+=8)
				{
					reversedArray[b] = intArray[b+5];
				}
				for (int c = 2; c < intArray.length; c+=8)
				{
					reversedArray[c] = intArray[c+3];
				}
				for (int d = 3; d < intArray.length; d+=8)
				{
					reversedArray[d] = intArray[d+1];
				}
				for (int m = 4; m < intArray.length; m+=8)
				{
					reversedArray[m] = intArray[m-1];
				}
				for (int f = 5; f < intArray.length; f+=8)
				{
					reversedArray[f] = intArray[f-3];
				}
				for (int g = 6; g < intArray.length; g+=8)
				{
					reversedArray[g] = intArray[g-5];
				}
				for (int h = 7; h < intArray.length; h+=8)
				{
					reversedArray[h] = intArray[h-7];
				}
				String word = "";
				// The new array replaces the previous one as a whole, and statusValues reads
				// whichever array was stored last.
				statusFrame = reversedArray;
				for (int i = 0; i<reversedArray.length; i++)
				{
					// Holds the same digits as reversedArray, as text, because DataFrame takes a
					// string.
					word=word+reversedArray[i];
				}
				// Bit 215 of the reversed frame picks the field map: 0 loads the first D3X map and
				// any other value loads the second. statusValues uses the same bit to tell which
				// of its fields this frame carries. A new DataFormat is built for every frame.
				if (reversedArray[215] == 0)
				{
					dataFormatD3X = new DataFormat("lib/hashmap_D3X_1.txt");
				}
				else
				{
					dataFormatD3X = new DataFormat("lib/hashmap_D3X_2.txt");
				}
				 gui.Update(new DataFrame(word, dataFormatD3X));
			}
			
			else
				gui.Update(new DataFrame(bits, dataFormat));
			
			// Written only for frames that passed the header check, and only after the gui update.
			text="Rawframe: "+receivedFrame+"\n";
			Terminal.AppendTerminal(text);
			MenuBar.updateSatelliteStatus();
		}
	   }
	  }

	
	/**
	 * Result of the last recallName call; each call clears it first.
	 */
	String name;
	
	/**
	 * Takes frame characters 8 to 111 (104 bits, 13 bytes) and passes them through
	 * Byteflip.byteflip. It then reads the first seven characters of each group of eight as a
	 * binary number and appends that number as one character, giving a 13-character name. Example:
	 * a group starting 1000001 gives 65, the character A. The byteflip result must be at least 103
	 * characters long, and Integer.valueOf throws NumberFormatException if a group holds anything
	 * but 0 and 1.
	 */
	public String recallName(String rawframe)
	{
		String nameBits;
		String letter;
		this.name = "";
		int x=8, y=112;int letterInt;
		
		nameBits=rawframe.subSequence(x,y).toString();
		
		// (112 - 8) / 8 = 13 characters in the name.
		int stop = (y-x)/8;
		nameBits = Byteflip.byteflip(nameBits);
		 
		for(int i=0;i<stop;i++)
		{
		int a=i*8;
		int b=7+i*8;
		
		// The end index 7+i*8 is exclusive, so the eighth character of each group is never read.
		letter = nameBits.subSequence(a,b).toString();
		letterInt = Integer.valueOf(letter,2);
		char letterc = (char)letterInt;
		this.name = this.name+letterc;
		
		}
		
		return this.name;
	}
	
	/**
	 * Turns the bit at index i, or a bit group starting there, of the last D3X frame into a status
	 * word. Every index first gets ON or OFF from its own bit, and the index checks below override
	 * that for known fields. Each known field belongs to one of two layouts chosen by bit 215.
	 * When the frame carries that layout, the word is computed and stored in a fixed statusBackup
	 * slot; otherwise the stored word is returned. Example: i = 1409 with bit 215 = 1 and bit 1409
	 * = 1 gives S/S off and stores it in slot 10; with bit 215 = 0 the call returns slot 10.
	 */
	public static String statusValues(int i)
	{
	
		// This is the default for indices without a dedicated check below. It is also what remains
		// when a dedicated check matches none of its cases.
		if(statusFrame[i] == 1)
		{
			status = "ON";
		}
		
		if(statusFrame[i] == 0)
		{
			status = "OFF";
		}
		
		if(i > 311 && i < 320)
		{
			// When this frame has the other layout, the text last stored in statusBackup is
			// returned. So the display shows the most recent value seen, and it shows null until a
			// frame of the right layout has arrived. Offset i-209 maps i = 312..319 to
			// statusBackup[103..110].
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "Deployed";
					statusBackup[i-209] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "Undepl.";
					statusBackup[i-209] = status;
				}
			}
			else
			{
				status = statusBackup[i-209];
			}
		}
		
		// Indices 360 to 367 are single-bit fields of the layout with bit 215 = 0. Index 360
		// stores in slot 1, and 361 to 367 store in slots 96 to 102.
		if(i == 360)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[1] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[1] = status;
				}
			}
			else
			{
				status = statusBackup[1];
			}
		}
		
		if(i == 361)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[96] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[96] = status;
				}
			}
			else
			{
				status = statusBackup[96];
			}
		}
		
		if(i == 362)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[97] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[97] = status;
				}
			}
			else
			{
				status = statusBackup[97];
			}
		}
		
		if(i == 363)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[98] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[98] = status;
				}
			}
			else
			{
				status = statusBackup[98];
			}
		}
		
		if(i == 364)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[99] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[99] = status;
				}
			}
			else
			{
				status = statusBackup[99];
			}
		}
		
		if(i == 365)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[100] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[100] = status;
				}
			}
			else
			{
				status = statusBackup[100];
			}
		}
		
		if(i == 366)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[101] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[101] = status;
				}
			}
			else
			{
				status = statusBackup[101];
			}
		}
		
		if(i == 367)
		{
			if(statusFrame[215] == 0)
			{
				if(statusFrame[i] == 1)
				{
					status = "MPP";
					statusBackup[102] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "not MPP";	
					statusBackup[102] = status;
				}
			}
			else
			{
				status = statusBackup[102];
			}
		}
		
		// From here on the fields belong to the layout with bit 215 = 1. Indices 1385 to 1625 in
		// steps of 24 give S/S off or OK. They are stored in slots 9 to 12 for 1385 to 1457 and in
		// slots 8 down to 2 for 1481 to 1625; for example, 1625 uses slot 2.
		if(i == 1625)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[2] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[2] = status;
				}
			}
			else
			{
				status = statusBackup[2];
			}
		}
		
		if(i == 1601)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[3] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[3] = status;
				}
			}
			else
			{
				status = statusBackup[3];
			}
		}
		
		if(i == 1577)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[4] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[4] = status;
				}
			}
			else
			{
				status = statusBackup[4];
			}
		}
		
		if(i == 1553)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[5] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[5] = status;
				}
			}
			else
			{
				status = statusBackup[5];
			}
		}
		
		if(i == 1529)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[6] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[6] = status;
				}
			}
			else
			{
				status = statusBackup[6];
			}
		}
					
		if(i == 1505)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[7] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[7] = status;
				}
			}
			else
			{
				status = statusBackup[7];
			}
		}			
					
		if(i == 1481)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[8] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[8] = status;
				}
			}
			else
			{
				status = statusBackup[8];
			}
		}			
					
		if(i == 1385)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[9] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[9] = status;
				}
			}
			else
			{
				status = statusBackup[9];
			}
		}		
					
		if(i == 1409)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[10] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[10] = status;
				}
			}
			else
			{
				status = statusBackup[10];
			}
		}	
					
		if(i == 1433)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[11] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[11] = status;
				}
			}
			else
			{
				status = statusBackup[11];
			}
		}		
					
		if(i == 1457)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "S/S off";
					statusBackup[12] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[12] = status;
				}
			}
			else
			{
				status = statusBackup[12];
			}
		}	
					
		// Indices 1386 to 1626 in steps of 24, one above each S/S field, give DSSB reset or OK in
		// slots 13 to 24. Index 1554 uses slot 22 and 1578 uses slot 20.
		if(i == 1386)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[13] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[13] = status;
				}
			}
			else
			{
				status = statusBackup[13];
			}
		}
					
		if(i == 1410)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[14] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[14] = status;
				}
			}
			else
			{
				status = statusBackup[14];
			}
		}				
					
		if(i == 1434)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[15] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[15] = status;
				}
			}
			else
			{
				status = statusBackup[15];
			}
		}			
					
		if(i == 1458)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[16] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[16] = status;
				}
			}
			else
			{
				status = statusBackup[16];
			}
		}						
					
		if(i == 1482)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[17] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[17] = status;
				}
			}
			else
			{
				status = statusBackup[17];
			}
		}			
					
		if(i == 1506)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[18] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[18] = status;
				}
			}
			else
			{
				status = statusBackup[18];
			}
		}					
					
		if(i == 1530)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[19] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[19] = status;
				}
			}
			else
			{
				status = statusBackup[19];
			}
		}						
					
		if(i == 1578)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[20] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[20] = status;
				}
			}
			else
			{
				status = statusBackup[20];
			}
		}	
					
		if(i == 1554)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[22] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[22] = status;
				}
			}
			else
			{
				status = statusBackup[22];
			}
		}					
					
		if(i == 1602)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[23] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[23] = status;
				}
			}
			else
			{
				status = statusBackup[23];
			}
		}			
					
		if(i == 1626)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "DSSB reset";
					statusBackup[24] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[24] = status;
				}
			}
			else
			{
				status = statusBackup[24];
			}
		}							
					
		// Indices 1387 to 1627 in steps of 24, two above each S/S field, give Overcurrent or OK in
		// slots 25 to 35.
		if(i == 1387)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[25] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[25] = status;
				}
			}
			else
			{
				status = statusBackup[25];
			}
		}						
					
		if(i == 1411)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[26] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[26] = status;
				}
			}
			else
			{
				status = statusBackup[26];
			}
		}			
		
		if(i == 1435)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[27] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[27] = status;
				}
			}
			else
			{
				status = statusBackup[27];
			}
		}							
			
		if(i == 1459)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[28] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[28] = status;
				}
			}
			else
			{
				status = statusBackup[28];
			}
		}						
					
		if(i == 1483)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[29] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[29] = status;
				}
			}
			else
			{
				status = statusBackup[29];
			}
		}			
					
		if(i == 1507)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[30] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[30] = status;
				}
			}
			else
			{
				status = statusBackup[30];
			}
		}	
		
		if(i == 1531)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[31] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[31] = status;
				}
			}
			else
			{
				status = statusBackup[31];
			}
		}			
					
		if(i == 1555)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[32] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[32] = status;
				}
			}
			else
			{
				status = statusBackup[32];
			}
		}						
		
		if(i == 1579)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[33] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[33] = status;
				}
			}
			else
			{
				status = statusBackup[33];
			}
		}							
		
		if(i == 1603)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[34] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[34] = status;
				}
			}
			else
			{
				status = statusBackup[34];
			}
		}				
				
		if(i == 1627)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Overcurrent";
					statusBackup[35] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OK";	
					statusBackup[35] = status;
				}
			}
			else
			{
				status = statusBackup[35];
			}
		}						
					
		// Single bit stored in slot 36: 1 gives OBC2 and 0 gives OBC1.
		if(i == 1664)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "OBC2";
					statusBackup[36] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OBC1";	
					statusBackup[36] = status;
				}
			}
			else
			{
				status = statusBackup[36];
			}
		}		
		
		// Three-bit field at 1665 to 1667 in slot 37, with the same decoding at 1668 to 1670 in
		// slot 38. Bits 11 then 0 give Hotbackup, 11 then 1 give ON, 00 then 0 give OFF, and 00
		// then 1 give Backup. With 10 or 01 in the first two bits no case matches, so the default
		// word from bit i is returned and the slot keeps its earlier word.
		if(i == 1665)
		{
			if(statusFrame[215] == 1)
			{
				if((statusFrame[i] == 1) && (statusFrame[i+1] == 1))
				{
					if(statusFrame[i+2] == 0)
					{
						status = "Hotbackup";
						statusBackup[37] = status;
					}
					if(statusFrame[i+2] == 1)
					{
						status = "ON";
						statusBackup[37] = status;
					}
				}
			
				if((statusFrame[i] == 0) && (statusFrame[i+1] == 0))
				{
					if(statusFrame[i+2] == 0)
					{
						status = "OFF";
						statusBackup[37] = status;
					}
					if(statusFrame[i+2] == 1)
					{
						status = "Backup";
						statusBackup[37] = status;
					}
				}
			}
			else
			{
				status = statusBackup[37];
			}
		}																		
		
		if(i == 1668)
		{
			if(statusFrame[215] == 1)
			{
				if((statusFrame[i] == 1) && (statusFrame[i+1] == 1))
				{
					if(statusFrame[i+2] == 0)
					{
						status = "Hotbackup";
						statusBackup[38] = status;
					}
					if(statusFrame[i+2] == 1)
					{
						status = "ON";
						statusBackup[38] = status;
					}
				}
			
				if((statusFrame[i] == 0) && (statusFrame[i+1] == 0))
				{
					if(statusFrame[i+2] == 0)
					{
						status = "OFF";
						statusBackup[38] = status;
					}
					if(statusFrame[i+2] == 1)
					{
						status = "Backup";
						statusBackup[38] = status;
					}
				}
			}
			else
			{
				status = statusBackup[38];
			}
		}							
		
		// Two-bit field at 1680 in slot 39, decoded the same way at 1682 in slot 40: 00 is OFF, 01
		// is Receive, 10 is Transceive and 11 is Transponder.
		if(i == 1680)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 0)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "OFF";
						statusBackup[39] = status;
					}
					if(statusFrame[i+1] == 1)
					{
						status = "Receive";
						statusBackup[39] = status;
					}
				}
			
				if(statusFrame[i] == 1)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "Transceive";
						statusBackup[39] = status;
					}
					if(statusFrame[i+1] == 1)
					{
						status = "Transponder";
						statusBackup[39] = status;
					}
				}
			}
			else
			{
				status = statusBackup[39];
			}
		}
		
		if(i == 1682)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 0)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "OFF";
						statusBackup[40] = status;
					}
					if(statusFrame[i+1] == 1)
					{
						status = "Receive";
						statusBackup[40] = status;
					}
				}
			
				if(statusFrame[i] == 1)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "Transceive";
						statusBackup[40] = status;
					}
					if(statusFrame[i+1] == 1)
					{
						status = "Transponder";
						statusBackup[40] = status;
					}
				}
			}
			else
			{
				status = statusBackup[40];
			}
		}		
			
		// Two-bit field at 1684: 00 is OFF, 01 is Store and 10 is Beacon. For 11 no case matches,
		// so the default ON from bit 1684 is returned and slot 41 keeps its earlier word.
		if(i == 1684)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 0)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "OFF";
						statusBackup[41] = status;
					}
					if(statusFrame[i+1] == 1)
					{
						status = "Store";
						statusBackup[41] = status;
					}
				}
			
				if(statusFrame[i] == 1)
				{
					if(statusFrame[i+1] == 0)
					{
						status = "Beacon";
						statusBackup[41] = status;
					}
				}
			}
			else
			{
				status = statusBackup[41];
			}
		}
		
		// Indices 1736 to 1767 give Success or Fail, and offset 1694 maps them to slots 42 to 73;
		// for example, 1736 goes to slot 42.
		if(i > 1735 && i < 1768)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "Success";
					statusBackup[i-1694] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "Fail";
					statusBackup[i-1694] = status;
				}
			}
			else
			{
				status = statusBackup[i-1694];
			}
		}
		
		// Indices 1671 to 1679 lie between the three-bit fields and the 1680 field; offset 1597
		// maps them to slots 74 to 82.
		if(i > 1670 && i < 1680)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[i-1597] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[i-1597] = status;
				}
			}
			else
			{
				status = statusBackup[i-1597];
			}
		}
		
		// Indices 1686 and 1687 follow the 1684 field; offset 1603 maps them to slots 83 and 84.
		if(i > 1685 && i < 1688)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[i-1603] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[i-1603] = status;
				}
			}
			else
			{
				status = statusBackup[i-1603];
			}
		}
		
		// Indices 1384 to 1624 in steps of 24, one below each S/S field, give ON or OFF in slots
		// 85 to 95. The words match the default, but they are also stored so that frames of the
		// other layout can still show them.
		if(i == 1384)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[85] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[85] = status;
				}
			}
			else
			{
				status = statusBackup[85];
			}
		}
		
		if(i == 1408)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[86] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[86] = status;
				}
			}
			else
			{
				status = statusBackup[86];
			}
		}
		
		if(i == 1432)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[87] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[87] = status;
				}
			}
			else
			{
				status = statusBackup[87];
			}
		}
		
		if(i == 1456)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[88] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[88] = status;
				}
			}
			else
			{
				status = statusBackup[88];
			}
		}
		
		
		if(i == 1480)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[89] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[89] = status;
				}
			}
			else
			{
				status = statusBackup[89];
			}
		}
		
		if(i == 1504)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[90] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[90] = status;
				}
			}
			else
			{
				status = statusBackup[90];
			}
		}
		
		if(i == 1528)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[91] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[91] = status;
				}
			}
			else
			{
				status = statusBackup[91];
			}
		}
		
		if(i == 1552)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[92] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[92] = status;
				}
			}
			else
			{
				status = statusBackup[92];
			}
		}
		
		if(i == 1576)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[93] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[93] = status;
				}
			}
			else
			{
				status = statusBackup[93];
			}
		}
		
		if(i == 1600)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[94] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[94] = status;
				}
			}
			else
			{
				status = statusBackup[94];
			}
		}
		
		if(i == 1624)
		{
			if(statusFrame[215] == 1)
			{
				if(statusFrame[i] == 1)
				{
					status = "ON";
					statusBackup[95] = status;
				}
				if(statusFrame[i] == 0)
				{
					status = "OFF";
					statusBackup[95] = status;
				}
			}
			else
			{
				status = statusBackup[95];
			}
		}
	
	// Any field of a layout that has not yet arrived in a frame returns null here, because
	// statusBackup starts out filled with nulls.
	return status;
	}
}
