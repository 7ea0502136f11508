/*
 * Collects roll-cutting records on one screen. onCreate fills the machine and shift spinners
 * through RecordScreen's helpers, makes the date field open a picker, binds the RecyclerView to an
 * adapter over list, and lets attachSwipe send left and right swipes to the two overrides. Add
 * hands the form to the adapter. A right swipe opens RollCuttingEditor, and RecordScreen passes
 * its answer to onEdited, which writes it back into list.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.Adapters.RollCuttingAdapter;
import com.dalveto.jamms_input.ModelClasses.RollCutterData;

import java.util.ArrayList;

/**
 * Roll cutting: which machine cut which roll into how many penkages, on what date and shift.
 */
public class RollCutting extends RecordScreen {
    Spinner machineNumber, shift;
    EditText rollNumber, numberOfPenkage, date;
    /**
     * The same list is handed to the adapter, sent whole to the editor and indexed by position in
     * onEdited.
     */
    ArrayList<RollCutterData> list = new ArrayList<>();
    RollCuttingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_cutting);
        machineNumber = findViewById(R.id.machineNumber);
        rollNumber = findViewById(R.id.rollNumber);
        numberOfPenkage = findViewById(R.id.numberofpankage);
        date = findViewById(R.id.date);
        shift = findViewById(R.id.shift);
        machines(machineNumber);
        pickDate(date);
        shifts(shift);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new RollCuttingAdapter(this, list);
        recyclerView.setAdapter(adapter);
        attachSwipe(recyclerView, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        findViewById(R.id.add).setOnClickListener(view -> {
            adapter.newAddeddata(machine(machineNumber), text(rollNumber), text(numberOfPenkage), text(date), shift(shift));
            // The two spinners are not cleared, so the next record keeps the machine and shift
            // unless the user changes them.
            clear(rollNumber, numberOfPenkage, date);
        });
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }

    @Override
    void onSwipedRight(int position) {
        // The editor gets every record plus the swiped index, and sends back a position that
        // RecordScreen reads as newPosition.
        openEditor("RollCutting", "ROLL_CUTTING_ARRAY", list, position);
    }

    @Override
    void onEdited(int position, Intent data) {
        // position falls back to 0 when the answer lacks newPosition. The shift is not read back,
        // so an edit keeps the record's shift.
        RollCutterData roll = list.get(position);
        roll.setMachineNumber(data.getStringExtra("machineNumber"));
        roll.setRollNumber(data.getStringExtra("rollNumber"));
        roll.setPenkages(data.getStringExtra("penkages"));
        roll.setDate(data.getStringExtra("date"));
        // Redraws just the edited card; list already holds the new values.
        adapter.notifyItemChanged(position);
    }
}
