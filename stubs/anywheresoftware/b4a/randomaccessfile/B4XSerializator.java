// Stand-in for B4X's B4XSerializator (anywheresoftware.b4a.randomaccessfile.B4XSerializator), written
// from the app's callers. The byte format is this stub's own (a type byte, then the value through
// DataOutputStream); it round-trips null, String, Integer, Long, Double, Boolean, byte[], List and Map.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class B4XSerializator {
	private static final int MAGIC = 0x44415331; // "DAS1"
	private static final byte NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, BOOLEAN = 5, BYTES = 6, LIST = 7, MAP = 8;

	public byte[] ConvertObjectToBytes(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(MAGIC);
		write(out, o);
		out.flush();
		return bytes.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] data) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		if (data.length < 4 || in.readInt() != MAGIC)
			throw new IOException("Not serialized by B4XSerializator.");
		Object o = read(in);
		if (in.available() > 0)
			throw new IOException("Trailing bytes after the serialized object.");
		return o;
	}

	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof anywheresoftware.b4a.AbsObjectWrapper)
			o = ((anywheresoftware.b4a.AbsObjectWrapper<?>) o).getObjectOrNull();
		if (o == null)
			out.writeByte(NULL);
		else if (o instanceof String) {
			byte[] b = ((String) o).getBytes(StandardCharsets.UTF_8);
			out.writeByte(STRING);
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
			out.writeByte(INT);
			out.writeInt(((Number) o).intValue());
		} else if (o instanceof Long) {
			out.writeByte(LONG);
			out.writeLong((Long) o);
		} else if (o instanceof Double || o instanceof Float) {
			out.writeByte(DOUBLE);
			out.writeDouble(((Number) o).doubleValue());
		} else if (o instanceof Boolean) {
			out.writeByte(BOOLEAN);
			out.writeBoolean((Boolean) o);
		} else if (o instanceof byte[]) {
			byte[] b = (byte[]) o;
			out.writeByte(BYTES);
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof List) {
			List<?> l = (List<?>) o;
			out.writeByte(LIST);
			out.writeInt(l.size());
			for (Object e : l)
				write(out, e);
		} else if (o instanceof Map) {
			Map<?, ?> m = (Map<?, ?>) o;
			out.writeByte(MAP);
			out.writeInt(m.size());
			for (Map.Entry<?, ?> e : m.entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else
			throw new IOException("Type not supported by B4XSerializator: " + o.getClass().getName());
	}

	private static Object read(DataInputStream in) throws IOException {
		byte type = in.readByte();
		switch (type) {
		case NULL: return null;
		case STRING: return new String(readBytes(in), StandardCharsets.UTF_8);
		case INT: return in.readInt();
		case LONG: return in.readLong();
		case DOUBLE: return in.readDouble();
		case BOOLEAN: return in.readBoolean();
		case BYTES: return readBytes(in);
		case LIST: {
			int n = count(in);
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < n; i++)
				l.add(read(in));
			return l;
		}
		case MAP: {
			int n = count(in);
			LinkedHashMap<Object, Object> m = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++)
				m.put(read(in), read(in));
			return m;
		}
		default: throw new IOException("Unknown type byte: " + type);
		}
	}

	private static int count(DataInputStream in) throws IOException {
		int n = in.readInt();
		if (n < 0 || n > in.available())
			throw new IOException("Bad length: " + n);
		return n;
	}

	private static byte[] readBytes(DataInputStream in) throws IOException {
		byte[] b = new byte[count(in)];
		in.readFully(b);
		return b;
	}
}
