/*
 * Callback the inventory grid uses to hand over the tapped item.
 */
package ru.pelrarix.caseopenner.inventory;

import ru.pelrarix.caseopenner.utils.CaseModel;

public interface InventoryListener {
    void onItemSelected(CaseModel item);
}
