/*
 * Realm model for one stored setting: a string key used as the primary key and a string value
 * holding the setting as text.
 */
package ru.pelrarix.caseopenner.data;

import io.realm.RealmObject;
import io.realm.StoredValueRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * Public accessors delegate to the realmGet$/realmSet$ methods, so any override of those also
 * governs these.
 */
public class StoredValue extends RealmObject implements StoredValueRealmProxyInterface {

	/**
	 * As the primary key it is unique across rows, so the equalTo("key", ...) lookups in SafeSaver
	 * can match at most one row.
	 */
	@PrimaryKey
	private String key;

	private String value;

	public void setKey(String key) {
		realmSet$key(key);
	}

	public void setValue(String value) {
		realmSet$value(value);
	}

	public String getValue() {
		return realmGet$value();
	}

	@Override public String realmGet$key() {
		return key;
	}

	public void realmSet$key(String value) {
		this.key = value;
	}

	@Override public String realmGet$value() {
		return value;
	}

	@Override public void realmSet$value(String value) {
		this.value = value;
	}
}
