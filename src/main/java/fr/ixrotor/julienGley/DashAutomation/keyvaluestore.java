package fr.ixrotor.julienGley.DashAutomation;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;

import org.json.JSONArray;
import org.json.JSONObject;

public class keyvaluestore {
public BA ba;
public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql = null;
public fr.ixrotor.julienGley.DashAutomation.main _main = null;
public fr.ixrotor.julienGley.DashAutomation.starter _starter = null;
// Opens (or creates) the store kept in the file Dir/FileName: one row per key.
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
ba = _ba;
// Initializing again closes the previous database first.
if (_sql != null) { 
_sql.close();};
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
// key is the primary key, so each key has at most one row.
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
public String  _put(String _key,byte[] _value) throws Exception{
android.content.ContentValues _cv = new android.content.ContentValues();
_cv.put("value",_value);
// an update keeps the key's place in the store order
if (_sql.update("main",_cv,"key = ?",new String[]{_key})==0) { 
_cv.put("key",_key);
_sql.insert("main",null,_cv);
 };
return "";
}
public byte[]  _getbytes(String _key) throws Exception{
Cursor _c = _sql.rawQuery("SELECT value FROM main WHERE key = ?",new String[]{_key});
try {
// A missing key gives null.
return _c.moveToFirst() ? _c.getBlob(0) : null;
} finally {
_c.close();
}
}
// A rule is kept as JSON of its fields.
public String  _savebeacon(String _key,fr.ixrotor.julienGley.DashAutomation.starter._beacon _b) throws Exception{
JSONObject _jo = new JSONObject();
// Every public field of the rule is written under its own name. Lists become JSON arrays, and an
// uninitialized list becomes an empty array.
for (java.lang.reflect.Field _f : _b.getClass().getFields()) {
Object _v = _f.get(_b);
if (_v instanceof anywheresoftware.b4a.objects.collections.List) { 
anywheresoftware.b4a.objects.collections.List _l = (anywheresoftware.b4a.objects.collections.List) _v;
_v = _l.IsInitialized() ? new JSONArray(_l.getObject()) : new JSONArray();
 };
_jo.put(_f.getName(),_v);
}
// "UTF8" is a Java alias of UTF-8, and _loadbeacon reads with the same.
_put(_key,_jo.toString().getBytes("UTF8"));
return "";
}
public fr.ixrotor.julienGley.DashAutomation.starter._beacon  _loadbeacon(String _key) throws Exception{
byte[] _data = _getbytes(_key);
if (_data == null) { 
return null;};
JSONObject _jo = new JSONObject(new String(_data,"UTF8"));
fr.ixrotor.julienGley.DashAutomation.starter._beacon _b = new fr.ixrotor.julienGley.DashAutomation.starter._beacon();
_b.Initialize();
for (java.lang.reflect.Field _f : _b.getClass().getFields()) {
// Fields absent from the JSON keep their Initialize values, so a shorter JSON object still loads.
if (!_jo.has(_f.getName())) { 
continue;};
Class<?> _t = _f.getType();
if (_t == anywheresoftware.b4a.objects.collections.List.class) { 
JSONArray _a = _jo.getJSONArray(_f.getName());
_b.TelList.Initialize();
for (int _i = 0; _i < _a.length(); _i++) {
_b.TelList.Add(_a.get(_i));
}
 }else if (_t == boolean.class) { 
_f.setBoolean(_b,_jo.getBoolean(_f.getName()));
 }else if (_t == long.class) { 
_f.setLong(_b,_jo.getLong(_f.getName()));
 }else if (_t == int.class) { 
_f.setInt(_b,_jo.getInt(_f.getName()));
 }else if (_t == float.class) { 
// JSON numbers come back as double and are narrowed to float.
_f.setFloat(_b,(float) _jo.getDouble(_f.getName()));
 }else {
// Every other field type is read as a String, and a JSON null gives null.
_f.set(_b,_jo.isNull(_f.getName()) ? null : _jo.getString(_f.getName()));
 };
}
return _b;
}
public BA.IterableList  getBeaconMacs() throws Exception{
anywheresoftware.b4a.objects.collections.List _res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
// rowid order is insertion order. Because _put updates in place, an edited rule keeps its
// position; a deleted and re-added key goes last.
Cursor _c = _sql.rawQuery("SELECT key FROM main ORDER BY rowid",null);
while (_c.moveToNext()) {
_res.Add(_c.getString(0));
}
_c.close();
return _res;
}
public String  deleteBeacon(String _key) throws Exception{
_sql.delete("main","key = ?",new String[]{_key});
return "";
}
// An icon is kept as PNG.
public String  _saveicon(String _key,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
// PNG is lossless, so the quality of 100 has no effect.
_bmp.getObject().compress(Bitmap.CompressFormat.PNG,100,_out);
_put(_key,_out.toByteArray());
return "";
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadicon(String _key) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
byte[] _data = _getbytes(_key);
// A missing key returns a BitmapWrapper with no bitmap set.
if (_data != null) { 
_bmp.setObject(BitmapFactory.decodeByteArray(_data,0,_data.length));};
return _bmp;
}
}
