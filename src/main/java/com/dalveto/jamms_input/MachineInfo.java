/*
 * Enters machine records. Each add builds a MachineInfoData from the six fields, keeps it in
 * machines, and shows a line with its id, working status and next service date. The three date
 * fields get date pickers.
 */
package com.dalveto.jamms_input;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.dalveto.jamms_input.ModelClasses.MachineInfoData;

import java.util.ArrayList;

/**
 * Machines with their service dates and working status.
 */
public class MachineInfo extends RecordScreen {
    EditText machineId, installedOn, lastServiced, nextServiced, uses, workingStatus;
    ArrayList<MachineInfoData> machines = new ArrayList<>();
    ArrayAdapter<String> lines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_info);
        machineId = findViewById(R.id.machineId);
        installedOn = findViewById(R.id.installedOn);
        lastServiced = findViewById(R.id.lastServiced);
        nextServiced = findViewById(R.id.nextServiced);
        uses = findViewById(R.id.uses);
        workingStatus = findViewById(R.id.workingStatus);
        pickDate(installedOn);
        pickDate(lastServiced);
        pickDate(nextServiced);
        lines = lines(findViewById(R.id.list));

        findViewById(R.id.add).setOnClickListener(view -> {
            // The first and last constructor arguments are left empty; the six form values fill
            // the places between them in the constructor's order.
            MachineInfoData machine = new MachineInfoData("", text(machineId), text(installedOn), text(lastServiced),
                    text(nextServiced), text(uses), text(workingStatus), "");
            machines.add(machine);
            // Built from the stored record's getters rather than the form; id M4 with status
            // Working reads "M4: Working, next service " followed by its next service date.
            lines.add(machine.getMachineId() + ": " + machine.getWorkingstatus() + ", next service " + machine.getNextServiced());
            // Every field is cleared, as this screen has no spinners to keep.
            clear(machineId, installedOn, lastServiced, nextServiced, uses, workingStatus);
        });
    }
}
