/*
 * Tests the case-choice grid on the main screen against six stored guns. Section headers span the
 * whole row and open nothing on a tap. A tap on a case, grade, weapon or id-list entry opens an
 * OpenCaseFragment whose arguments and item list select guns from the store. The helpers lay out
 * the grid on demand, find a cell by its text from a given position on, and return to the grid
 * with back.
 */
package ru.pelrarix.caseopenner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.opencase.OpenCaseFragment;
import ru.pelrarix.caseopenner.utils.Gun;

@RunWith(RobolectricTestRunner.class)
public class ChooseCaseFragmentTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
        TestSupport.store(
                new Gun(0, R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3),
                new Gun(3, R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4),
                new Gun(10, R.string.M4A4, 8, R.string.Faded_Zebra, "eSports 2013", "238.png", 0.77f, 3),
                new Gun(194, R.string.AWP, 9, R.string.Lightning_Strike, "Arms Deal", "255.png", 9.93f, 6),
                new Gun(399, R.string.AWP, 9, R.string.Dragon_Lore, "Cobblestone", "588.png", 1500f, 6),
                new Gun(5, R.string.AWP, 9, R.string.Case_Hardened, "Other", "5.png", 3f, 5));
    }

    /** The grid cell at an adapter position; the grid is laid out tall enough to hold every cell. */
    private static View cell(RecyclerView grid, int position) {
        if (grid.findViewHolderForAdapterPosition(position) == null) {
            // The layout happens only when the holder is missing, and 40000 px is tall enough for
            // every cell to have a holder.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 40000);
        }
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View cell) {
        TextView t = cell.findViewById(R.id.item_text);
        // Case cells show item_text and headers show section_text.
        return String.valueOf((t != null ? t : (TextView) cell.findViewById(R.id.section_text)).getText());
    }

    /** The position of the first cell showing this text at or after from. */
    private static int find(RecyclerView grid, String shown, int from) {
        // The start position picks between entries with the same text in different sections, such
        // as the two "AWP" entries.
        for (int i = from; i < grid.getAdapter().getItemCount(); i++) {
            if (shown.equals(text(cell(grid, i)))) {
                return i;
            }
        }
        throw new AssertionError("no cell " + shown);
    }

    private static RecyclerView grid(StartActivity activity) {
        return TestSupport.shown(activity).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the case cell showing this text (at or after from) and returns the screen it opens. */
    private static OpenCaseFragment open(StartActivity activity, String shown, int from) {
        RecyclerView grid = grid(activity);
        // The tap goes to the cell's R.id.layout child; header cells have none.
        cell(grid, find(grid, shown, from)).findViewById(R.id.layout).performClick();
        TestSupport.settle(300);
        return (OpenCaseFragment) TestSupport.shown(activity);
    }

    private static int listed(OpenCaseFragment fragment) {
        RecyclerView all = fragment.getView().findViewById(R.id.allItemsRecyclerView);
        return all.getAdapter().getItemCount();
    }

    @Test
    public void tapOnACaseOpensItWithItsBundleAndHeadersDoNothing() {
        StartActivity activity = TestSupport.startMain();
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);
        RecyclerView grid = grid(activity);
        int header = find(grid, "Cases", 0);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        // With a span of 5 the header fills a row, while a case cell takes 1 span.
        assertEquals(5, spans.getSpanSize(header));
        assertEquals(1, spans.getSpanSize(header + 1));

        // The mistake: a tap on a section header opens nothing.
        View headerCell = cell(grid, header);
        assertNull(headerCell.findViewById(R.id.layout));
        headerCell.performClick();
        TestSupport.settle(300);
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);

        OpenCaseFragment opened = open(activity, "Arms Deal", header);
        Bundle args = opened.getArguments();
        assertEquals("Arms Deal", args.getString("nce"));
        assertEquals("Arms Deal", args.getString("col"));
        assertEquals(37, args.getInt("idp"));
        assertEquals(12.5f, args.getFloat("pce"), 0.0001f);
        assertEquals("file:///android_asset/cases/19.png", args.getString("img"));
        assertEquals("file:///android_asset/cases/key1.png", args.getString("imk"));
        // Its three Arms Deal rows plus the rare entry of a listed case.
        assertEquals(4, listed(opened));

        activity.onBackPressed();
        TestSupport.settle(300);
        // Back pops the opened case and shows the grid again.
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);
    }

    @Test
    public void gradeWeaponAndIdListEntriesSelectTheirGuns() {
        StartActivity activity = TestSupport.startMain();

        OpenCaseFragment grade = open(activity, "Mil-Spec", 0);
        assertEquals(3, grade.getArguments().getInt("qty"));
        // Every stored AWP row is listed, whatever its collection.
        assertEquals(2, listed(grade)); // Quality 3: ids 0 and 10
        activity.onBackPressed();
        TestSupport.settle(300);

        OpenCaseFragment weapon = open(activity, "AWP", find(grid(activity), "Rifles", 0));
        assertEquals(3, listed(weapon)); // every AWP row: 194, 399, 5
        activity.onBackPressed();
        TestSupport.settle(300);

        OpenCaseFragment ids = open(activity, "AWP", find(grid(activity), "Neck and neck", 0));
        // The "Neck and neck" AWP entry lists only ids 194 and 399, so the AWP with id 5 is left
        // out.
        assertEquals("194, 399", ids.getArguments().getString("ids"));
        assertEquals(2, listed(ids));
    }
}
