// Stand-in for Realm's generated accessor interface of Gun (obfuscated as j).
package io.realm;

/** Accessors of Gun. */
public interface j {
    int a();
    void a(float weight);
    void a(String fileName);
    int b();
    void b(int rarity);
    void b(String name);
    void c(int count);
    String d();
    void d(int price);
    String e();
    int f();
    int g();
    float h();
}
