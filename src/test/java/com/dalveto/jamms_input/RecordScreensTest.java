/*
 * Drives each record screen through its Dashboard tile with AppDriver and checks the cards its
 * list shows after each step. Most tests add two records through the form, read the cards as lists
 * of strings, edit the second record in the editor and delete the first with a left swipe. Each
 * assertion depends on the earlier steps having left exactly two cards, or one. Box packing has
 * two further tests: one runs its suggestion filters in an interleaved order, and one checks that
 * its print button writes the label to a printer opened from the Dashboard.
 */
package com.dalveto.jamms_input;

import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each record screen from its Dashboard tile: two records added through the form, the second
 * edited in the editor after a right swipe, the first deleted by a left swipe.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    /**
     * Adds through the form, which is empty again afterwards.
     */
    private static void add(Activity screen, Object... fields) {
        // The fields alternate view id and text. The cast below reads the first id as the field
        // that must be empty after adding, so callers put a text field first.
        AppDriver.add(screen, fields);
        assertEquals("", ((TextView) screen.findViewById((Integer) fields[0])).getText().toString());
    }

    private static List<List<String>> cards(Activity screen) {
        // Each card becomes the list of its shown texts in order, so the expected values follow
        // the card layout rather than the form order. For example, the roll-income card does not
        // show the company name typed into the form.
        return AppDriver.cards(screen.findViewById(R.id.recyclerView));
    }

    private static void swipeLeft(Activity screen, int position) {
        // The position is the adapter position, so 0 is the first record added.
        AppDriver.swipe(screen.findViewById(R.id.recyclerView), position, ItemTouchHelper.LEFT);
    }

    private static void edit(Activity screen, int fieldId, String text) {
        // Always opens the card at position 1, the second record added, which is why each test
        // checks cards(screen).get(1) after editing.
        AppDriver.editInEditor(screen, screen.findViewById(R.id.recyclerView), 1, fieldId, text);
    }

    @Test
    public void rollIncoming() throws Exception {
        Activity screen = AppDriver.openTile(R.id.rollIncomeImage);
        add(screen, R.id.companyName, "Acme", R.id.productColor, "Red", R.id.rollNetWt, "10", R.id.rollLength, "100");
        add(screen, R.id.companyName, "Birla", R.id.productColor, "Blue", R.id.rollNetWt, "20", R.id.rollLength, "200");
        assertEquals(asList(asList("Red", "", "10", "100"), asList("Blue", "", "20", "200")), cards(screen));
        edit(screen, R.id.rollNetWt, "19");
        assertEquals(asList("Blue", "", "19", "200"), cards(screen).get(1));
        // Deleting position 0 must leave the edited Blue record, so this also shows the edit
        // landed on the second row and not the first.
        swipeLeft(screen, 0);
        assertEquals(asList(asList("Blue", "", "19", "200")), cards(screen));
    }

    @Test
    public void rollCutting() throws Exception {
        Activity screen = AppDriver.openTile(R.id.rollcutImage);
        add(screen, R.id.rollNumber, "R1", R.id.numberofpankage, "4");
        add(screen, R.id.rollNumber, "R2", R.id.numberofpankage, "6");
        // RC-01 appears on both cards without being typed, so the form supplies it.
        assertEquals(asList(asList("RC-01", "R1", "4"), asList("RC-01", "R2", "6")), cards(screen));
        edit(screen, R.id.numberofpankage, "8");
        assertEquals(asList("RC-01", "R2", "8"), cards(screen).get(1));
        swipeLeft(screen, 0);
        assertEquals(asList(asList("RC-01", "R2", "8")), cards(screen));
    }

    @Test
    public void mallCutting() throws Exception {
        Activity screen = AppDriver.openTile(R.id.penkageImage);
        add(screen, R.id.penkageID, "P1", R.id.date, "1-1-2024", R.id.scrapWt, "1");
        add(screen, R.id.penkageID, "P2", R.id.date, "2-1-2024", R.id.scrapWt, "2");
        // RC-01 and Morning come from the form without being typed, and Night is then set through
        // the editor's time field.
        assertEquals(asList(asList("RC-01", "P1", "1-1-2024", "Morning"), asList("RC-01", "P2", "2-1-2024", "Morning")), cards(screen));
        edit(screen, R.id.time, "Night");
        assertEquals(asList("RC-01", "P2", "2-1-2024", "Night"), cards(screen).get(1));
        swipeLeft(screen, 0);
        assertEquals(asList(asList("RC-01", "P2", "2-1-2024", "Night")), cards(screen));
    }

    @Test
    public void boxPacking() throws Exception {
        Activity screen = AppDriver.openTile(R.id.boxpackingImage);
        add(screen, R.id.boxID, "B1", R.id.totalGrossWt, "30", R.id.totalNetWt, "27");
        add(screen, R.id.boxID, "B2", R.id.totalGrossWt, "40", R.id.totalNetWt, "37");
        assertEquals(asList(asList("B1", "30", "27", "Print"), asList("B2", "40", "37", "Print")), cards(screen));
        edit(screen, R.id.totalNetWt, "36");
        assertEquals(asList("B2", "40", "36", "Print"), cards(screen).get(1));
        swipeLeft(screen, 0);
        assertEquals(asList(asList("B2", "40", "36", "Print")), cards(screen));
    }

    /**
     * Fast typing: a second filter pass ends before the screen has shown the first one's matches.
     */
    @Test
    public void boxPackingSuggestionsOfAnEarlierPassStayItsOwn() throws Exception {
        Activity screen = AppDriver.openTile(R.id.boxpackingImage);
        // Each row holds a field id, the prefix of the first pass, the prefix of the second pass
        // and the single match the first pass must show.
        Object[][] fields = {{R.id.boxcolor, "r", "b", "Red"}, {R.id.cuttingType, "s", "c", "Straight"}, {R.id.bobbin, "pa", "pl", "Paper bobbin"}};
        for (Object[] field : fields) {
            ListAdapter adapter = ((AutoCompleteTextView) screen.findViewById((Integer) field[0])).getAdapter();
            Filter filter = ((Filterable) adapter).getFilter();
            // The protected filter methods are called by reflection to force an order: filter the
            // first prefix, filter the second, then publish the first pass's result. With the
            // colour field, "r" and then "b" are filtered, and the adapter must still hold one
            // item, Red. The later pass must not overwrite what the earlier pass returned.
            Object first = ReflectionHelpers.callInstanceMethod(Filter.class, filter, "performFiltering", ClassParameter.from(CharSequence.class, field[1]));
            ReflectionHelpers.callInstanceMethod(Filter.class, filter, "performFiltering", ClassParameter.from(CharSequence.class, field[2]));
            ReflectionHelpers.callInstanceMethod(Filter.class, filter, "publishResults", ClassParameter.from(CharSequence.class, field[1]),
                    ClassParameter.from(first.getClass(), first));
            assertEquals(1, adapter.getCount());
            assertEquals(field[3], filter.convertResultToString(adapter.getItem(0)));
        }
    }

    @Test
    public void orders() throws Exception {
        Activity screen = AppDriver.openTile(R.id.ordersImage);
        add(screen, R.id.companyName, "Acme", R.id.color, "Red", R.id.boxes, "5");
        add(screen, R.id.companyName, "Birla", R.id.color, "Blue", R.id.boxes, "9");
        assertEquals(asList(asList("Acme", "Red", "5"), asList("Birla", "Blue", "9")), cards(screen));
        // Orders has no edit step, so only adding and deleting are checked.
        swipeLeft(screen, 0);
        assertEquals(asList(asList("Birla", "Blue", "9")), cards(screen));
    }

    @Test
    public void delivery() throws Exception {
        Activity screen = AppDriver.openTile(R.id.deliveryImage);
        add(screen, R.id.companyName, "Acme", R.id.numberofbox, "5", R.id.totalMallwt, "100");
        add(screen, R.id.companyName, "Birla", R.id.numberofbox, "9", R.id.totalMallwt, "200");
        assertEquals(asList(asList("Acme", "5", "100"), asList("Birla", "9", "200")), cards(screen));
        edit(screen, R.id.numberofbox, "10");
        assertEquals(asList("Birla", "10", "200"), cards(screen).get(1));
        swipeLeft(screen, 0);
        assertEquals(asList(asList("Birla", "10", "200")), cards(screen));
    }

    @Test
    public void printButtonSendsTheBoxLabelToTheOpenedPrinter() throws Exception {
        // The printer is paired and opened from the Dashboard before the box packing screen is
        // opened from that same Dashboard, so the screen's print button can reach it.
        BluetoothSocket socket = DashboardTest.pairPrinter();
        Dashboard dashboard = DashboardTest.dashboard("Admin");
        dashboard.findViewById(R.id.openBtn).performClick();
        DashboardTest.openedPrinter();
        Activity screen = AppDriver.open(dashboard, R.id.boxpackingImage);
        add(screen, R.id.boxID, "B7", R.id.totalNetWt, "27", R.id.orderId, "O3");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Lets the list lay out first, because findViewHolderForAdapterPosition returns null for a
        // holder that is not yet laid out.
        AppDriver.idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.boxprinter).performClick();
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // Takes every byte written so far, so the whole label must have been sent by the time the
        // click returns.
        byte[] sent = new byte[sink.available()];
        sink.read(sent);
        String label = new String(sent);
        // Machine RC-01 was not typed, so it comes from the form, as on the cards above.
        assertTrue(label, label.startsWith("Box ID: B7\nMachine: RC-01\nOrder ID: O3\n"));
        assertTrue(label, label.contains("\nNet wt: 27\n"));
        dashboard.findViewById(R.id.closeBtn).performClick();
    }
}
