/*
 * Checks that the rule store and the icon store, written through starter's own instances, can be
 * read back by new keyvaluestore instances opened on the same file names in the internal
 * directory. Rule fields, list values and icon pixels come back unchanged. Saving again under an
 * existing key replaces that entry and keeps the key order. A delete made through one instance is
 * seen through the other.
 */
package fr.ixrotor.julienGley.DashAutomation;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KeyValueStoreTest extends AppTestBase {
	@Test
	public void storesOpenedByStarterKeepRulesAndIconsAcrossInstances() throws Exception {
		// The saves below go through starter's static stores, which newProcess left null, so the
		// service is created first to set them up.
		Robolectric.buildService(starter.class).create();
		starter._beacon a = new starter._beacon();
		a.Initialize();
		a.MAC = "pkg.aTitleText";
		a.Name = "first";
		a.IfTTT = true;
		a.Lat = 1.5f;
		a.TelList.Initialize();
		a.TelList.Add("0123");
		starter._beacon b = new starter._beacon();
		b.Initialize();
		b.MAC = "pkg.bTitleText";
		b.Name = "second";
		starter._datastore._savebeacon(a.MAC, a);
		starter._datastore._savebeacon(b.MAC, b);
		a.Name = "first renamed";
		// A second save under the same MAC replaces the entry: the checks below still expect two
		// keys with a first, and the new name.
		starter._datastore._savebeacon(a.MAC, a);
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.Initialize3(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
		// A single green pixel at (1,1) of a 4x3 bitmap lets the reloaded icon be compared pixel
		// by pixel.
		icon.getObject().setPixel(1, 1, 0xFF00FF00);
		starter._iconstore._saveicon("pkg", icon);

		keyvaluestore rules = new keyvaluestore();
		rules._initialize(starter.processBA, Common.File.getDirInternal(), "datastore2");
		keyvaluestore icons = new keyvaluestore();
		icons._initialize(starter.processBA, Common.File.getDirInternal(), "icon_datastore");
		BA.IterableList keys = rules.getBeaconMacs();
		assertEquals(2, keys.getSize());
		assertEquals(a.MAC, keys.Get(0));
		assertEquals(b.MAC, keys.Get(1));
		starter._beacon back = rules._loadbeacon(a.MAC);
		assertEquals("first renamed", back.Name);
		assertTrue(back.IfTTT);
		// Automate was never set on a, so it reads back false.
		assertFalse(back.Automate);
		assertEquals(1.5f, back.Lat, 0);
		assertEquals("0123", back.TelList.Get(0));
		assertEquals(0xFF00FF00, icons._loadicon("pkg").getObject().getPixel(1, 1));
		// A key with no saved icon gives an uninitialized wrapper rather than null.
		assertFalse(icons._loadicon("other").IsInitialized());

		// The delete goes through the second instance, yet starter's instance then returns null
		// and counts one key.
		rules.deleteBeacon(a.MAC);
		assertNull(starter._datastore._loadbeacon(a.MAC));
		assertEquals(1, starter._datastore.getBeaconMacs().getSize());
	}
}
