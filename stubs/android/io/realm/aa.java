// Stand-in for Realm's generated accessor interface of CaseModel (obfuscated as aa).
package io.realm;

/** Accessors of CaseModel. */
public interface aa {
    int a();
    void a(float minValue);
    void a(String title);
    void a(boolean premium);
    int b();
    void b(float maxValue);
    void b(int itemCount);
    void b(String collection);
    void c(int sortOrder);
    void c(String image);
    String d();
    void d(String subtitle);
    String e();
    String f();
    String g();
    int h();
    boolean i();
    float j();
    float k();
}
