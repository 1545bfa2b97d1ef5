// Stand-in for B4A's Network library sockets (anywheresoftware.b4a.objects.SocketWrapper), written from
// the app's callers: a UDP socket over java.net.DatagramSocket.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class UDPSocket {
		private DatagramSocket socket;

		/** Binds to port (0: any free port) with broadcast and address reuse on. */
		public void Initialize(BA ba, String eventName, int port, int receiveBufferSize) throws IOException {
			// eventName and receiveBufferSize are ignored and nothing ever reads from the socket,
			// so unlike B4A's UDPSocket no PacketArrived event is raised.
			Close();
			DatagramSocket s = new DatagramSocket(null);
			try {
				s.setReuseAddress(true);
				s.setBroadcast(true);
				s.bind(new InetSocketAddress(port));
			} catch (IOException e) {
				s.close();
				throw e;
			}
			socket = s;
		}

		public boolean IsInitialized() {
			return socket != null;
		}

		public void Send(UDPPacket packet) throws IOException {
			if (socket == null)
				throw new RuntimeException("UDPSocket should first be initialized.");
			socket.send(packet.getPacket());
		}

		public void Close() {
			if (socket != null)
				socket.close();
			socket = null;
		}

		public static class UDPPacket {
			private DatagramPacket packet;

			public void Initialize(byte[] data, String host, int port) throws IOException {
				packet = new DatagramPacket(data, data.length, InetAddress.getByName(host), port);
			}

			DatagramPacket getPacket() {
				if (packet == null)
					throw new RuntimeException("UDPPacket should first be initialized.");
				return packet;
			}
		}
	}
}
