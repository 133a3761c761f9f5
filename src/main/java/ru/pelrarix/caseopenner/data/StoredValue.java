package ru.pelrarix.caseopenner.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.w;

/**
 * Public accessors delegate to the one-letter methods that implement w, so any override of those
 * also governs these.
 */
public class StoredValue extends RealmObject implements w {

	@PrimaryKey
	private String key;

	private String value;

	public void setKey(String key) {
		a(key);
	}

	public void setValue(String value) {
		b(value);
	}

	public String getValue() {
		return b();
	}

	@Override public String a() {
		return key;
	}

	public void a(String key) {
		this.key = key;
	}

	@Override public String b() {
		return value;
	}

	@Override public void b(String value) {
		this.value = value;
	}
}
