// Stand-in for B4A's InAppBilling3 library (anywheresoftware.b4a.inappbilling3.BillingManager3), written
// from the app's callers. Billing services are not rebuilt: it answers unpaid, and owns only what a
// test has added with addOwnedProductForTests.
package anywheresoftware.b4a.inappbilling3;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
	private static final LinkedHashMap<String, Prchase> owned = new LinkedHashMap<String, Prchase>();
	private BA ba;
	private String eventName;
	private boolean debugLogging;

	public static void addOwnedProductForTests(String productId, int purchaseState) {
		synchronized (owned) {
			owned.put(productId, new Prchase(productId, purchaseState));
		}
	}

	public void Initialize(BA ba, String eventName, String key) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		// Always reports support here; the library raises whatever the billing service answers.
		ba.raiseEventFromDifferentThread(this, null, 0, this.eventName + "_billingsupported", true, new Object[] {true, "stand-in: billing supported"});
	}

	public void setDebugLogging(boolean debugLogging) {
		this.debugLogging = debugLogging;
	}

	/**
	 * Fixed false here; the library asks the billing service.
	 */
	public boolean getSubscriptionsSupported() {
		return false;
	}

	/** Raises ownedproducts(true, map of product id -> Prchase). */
	public void GetOwnedProducts(BA ba) {
		Map purchases = new Map();
		purchases.Initialize();
		synchronized (owned) {
			for (Prchase p : owned.values())
				purchases.Put(p.getProductId(), p);
		}
		if (debugLogging)
			BA.LogInfo("billing stand-in: owned products " + purchases.getSize());
		this.ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_ownedproducts", true, new Object[] {true, purchases});
	}

	/** Buys nothing: the stand-in has no billing service. */
	public void RequestPayment(BA ba, String productId, String type, String developerPayload) {
		BA.LogInfo("billing stand-in: no payment for " + productId + " (" + type + ")");
	}

	public static class Prchase {
		private final String productId;
		private final int purchaseState;

		Prchase(String productId, int purchaseState) {
			this.productId = productId;
			this.purchaseState = purchaseState;
		}

		public String getProductId() {
			return productId;
		}

		public int getPurchaseState() {
			return purchaseState;
		}

		@Override
		public String toString() {
			return "Prchase[" + productId + ", state " + purchaseState + "]";
		}
	}
}
