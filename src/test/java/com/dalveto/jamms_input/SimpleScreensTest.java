/*
 * Opens each one-line list screen from its Dashboard tile, adds two entries through AppDriver and
 * checks, in order, the strings its ListView adapter holds. Where spinner selections change
 * between the two adds, the first entry shows each spinner's starting value and the second entry
 * shows the chosen one.
 */
package com.dalveto.jamms_input;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The one-line list screens from their Dashboard tiles: two entries added, two lines shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleScreensTest {

    private static List<String> lines(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        List<String> lines = new ArrayList<>();
        // Assumes every adapter item is a String; the cast fails otherwise.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            lines.add((String) list.getAdapter().getItem(i));
        }
        return lines;
    }

    @Test
    public void employeeDetails() throws Exception {
        Activity screen = AppDriver.openTile(R.id.employeeImage);
        AppDriver.add(screen, R.id.name, "Ravi");
        ((Spinner) screen.findViewById(R.id.role)).setSelection(3);
        AppDriver.add(screen, R.id.name, "Raj");
        assertEquals(asList("Operator: Ravi", "Driver: Raj"), lines(screen));
    }

    @Test
    public void payCheck() throws Exception {
        Activity screen = AppDriver.openTile(R.id.paycheckImage);
        AppDriver.add(screen, R.id.checkedBy, "Ann");
        AppDriver.add(screen, R.id.checkedBy, "Sam");
        assertEquals(asList("Checked by: Ann", "Checked by: Sam"), lines(screen));
    }

    @Test
    public void machineInfo() throws Exception {
        Activity screen = AppDriver.openTile(R.id.machinesImage);
        AppDriver.add(screen, R.id.machineId, "RC-01", R.id.workingStatus, "Working", R.id.nextServiced, "1-6-2025");
        AppDriver.add(screen, R.id.machineId, "RC-02", R.id.workingStatus, "Under repair", R.id.nextServiced, "1-7-2025");
        assertEquals(asList("RC-01: Working, next service 1-6-2025", "RC-02: Under repair, next service 1-7-2025"), lines(screen));
    }

    @Test
    public void machineAttendance() throws Exception {
        Activity screen = AppDriver.openTile(R.id.attendanceImage);
        AppDriver.add(screen, R.id.operatorName, "Ravi", R.id.date, "1-1-2025");
        ((Spinner) screen.findViewById(R.id.shift)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.machineNumber)).setSelection(1);
        AppDriver.add(screen, R.id.operatorName, "Raj", R.id.date, "2-1-2025");
        assertEquals(asList("RC-01, Ravi, 1-1-2025, Morning", "RC-02, Raj, 2-1-2025, Night"), lines(screen));
    }
}
