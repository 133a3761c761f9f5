/*
 * Moves a Realm schema forward one version at a time. Each block bumps oldVersion so the next
 * block also runs, so a version 0 database goes through all three steps in order. Version 0 drops
 * three PrimaryCase fields, version 1 deletes every PrimaryCase object, and version 2 drops Type
 * from both weapon classes. newVersion is not read. Each step prints its error and lets the later
 * steps run.
 */
package ru.pelrarix.caseopenner.utils;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class CaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Editable schema of the realm being migrated
        RealmSchema schema = realm.getSchema();

        if (oldVersion == 0) {

            // removeField throws IllegalStateException for a field that is already gone. It is
            // only printed, so the version still advances.
            RealmObjectSchema caseSchema = schema.get("PrimaryCase");
            // Encapsulate the changes in a try-catch block
            try {
                caseSchema.removeField("isHidden")
                        .removeField("mMaxOpenCount")
                        .removeField("mCurrentOpenCount");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }

        if (oldVersion == 1) {
            try {
                // Removes all PrimaryCase objects but keeps the class in the schema.
                realm.delete("PrimaryCase");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            oldVersion++;
        }

        if (oldVersion == 2) {
            RealmObjectSchema primaryTypeSchema = schema.get("PrimaryWeapon");
            RealmObjectSchema secondaryWeaponSchema = schema.get("SecondaryWeapon");

            // Catches any exception, so a missing class or field only prints. A failure on the
            // first removal skips the second.
            try {
                primaryTypeSchema.removeField("Type");
                secondaryWeaponSchema.removeField("Type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            oldVersion++;
        }
    }
}
