package ru.pelrarix.caseopenner.utils;

import io.realm.CaseModelRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm model; the named getters and Alias setters only forward to the realmGet$/realmSet$
 * accessors below.
 */
public class CaseModel extends RealmObject implements CaseModelRealmProxyInterface {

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
        return realmGet$subtitle();
    }

    public int getCaseIdValue() {
        return realmGet$ID();
    }

    public int getItemCountValue() {
        return realmGet$itemCount();
    }

    public String getTitleText() {
        return realmGet$title();
    }

    public String getCollectionText() {
        return realmGet$collection();
    }

    public String getImageText() {
        return realmGet$image();
    }

    public int getSortOrderValue() {
        return realmGet$Quality();
    }

    public boolean isPremiumValue() {
        return realmGet$premium();
    }

    /**
     * Despite the names, getMinValueText and getMaxValueText return the float fields minValue and
     * maxValue.
     */
    public float getMinValueText() {
        return realmGet$minValue();
    }

    public float getMaxValueText() {
        return realmGet$maxValue();
    }

    public void setCaseIdAlias(int caseId) {
        setCaseId(caseId);
    }

    public void setItemCountAlias(int itemCount) {
        realmSet$itemCount(itemCount);
    }

    public void setTitleAlias(String title) {
        realmSet$title(title);
    }

    public void setCollectionAlias(String collection) {
        realmSet$collection(collection);
    }

    public void setImageAlias(String image) {
        realmSet$image(image);
    }

    public void setSortOrderAlias(int sortOrder) {
        realmSet$Quality(sortOrder);
    }

    public void setPremiumAlias(boolean premium) {
        realmSet$premium(premium);
    }

    public void setMinValueAlias(float minValue) {
        realmSet$minValue(minValue);
    }

    public void setMaxValueAlias(float maxValue) {
        realmSet$maxValue(maxValue);
    }

    public void setSubtitleAlias(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$minValue(float minValue) {
        this.minValue = minValue;
    }

    public void setCaseId(int caseId) {
        this.ID = caseId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$premium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public void realmSet$maxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public void realmSet$itemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    @Override
    public void realmSet$Quality(int sortOrder) {
        this.Quality = sortOrder;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$collection() {
        return collection;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public int realmGet$Quality() {
        return Quality;
    }

    @Override
    public boolean realmGet$premium() {
        return premium;
    }

    @Override
    public float realmGet$minValue() {
        return minValue;
    }

    @Override
    public float realmGet$maxValue() {
        return maxValue;
    }

    /**
     * caseId 2, itemCount 12, title "T", collection "C", image "c.png" prints "2# (12) T | C
     * (c.png)". Subtitle, sortOrder, premium and the min and max values are not shown.
     */
    @Override
    public String toString() {
        return (realmGet$ID() + "# (" + realmGet$itemCount() + ") " + realmGet$title() + " | " +  realmGet$collection() + " (" + realmGet$image() + ")"  );
    }

}
