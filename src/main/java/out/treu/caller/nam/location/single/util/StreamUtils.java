package out.treu.caller.nam.location.single.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

	/**
	 * Copies data from an {@link InputStream} to an {@link OutputStream}.
	 */
	public static void copy(InputStream is, final OutputStream os) throws IOException {
		// Neither stream is closed. An error ends the copy and goes to the caller.
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 only at end of stream.
		while ((length = is.read(buffer, 0, buffer.length)) != -1) {
			os.write(buffer, 0, length);
		}
	}
}
