package fr.ixrotor.julienGley.DashAutomation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.objects.NotificationListenerWrapper;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Tests of what a matched notification rule does: its own notification, a picture, a broadcast,
 * the webhook, HTTP, UDP and MQTT.
 */
public class ActionsTest extends AppTestBase {
	/**
	 * The rule key is package, title, text and subtext joined: "com.door"+"Door"+"Opened"+"front".
	 */
	static final String PKG = "com.door", MAC = "com.doorDoorOpenedfront";
	private HttpServer server;
	private Process mosquitto;

	/**
	 * The HTTP server and the broker run outside the app and are stopped after each test so their
	 * ports are freed.
	 */
	@After
	public void stopPeers() {
		if (server != null)
			server.stop(0);
		if (mosquitto != null)
			mosquitto.destroy();
	}

	starter._beacon rule() throws Exception {
		return saveRule(store("datastore2"), MAC, "Door", PKG);
	}

	void save(starter._beacon rule) throws Exception {
		store("datastore2")._savebeacon(rule.MAC, rule);
	}

	/** The door app posts its notification; Android hands it on to notificationservice. */
	void postDoor() {
		post(PKG, "Door", "Opened", "front");
		// starter handles the match, so it is started here unless the post already started it.
		if (!services.containsKey(starter.class))
			startRequestedService(starter.class);
	}

	/** Runs the main thread until the condition holds (work of other threads comes back there). */
	static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
		// Up to 500 rounds of a 20 ms sleep and a main-looper run, then the assert reports a
		// timeout.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			runUi(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
	}

	@Test
	public void notifyPostsOwnNotificationThatOpensMainAndClearsTheMatchedOne() throws Exception {
		starter._beacon r = rule();
		r.NotifyFound = true;
		r.SMS = "Front door opened";
		save(r);
		postDoor();
		// The matched notification is cleared; the app's own notification, carrying the rule's SMS
		// text, is the only one posted.
		assertEquals(0, listener.getActiveNotifications().length);
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, all.size());
		assertEquals("Door", all.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Front door opened", all.get(0).extras.getString(Notification.EXTRA_TEXT));
		assertEquals(main.class.getName(), shadowOf(all.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	static void addCameras() {
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Camera 0 faces back and 1 faces front, so a selfie has to open 1.
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
	}

	/** The device's camera: its JPEG callback gets the picture that the test made. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		static byte[] jpeg;
		@RealObject
		Camera real;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
			// Posted to the main looper like a device callback, so it arrives after takePicture
			// returns.
			new Handler(Looper.getMainLooper()).post(() -> jpegCallback.onPictureTaken(jpeg, real));
		}
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void pictureWithTheScreenOnTakesOneSelfieJpeg() throws Exception {
		starter._beacon r = rule();
		r.Picturefound = true;
		save(r);
		// The selfie preference selects the front camera.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("selfie", true).commit();
		addCameras();
		ByteArrayOutputStream made = new ByteArrayOutputStream();
		// A real JPEG, so the saved file can be compared byte for byte.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, made);
		JpegCamera.jpeg = made.toByteArray();
		postDoor();
		camera c = startRequestedActivity(camera.class);
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		File[] pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, pictures.length);
		assertArrayEquals(JpegCamera.jpeg, Files.readAllBytes(pictures[0].toPath()));
		assertTrue(c.isFinishing());
	}

	@Test
	public void pictureWithTheScreenOffWaitsForTheNextScreenOnOnce() throws Exception {
		starter._beacon r = rule();
		r.Picturefound = true;
		save(r);
		BillingManager3.addOwnedProductForTests("noads_advanced", 0);
		startRequestedService(starter.class);
		ShadowPowerManager power = shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE));
		// With the screen off the picture waits for the next screen-on.
		power.setIsScreenOn(false);
		postDoor();
		assertNull(shadowOf(app).getNextStartedActivity());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertEquals(camera.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// A second screen-on starts nothing: the wait is used up once.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
		// waiting, then a match once the screen is on but before its screen-on: the camera starts once
		power.setIsScreenOn(false);
		postDoor();
		power.setIsScreenOn(true);
		postDoor();
		assertEquals(camera.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** A replace that never ends fails here instead of holding the run. */
	static String inTime(java.util.concurrent.Callable<String> replace) throws Exception {
		// The daemon thread keeps a hung replace from holding the JVM; the 10 s get throws a
		// TimeoutException.
		java.util.concurrent.FutureTask<String> replaced = new java.util.concurrent.FutureTask<>(replace);
		Thread worker = new Thread(replaced);
		worker.setDaemon(true);
		worker.start();
		return replaced.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void replacingGoesOnAfterTheReplacement() throws Exception {
		// Each "-" becomes "--", and the search resumes after the inserted text, so the result is
		// not expanded again.
		assertEquals("a--b--c", inTime(() -> notificationservice._replaceall("a-b-c", "-", "--")));
		assertEquals("a--b--c", inTime(() -> slider._replacestring("a-b-c", "-", "--")));
	}

	@Test
	public void automateBroadcastsTheRuleNameWithItsThreeValues() throws Exception {
		starter._beacon r = rule();
		r.Automate = true;
		r.Aut1 = "a";
		r.Aut2 = "b";
		r.Aut3 = "c";
		save(r);
		postDoor();
		Intent sent = shadowOf(app).getBroadcastIntents().stream().filter(i -> "Door".equals(i.getAction())).findFirst().get();
		assertEquals("a", sent.getStringExtra("Value1"));
		assertEquals("b", sent.getStringExtra("Value2"));
		assertEquals("c", sent.getStringExtra("Value3"));
	}

	/** A key pair for maker.ifttt.com (mapped to 127.0.0.1), trusted by this test's own connections. */
	SSLContext makerCertificate() throws Exception {
		File ks = File.createTempFile("maker", ".p12");
		// keytool refuses an existing keystore file, so the empty temp file is removed first.
		ks.delete();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", ks.getPath(),
				"-storetype", "PKCS12", "-storepass", "secret", "-keyalg", "RSA", "-alias", "maker", "-dname", "CN=maker.ifttt.com",
				"-ext", "SAN=dns:maker.ifttt.com", "-validity", "2").inheritIO().start();
		assertEquals(0, p.waitFor());
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(ks)) {
			store.load(in, "secret".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, "secret".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// The store trusts its own key pair.
		tmf.init(store);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return ctx;
	}

	@Test
	public void iftttCallsTheMakerWebhookWithTheRuleNameKeyAndValues() throws Exception {
		SSLContext ctx = makerCertificate();
		// The app calls the webhook host on the default HTTPS port, so the server listens on 443.
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ctx));
		BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		https.createContext("/", ex -> {
			requests.add(ex.getRequestURI().toString());
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("ok".getBytes());
			ex.close();
		});
		https.start();
		server = https;
		// Makes the app's HTTPS connection trust the test certificate.
		HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("MakerKey", "k3y").commit();
		starter._beacon r = rule();
		r.IfTTT = true;
		r.If1 = "a b";
		r.If2 = "é";
		r.If3 = "&";
		save(r);
		postDoor();
		// The values are URL-escaped as UTF-8: a space becomes +, é becomes %C3%A9 and & becomes
		// %26.
		assertEquals("/trigger/Door/with/key/k3y?value1=a+b&value2=%C3%A9&value3=%26", requests.poll(20, TimeUnit.SECONDS));
		waitFor(() -> notificationservice._iftttjob._success);
		// Gives a late error toast time to show before asserting there is none.
		Thread.sleep(100);
		runUi(50);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void iftttFailureShowsTheErrorToast() throws Exception {
		starter._beacon r = rule();
		r.IfTTT = true;
		save(r);
		postDoor();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Error_IFTTT_channel", ShadowToast.getTextOfLatestToast());
	}

	static int freePort() throws Exception {
		// Port 0 lets the OS pick a port. The socket is closed before the port is used.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static DatagramSocket udpReceiver(int port) throws Exception {
		DatagramSocket udp = new DatagramSocket(null);
		// Address reuse lets the bind follow freePort's just-closed socket.
		udp.setReuseAddress(true);
		udp.bind(new InetSocketAddress("127.0.0.1", port));
		udp.setSoTimeout(10000);
		return udp;
	}

	static String receive(DatagramSocket udp) throws Exception {
		DatagramPacket p = new DatagramPacket(new byte[256], 256);
		udp.receive(p);
		return new String(p.getData(), 0, p.getLength(), "UTF-8");
	}

	@Test
	public void webGetsTheUrlBroadcastsUdpAndPublishesMqtt() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		server.createContext("/", ex -> {
			requests.add(ex.getRequestURI().toString());
			ex.sendResponseHeaders(200, 5);
			ex.getResponseBody().write("reply".getBytes());
			ex.close();
		});
		server.start();
		int udpPort = freePort(), mqttPort = freePort();
		mosquitto = new ProcessBuilder("mosquitto", "-p", String.valueOf(mqttPort)).redirectErrorStream(true).start();
		// Waits up to 100 × 50 ms for the broker to accept connections.
		for (int i = 0; i < 100; i++)
			try (Socket s = new Socket("127.0.0.1", mqttPort)) {
				break;
			} catch (java.io.IOException e) {
				Thread.sleep(50);
			}
		MqttClient peer = new MqttClient("tcp://127.0.0.1:" + mqttPort, "peer", null);
		peer.connect();
		BlockingQueue<byte[]> published = new ArrayBlockingQueue<byte[]>(4);
		peer.subscribe("home/door/", (topic, m) -> published.add(m.getPayload()));
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("UDPport", String.valueOf(udpPort))
				.putString("UDPaddress", "127.0.0.1").commit();
		starter._beacon r = rule();
		r.WebFlag = true;
		r.HttpMess = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook?door=open";
		r.UdpMess = "door é open";
		r.MqttAddress = "tcp://127.0.0.1:" + mqttPort;
		r.MqttTopic = "home/door/";
		r.MqttMess = "opened";
		save(r);
		try (DatagramSocket udp = udpReceiver(udpPort)) {
			postDoor();
			assertEquals("door é open", receive(udp));
		}
		assertEquals("/hook?door=open", requests.poll(20, TimeUnit.SECONDS));
		waitFor(() -> logged("reply"));
		waitFor(() -> !published.isEmpty());
		byte[] payload = published.poll();
		// The payload is a B4XSerializator encoding of the string, not raw text.
		assertEquals("opened", new B4XSerializator().ConvertBytesToObject(payload));
		// The client disconnects once it has published.
		waitFor(() -> !notificationservice._mqttclient.IsInitialized());
		peer.disconnect();
	}

	@Test
	public void aNonNumericUdpPortFallsBackTo5000() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("UDPport", "port").putString("UDPaddress", "127.0.0.1").commit();
		starter._beacon r = rule();
		r.WebFlag = true;
		r.UdpMess = "hi";
		save(r);
		try (DatagramSocket udp = udpReceiver(5000)) {
			postDoor();
			assertEquals("hi", receive(udp));
		}
		// The bad port is replaced by 5000 and saved back.
		assertEquals("5000", PreferenceManager.getDefaultSharedPreferences(app).getString("UDPport", ""));
	}

	@Test
	public void unknownSystemAndLockedNotificationsRunNothing() throws Exception {
		starter._beacon r = rule();
		r.NotifyFound = true;
		save(r);
		starter._beacon system = saveRule(store("datastore2"), "androidDoorOpenedfront", "System", "android");
		system.NotifyFound = true;
		save(system);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A post with a different text matches no rule, and the "android" package runs nothing
		// even with a rule. With the screen off the door post runs nothing too, so all three stay
		// active.
		post(PKG, "Door", "Closed", "front");
		startRequestedService(starter.class);
		post("android", "Door", "Opened", "front");
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(false);
		postDoor();
		assertEquals(0, shadowOf(nm).getAllNotifications().size());
		assertEquals(3, listener.getActiveNotifications().length);
		shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsScreenOn(true);
		postDoor();
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
	}

	@Test
	public void aRemovedNotificationIsOnlyLogged() throws Exception {
		starter._beacon r = rule();
		r.NotifyFound = true;
		save(r);
		listener = Robolectric.buildService(NotificationListenerWrapper.ListenerService.class).create().get();
		// A removal only logs a line; no notification is posted.
		listener.onNotificationRemoved(notification(PKG, "Door", "Opened", "front"));
		startRequestedService(notificationservice.class);
		startRequestedService(starter.class);
		assertTrue(logged("NotificationRemoved, package = com.door, id = 7"));
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
	}
}
