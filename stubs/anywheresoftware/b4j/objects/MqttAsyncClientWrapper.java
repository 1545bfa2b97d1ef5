// Stand-in for B4X's jMQTT library (anywheresoftware.b4j.objects.MqttAsyncClientWrapper), written from
// the app's callers over Eclipse Paho's MqttAsyncClient; events are raised on the main thread.
package anywheresoftware.b4j.objects;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MqttAsyncClientWrapper extends AbsObjectWrapper<MqttAsyncClient> {
	private BA ba;
	private String eventName;

	public void Initialize(final BA ba, String eventName, String serverURI, String clientId) throws MqttException {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		final MqttAsyncClient client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
		client.setCallback(new MqttCallback() {
			public void connectionLost(Throwable cause) {
				if (cause instanceof Exception)
					ba.setLastException((Exception) cause);
				raise("_disconnected");
			}

			public void messageArrived(String topic, MqttMessage message) {
				raise("_messagearrived", topic, message.getPayload());
			}

			public void deliveryComplete(IMqttDeliveryToken token) {
			}
		});
		setObject(client);
	}

	public void Connect2(MqttConnectOptions options) throws MqttException {
		getObject().connect(options, null, new IMqttActionListener() {
			public void onSuccess(IMqttToken token) {
				raise("_connected", true);
			}

			public void onFailure(IMqttToken token, Throwable e) {
				ba.setLastException(e instanceof Exception ? (Exception) e : new Exception(e));
				raise("_connected", false);
			}
		});
	}

	public void Subscribe(String topic, int qos) throws MqttException {
		getObject().subscribe(topic, qos);
	}

	public void Publish(String topic, byte[] payload) throws MqttException {
		getObject().publish(topic, payload, 0, false);
	}

	/** Disconnects when connected, closes the client and leaves this wrapper uninitialized. */
	public void Close() throws MqttException {
		MqttAsyncClient client = getObjectOrNull();
		if (client == null)
			return;
		setObject(null);
		try {
			if (client.isConnected())
				client.disconnect(0).waitForCompletion(2000);
		} catch (MqttException e) {
			client.disconnectForcibly(0, 1000);
		} finally {
			client.close(true);
		}
	}

	private void raise(String event, Object... args) {
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + event, true, args);
	}

	public static class MqttConnectOptionsWrapper extends AbsObjectWrapper<MqttConnectOptions> {
		/** An empty user or password means none. */
		public void Initialize(String user, String password) {
			MqttConnectOptions o = new MqttConnectOptions();
			o.setCleanSession(true);
			if (user != null && user.length() > 0)
				o.setUserName(user);
			if (password != null && password.length() > 0)
				o.setPassword(password.toCharArray());
			setObject(o);
		}
	}
}
