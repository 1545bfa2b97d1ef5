// Stand-in for B4X's B4XSerializator (anywheresoftware.b4a.randomaccessfile.B4XSerializator), written
// from the app's callers. The byte format is this stub's own (a header, then the UTF-8 bytes); it
// round-trips the one String that the app sends.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class B4XSerializator {
	private static final int MAGIC = 0x44415331; // "DAS1"

	public byte[] ConvertObjectToBytes(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(MAGIC);
		// Anything but a String fails here; B4X's serializer also takes lists, maps and numbers.
		out.write(((String) o).getBytes(StandardCharsets.UTF_8));
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] data) throws IOException {
		if (data.length < 4 || new DataInputStream(new ByteArrayInputStream(data)).readInt() != MAGIC)
			throw new IOException("Not serialized by B4XSerializator.");
		return new String(data, 4, data.length - 4, StandardCharsets.UTF_8);
	}
}
