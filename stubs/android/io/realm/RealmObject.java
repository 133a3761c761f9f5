// Stand-in for Realm's RealmObject: the plain base class of the app's stored models.
package io.realm;

/** Base class of every stored model. */
public abstract class RealmObject {
}
