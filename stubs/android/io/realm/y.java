// Stand-in for Realm's generated accessor interface of Skin (obfuscated as y).
package io.realm;

/** Accessors of Skin. */
public interface y {
    int a();
    void a(float minWear);
    void a(String paintName);
    String b();
    void b(float maxWear);
    void b(String imageUrl);
    void c(String collection);
    String d();
    void d(String description);
    String e();
    String f();
    float g();
    float h();
}
