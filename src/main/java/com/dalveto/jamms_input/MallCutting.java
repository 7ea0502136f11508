/*
 * Records mall cutting as swipeable cards: add appends through MallCuttingAdapter, a left swipe
 * deletes and a right swipe opens the editor. The list is shared with the adapter, so positions
 * from swipes and from onEdited index the same records.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.Adapters.MallCuttingAdapter;
import com.dalveto.jamms_input.ModelClasses.MallCutterData;

import java.util.ArrayList;

/**
 * Mall cutting: which penkage was cut on which machine, on what date and shift, and its scrap.
 */
public class MallCutting extends RecordScreen {
    EditText penkageID, date, scrapWt;
    Spinner machineNumber, shift;
    ArrayList<MallCutterData> list = new ArrayList<>();
    MallCuttingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_cutting);
        penkageID = findViewById(R.id.penkageID);
        machineNumber = findViewById(R.id.machineNumber);
        date = findViewById(R.id.date);
        shift = findViewById(R.id.shift);
        scrapWt = findViewById(R.id.scrapWt);
        machines(machineNumber);
        pickDate(date);
        shifts(shift);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MallCuttingAdapter(this, list);
        recyclerView.setAdapter(adapter);
        attachSwipe(recyclerView, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        findViewById(R.id.add).setOnClickListener(view -> {
            // Argument order is penkage, machine, date, shift, scrap weight.
            adapter.newAddeddata(text(penkageID), machine(machineNumber), text(date), shift(shift), text(scrapWt));
            // The machine and shift spinners keep their selection for the next entry.
            clear(penkageID, date, scrapWt);
        });
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }

    @Override
    void onSwipedRight(int position) {
        openEditor("MallCutting", "MALL_CUTTING_ARRAY", list, position);
    }

    @Override
    void onEdited(int position, Intent data) {
        // Machine, penkage, date and shift come from the result; scrap weight is not read and
        // keeps its value. A key missing from the result sets its field to null.
        MallCutterData mall = list.get(position);
        mall.setMachineNo(data.getStringExtra("machineNumber"));
        mall.setPenkageID(data.getStringExtra("penkageId"));
        mall.setDate(data.getStringExtra("date"));
        // The editor's time field carries the shift.
        mall.setShift(data.getStringExtra("time"));
        // Redraws only the edited card.
        adapter.notifyItemChanged(position);
    }
}
