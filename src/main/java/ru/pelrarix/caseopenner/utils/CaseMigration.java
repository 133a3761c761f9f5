package ru.pelrarix.caseopenner.utils;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Upgrades the schema one version at a time.
 */
public class CaseMigration implements io.realm.q {

    @Override
    public void a(io.realm.d realm, long oldVersion, long newVersion) {
        // Editable schema of the realm being migrated
        RealmSchema schema = realm.m();

        // oldVersion is incremented after each step, so an old realm runs every later step in
        // order.
        if (oldVersion == 0) {

            RealmObjectSchema caseSchema = schema.a("PrimaryCase");
            // Encapsulate the changes in a try-catch block
            try {
                caseSchema.a("isHidden")
                        .a("mMaxOpenCount")
                        .a("mCurrentOpenCount");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }

        if (oldVersion == 1) {
            try {
                realm.a("PrimaryCase");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }

        if (oldVersion == 2) {
            RealmObjectSchema primaryTypeSchema = schema.a("PrimaryWeapon");
            RealmObjectSchema secondaryWeaponSchema = schema.a("SecondaryWeapon");

            try {
                primaryTypeSchema.a("Type");
                secondaryWeaponSchema.a("Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            oldVersion++;
        }
    }
}
