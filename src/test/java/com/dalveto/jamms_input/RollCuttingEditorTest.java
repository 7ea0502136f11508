/*
 * Starts RollCuttingEditor directly with the intent a record screen sends: the screen name under
 * Activity, position 1, and a two-item parcelable list under that screen's key. For each of the
 * five record types, it checks that the editor shows the second item. It then types one change,
 * presses Update and reads the result intent to check the changed field and that untouched fields
 * come back unchanged. A final test leaves out the screen name and expects an empty editor that
 * stays open.
 */
package com.dalveto.jamms_input;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.dalveto.jamms_input.ModelClasses.BoxPackingData;
import com.dalveto.jamms_input.ModelClasses.DeliveryData;
import com.dalveto.jamms_input.ModelClasses.MallCutterData;
import com.dalveto.jamms_input.ModelClasses.RollCutterData;
import com.dalveto.jamms_input.ModelClasses.Roll_IncomeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor opened as a record screen opens it: a two-record list and position 1.
 */
@RunWith(RobolectricTestRunner.class)
public class RollCuttingEditorTest {

    private static Activity edit(String activity, String key, Parcelable first, Parcelable second) {
        // The key must match the list key the editor reads for that activity name, such as
        // ROLL_CUTTING_ARRAY for RollCutting, and position 1 selects the second item.
        Intent intent = new Intent().putExtra("Activity", activity).putExtra("position", 1)
                .putParcelableArrayListExtra(key, new ArrayList<>(Arrays.asList(first, second)));
        return AppDriver.start(RollCuttingEditor.class, intent);
    }

    private static String shown(Activity editor, int id) {
        return ((EditText) editor.findViewById(id)).getText().toString();
    }

    /**
     * Types the new value, presses Update and gives back the editor's answer.
     */
    private static Intent update(Activity editor, int id, String value) {
        AppDriver.type(editor, id, value);
        editor.findViewById(R.id.update).performClick();
        assertTrue(editor.isFinishing());
        // The editor must finish with RESULT_OK and echo position 1 back as newPosition.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(1, result.getIntExtra("newPosition", -1));
        return result;
    }

    @Test
    public void rollIncoming() {
        Activity editor = edit("RollIncoming", "ROLL_INCOME_ARRAY",
                new Roll_IncomeData("", "", "Acme", "", "", "", "Red", "", "", "", "", "", "", "10", "1-1-2024", "Morning", "ok"),
                new Roll_IncomeData("", "", "Birla", "Pune", "", "", "Blue", "", "", "", "", "200", "", "20", "2-1-2024", "Night", "good"));
        assertEquals("Birla", shown(editor, R.id.companyName));
        assertEquals("good", shown(editor, R.id.companyRemarks));
        // Clicking the date field opens a DatePickerDialog, where the date is set and confirmed
        // with the positive button.
        editor.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so month 2 is March. The field therefore shows
        // 5-3-2024, in day-month-year order.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's callback write the field before it is read.
        AppDriver.idle();
        assertEquals("5-3-2024", shown(editor, R.id.date));
        // Only rollNetWt is typed. The other extras check that fields loaded from the second
        // record, including the picked date, are sent back.
        Intent result = update(editor, R.id.rollNetWt, "19.5");
        assertEquals("19.5", result.getStringExtra("rollNetWt"));
        assertEquals("Birla", result.getStringExtra("companyName"));
        assertEquals("good", result.getStringExtra("companyRemarks"));
        assertEquals("200", result.getStringExtra("rollLength"));
        assertEquals("5-3-2024", result.getStringExtra("date"));
    }

    @Test
    public void rollCutting() {
        Activity editor = edit("RollCutting", "ROLL_CUTTING_ARRAY", new RollCutterData("RC-01", "R1", "4", "1-1-2024", "Morning"),
                new RollCutterData("RC-02", "R2", "6", "2-1-2024", "Night"));
        assertEquals("R2", shown(editor, R.id.rollNumber));
        Intent result = update(editor, R.id.numberofpankage, "8");
        // Result extra names differ from view ids: the numberofpankage field comes back as
        // penkages.
        assertEquals("8", result.getStringExtra("penkages"));
        assertEquals("RC-02", result.getStringExtra("machineNumber"));
        assertEquals("R2", result.getStringExtra("rollNumber"));
    }

    @Test
    public void mallCutting() {
        Activity editor = edit("MallCutting", "MALL_CUTTING_ARRAY", new MallCutterData("P1", "RC-01", "1-1-2024", "Morning", "1"),
                new MallCutterData("P2", "RC-02", "2-1-2024", "Night", "2"));
        assertEquals("P2", shown(editor, R.id.penkageID));
        assertEquals("Night", shown(editor, R.id.time));
        // The machine number is edited here, while the package id and time must carry over from
        // the second record.
        Intent result = update(editor, R.id.machineNumber, "RC-03");
        assertEquals("RC-03", result.getStringExtra("machineNumber"));
        assertEquals("P2", result.getStringExtra("penkageId"));
        assertEquals("Night", result.getStringExtra("time"));
    }

    @Test
    public void boxPacking() {
        Activity editor = edit("BoxPacking", "BOX_PACKING_ARRAY",
                new BoxPackingData("RC-01", "O1", "P1", "B1", "1", "2", "30", "1-1-2024", "Sam", "Morning", "27", "Red", "Straight", "Paper"),
                new BoxPackingData("RC-02", "O2", "P2", "B2", "1", "2", "40", "2-1-2024", "Ann", "Night", "37", "Blue", "Cross", "Plastic"));
        assertEquals("B2", shown(editor, R.id.boxID));
        assertEquals("O2", shown(editor, R.id.orderId));
        Intent result = update(editor, R.id.totalNetWt, "36");
        assertEquals("36", result.getStringExtra("netwt"));
        assertEquals("O2", result.getStringExtra("orderId"));
        assertEquals("Ann", result.getStringExtra("signatureSupervisor"));
        assertEquals("Blue", result.getStringExtra("boxColor"));
    }

    @Test
    public void delivery() {
        DeliveryData first = new DeliveryData("O1", "1-1-2024", "3-1-2024", "Sam", "V1", "Raj", "", "");
        DeliveryData second = new DeliveryData("O2", "2-1-2024", "4-1-2024", "Ann", "V2", "Ravi", "", "");
        // These four values are set through setters after construction, and the editor must both
        // show and return them.
        second.setCompanyName("Birla");
        second.setNumberOfBoxes("12");
        second.setTotalMallWeight("300");
        second.setSoldBy("Ann");
        Activity editor = edit("Delivery", "DELIVERY_ARRAY", first, second);
        assertEquals("Birla", shown(editor, R.id.companyName));
        assertEquals("4-1-2024", shown(editor, R.id.deliveryDate));
        assertEquals("300", shown(editor, R.id.totalMallwt));
        Intent result = update(editor, R.id.numberofbox, "14");
        assertEquals("14", result.getStringExtra("numberOfboxes"));
        assertEquals("Birla", result.getStringExtra("companyName"));
        assertEquals("4-1-2024", result.getStringExtra("deliveryDate"));
        assertEquals("300", result.getStringExtra("totalmallWeight"));
        assertEquals("Ann", result.getStringExtra("soldBy"));
    }

    @Test
    public void missingActivityExtraLeavesTheEditorEmpty() {
        // Only a position is given, with no Activity extra.
        Activity editor = AppDriver.start(RollCuttingEditor.class, new Intent().putExtra("position", 0));
        // The editor stays open instead of finishing, yet places no fragment in the output
        // container, so no Update button exists.
        assertFalse(editor.isFinishing());
        assertNull(((FragmentActivity) editor).getSupportFragmentManager().findFragmentById(R.id.output));
        assertNull(editor.findViewById(R.id.update));
    }
}
