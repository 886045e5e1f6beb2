package demodulation;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

/**
 * Reads the receiver's audio from a line and demodulates it: 1200 baud differential BPSK on a 2400 Hz
 * carrier (32 samples a bit), NRZI coded, in HDLC frames. Each frame goes to the listener as a RawFrame.
 */
public class AudioConvertor extends Thread
{
	private static final int BIT = 32;							// samples per bit
	private static final String FLAG = "01111110";
	
	private TargetDataLine line;
	private FrameGenerator listener;
	private volatile boolean running = true;
	
	// demodulator: the last bit's samples and products, and their running sum
	private double[] samples = new double[BIT];
	private double[] products = new double[BIT];
	private int pos = 0, countdown = 0;
	private double sum = 0;
	
	// framing: the count of consecutive 1s and the bits of the current frame, null outside a frame
	private int ones = 0;
	private StringBuilder frame = null;
	
	public AudioConvertor(TargetDataLine line) throws LineUnavailableException
	{
		this.line = line;
		line.open(FrameGenerator.format);
		line.start();
	}
	
	public void addListener(FrameGenerator listener)
	{
		this.listener = listener;
	}
	
	public void StopListening()
	{
		running = false;
		line.stop();
		line.close();
	}
	
	public void run()
	{
		// 16 bits of 16-bit samples: 2 bytes × 32 × 16 = 1024 bytes.
		byte[] buffer = new byte[2 * BIT * 16];
		int n;
		// A read of 0 or less ends the thread, as at the end of a finite test line.
		while(running && (n = line.read(buffer, 0, buffer.length)) > 0)
		{
			for(int i = 0; i + 1 < n; i += 2)
			{
				// Big-endian pairs: the high byte carries the sign, and the low byte is masked so
				// it doesn't.
				demodulate((short)((buffer[i] << 8) | (buffer[i + 1] & 0xff)));
			}
		}
	}
	
	/**
	 * Multiplies each sample by the one a bit before and sums the products over the last bit. The sum's
	 * sign is taken half a bit after each zero crossing, and every bit after that.
	 */
	private void demodulate(double sample)
	{
		// One bit is 32 samples, and the 2400 Hz carrier has 16 samples per cycle, so this product
		// is positive while the phase holds and negative after a π flip.
		double product = sample * samples[pos];
		samples[pos] = sample;
		double previous = sum;
		// Sliding sum over the last 32 products: the new one is added and the one from 32 samples
		// ago is dropped.
		sum += product - products[pos];
		products[pos] = product;
		pos = (pos + 1) % BIT;
		
		// countdown stays 0 until the first zero crossing, so no bits are taken before lock.
		if(countdown > 0 && --countdown == 0)
		{
			bit(sum > 0);
			countdown = BIT;
		}
		if((sum > 0) != (previous > 0))
		{
			countdown = BIT / 2;
		}
	}
	
	/**
	 * HDLC framing: a frame lies between two flags, with each 0 that follows five 1s dropped.
	 */
	private void bit(boolean one)
	{
		if(one)
		{
			ones++;
			// Seven or more 1s cannot occur inside a frame, so the frame is discarded.
			if(ones > 6) frame = null;							// abort or idle line
			else if(frame != null) frame.append('1');
			return;
		}
		if(ones == 5)
		{
			ones = 0;											// stuffed bit
			return;
		}
		if(ones == 6)
		{
			// Before the closing 0, the flag has already appended 0111111, so 7 are stripped and
			// at least one byte must remain.
			if(frame != null && frame.length() - 7 >= 8)		// the flag's own 0111111 ends the buffer
			{
				// The flag goes in front so a RawFrame always starts with 8 flag bits, which
				// toString(true) skips.
				deliver(FLAG + frame.substring(0, frame.length() - 7));
			}
			frame = new StringBuilder();
		}
		else if(frame != null)
		{
			frame.append('0');
		}
		ones = 0;
	}
	
	private void deliver(String bits)
	{
		try {
			listener.handleEvent(new RawFrame(this, bits));
		} catch (RuntimeException e) {
			// FrameGenerator throws on frames it can't use; reception goes on
			System.out.println("Frame dropped: " + e);
		}
	}
}
