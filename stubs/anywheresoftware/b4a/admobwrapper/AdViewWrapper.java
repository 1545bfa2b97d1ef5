// Stand-in for B4A's AdMob library (anywheresoftware.b4a.admobwrapper.AdViewWrapper), written from the
// app's callers. Ads are not rebuilt: the banner is a plain empty view and nothing is ever loaded.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private String adUnitId;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.adUnitId = adUnitId;
		Initialize(ba, eventName);
	}

	/** Loads nothing: no ad service here. */
	public void LoadAd() {
		BA.LogInfo("ad stand-in: no ad loaded (" + adUnitId + ")");
	}

	public static class InterstitialAdWrapper {
		private String adUnitId;

		public void Initialize(BA ba, String eventName, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public void LoadAd() {
			BA.LogInfo("ad stand-in: no interstitial loaded (" + adUnitId + ")");
		}

		/** Never ready: nothing is loaded. */
		public boolean getReady() {
			return false;
		}

		/**
		 * Does nothing here; the library displays the loaded interstitial.
		 */
		public void Show() {
		}
	}
}
