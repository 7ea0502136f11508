/*
 * Logs machine attendance. Each add stores an OperatorData holding only the operator's name and
 * shows a line built from machine, name, date and shift. Machine, date and shift are kept only in
 * that display line.
 */
package com.dalveto.jamms_input;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.ModelClasses.OperatorData;

import java.util.ArrayList;

/**
 * Which operator ran which machine, on what date and shift.
 */
public class MachineAttendance extends RecordScreen {
    Spinner machineId, shift;
    EditText operatorName, date;
    ArrayList<OperatorData> operators = new ArrayList<>();
    ArrayAdapter<String> lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_attendance);
        machineId = findViewById(R.id.machineNumber);
        operatorName = findViewById(R.id.operatorName);
        date = findViewById(R.id.date);
        shift = findViewById(R.id.shift);
        machines(machineId);
        pickDate(date);
        shifts(shift);
        lines = lines(findViewById(R.id.list));

        findViewById(R.id.add).setOnClickListener(view -> {
            OperatorData operator = new OperatorData();
            operator.setOperatorName(text(operatorName));
            operators.add(operator);
            // The line reads machine, operator, date and shift, separated by commas. It is built
            // before clear empties the date, and the spinners keep their selection for the next
            // entry.
            lines.add(machine(machineId) + ", " + operator.getOperatorName() + ", " + text(date) + ", " + shift(shift));
            clear(operatorName, date);
        });
    }
}
