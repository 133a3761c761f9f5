package ru.pelrarix.caseopenner.utils;

import io.realm.RealmObject;
import io.realm.aa;

/**
 * Realm model; the named getters and Alias setters only forward to the letter-named accessors
 * below.
 */
public class CaseModel extends RealmObject implements aa {

    private int ID;
    private int itemCount;
    private String title;
    private String collection;
    private String image;
    private String subtitle;
    private int Quality;
    private boolean premium;
    private float minValue;
    private float maxValue;

    public CaseModel() {
    }

    public String getSubtitleText() {
        return g();
    }

    public int getCaseIdValue() {
        return a();
    }

    public int getItemCountValue() {
        return b();
    }

    public String getTitleText() {
        return d();
    }

    public String getCollectionText() {
        return e();
    }

    public String getImageText() {
        return f();
    }

    public int getSortOrderValue() {
        return h();
    }

    public boolean isPremiumValue() {
        return i();
    }

    /**
     * Despite the names, getMinValueText and getMaxValueText return the float fields minValue and
     * maxValue.
     */
    public float getMinValueText() {
        return j();
    }

    public float getMaxValueText() {
        return k();
    }

    public void setCaseIdAlias(int caseId) {
        setCaseId(caseId);
    }

    public void setItemCountAlias(int itemCount) {
        b(itemCount);
    }

    public void setTitleAlias(String title) {
        a(title);
    }

    public void setCollectionAlias(String collection) {
        b(collection);
    }

    public void setImageAlias(String image) {
        c(image);
    }

    public void setSortOrderAlias(int sortOrder) {
        c(sortOrder);
    }

    public void setPremiumAlias(boolean premium) {
        a(premium);
    }

    public void setMinValueAlias(float minValue) {
        a(minValue);
    }

    public void setMaxValueAlias(float maxValue) {
        b(maxValue);
    }

    public void setSubtitleAlias(String subtitle) {
        d(subtitle);
    }

    @Override
    public int a() {
        return ID;
    }

    @Override
    public void a(float minValue) {
        this.minValue = minValue;
    }

    public void setCaseId(int caseId) {
        this.ID = caseId;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void a(boolean premium) {
        this.premium = premium;
    }

    @Override
    public int b() {
        return itemCount;
    }

    @Override
    public void b(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * The argument type picks the field: b(5) sets itemCount, b(5f) sets maxValue and b("x") sets
     * collection.
     */
    @Override
    public void b(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void b(String collection) {
        this.collection = collection;
    }

    @Override
    public void c(int sortOrder) {
        this.Quality = sortOrder;
    }

    @Override
    public void c(String image) {
        this.image = image;
    }

    @Override
    public String d() {
        return title;
    }

    @Override
    public void d(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String e() {
        return collection;
    }

    @Override
    public String f() {
        return image;
    }

    @Override
    public String g() {
        return subtitle;
    }

    @Override
    public int h() {
        return Quality;
    }

    @Override
    public boolean i() {
        return premium;
    }

    @Override
    public float j() {
        return minValue;
    }

    @Override
    public float k() {
        return maxValue;
    }

    /**
     * caseId 2, itemCount 12, title "T", collection "C", image "c.png" prints "2# (12) T | C
     * (c.png)". Subtitle, sortOrder, premium and the min and max values are not shown.
     */
    @Override
    public String toString() {
        return (a() + "# (" + b() + ") " + d() + " | " +  e() + " (" + f() + ")"  );
    }

}
