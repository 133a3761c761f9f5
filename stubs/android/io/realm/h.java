// Stand-in for Realm's generated accessor interface of InventoryItem (obfuscated as h).
package io.realm;

/** Accessors of InventoryItem. */
public interface h {
    int a();
    void a(float price);
    void a(String name);
    void a(boolean hidden);
    int b();
    void b(float wear);
    void b(int typeId);
    void b(String rarity);
    void c(int count);
    void c(String collection);
    int d();
    void d(String image);
    String e();
    void e(String skin);
    String f();
    String g();
    String h();
    String i();
    float j();
    float k();
    boolean l();
}
