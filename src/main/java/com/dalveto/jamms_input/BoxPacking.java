/*
 * Collects box-packing records into a list shown as cards, prints a card's label over Bluetooth,
 * and edits or deletes cards by swipe. onCreate wires the spinners, date picker and suggestion
 * lists, then hands list to BoxPackingAdapter, which adds each new record to it. The swipe
 * handlers, the print handler and onEdited all index that same list by card position. A right
 * swipe opens the editor, and its result comes back through onEdited.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.Adapters.BobbinAdapter;
import com.dalveto.jamms_input.Adapters.BoxPackingAdapter;
import com.dalveto.jamms_input.Adapters.CuttingTypeAdapter;
import com.dalveto.jamms_input.ModelClasses.Bobbintype;
import com.dalveto.jamms_input.ModelClasses.BoxPackingData;
import com.dalveto.jamms_input.ModelClasses.CuttingType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Packed boxes. A card's print button sends the box's label to the Bluetooth printer that
 * Dashboard opened.
 */
public class BoxPacking extends RecordScreen implements RecyclerViewClickListener {
    Spinner machineNumber, shift;
    EditText orderId, penkageId, boxID, blankBobbinWt, blankBoxWt, totalGrossWt, cuttingDate, signatureSupervisor, totalNetWt;
    AutoCompleteTextView boxColor, cuttingType, bobbin;
    /**
     * Shared with the adapter; the positions handed to the callbacks below are indices into it.
     */
    ArrayList<BoxPackingData> list = new ArrayList<>();
    BoxPackingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_packing);
        machineNumber = findViewById(R.id.machineNumber);
        orderId = findViewById(R.id.orderId);
        penkageId = findViewById(R.id.penkageId);
        boxID = findViewById(R.id.boxID);
        blankBobbinWt = findViewById(R.id.blankBobbinWt);
        blankBoxWt = findViewById(R.id.blankBoxWt);
        totalGrossWt = findViewById(R.id.totalGrossWt);
        cuttingDate = findViewById(R.id.cuttingDate);
        signatureSupervisor = findViewById(R.id.signature);
        shift = findViewById(R.id.shift);
        totalNetWt = findViewById(R.id.totalNetWt);
        boxColor = findViewById(R.id.boxcolor);
        cuttingType = findViewById(R.id.cuttingType);
        bobbin = findViewById(R.id.bobbin);
        machines(machineNumber);
        pickDate(cuttingDate);
        shifts(shift);
        colors(boxColor);
        // Cutting-type suggestions are built from the cutting_types string array, one CuttingType
        // per name, in the array's order.
        ArrayList<CuttingType> cuttingTypes = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.cutting_types)) {
            CuttingType type = new CuttingType();
            type.setCutting(name);
            cuttingTypes.add(type);
        }
        cuttingType.setAdapter(new CuttingTypeAdapter(this, R.layout.shift_list, cuttingTypes));
        // The bobbin suggestions are built the same way from the bobbins array.
        ArrayList<Bobbintype> bobbins = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.bobbins)) {
            Bobbintype type = new Bobbintype();
            type.setBobbin(name);
            bobbins.add(type);
        }
        bobbin.setAdapter(new BobbinAdapter(this, R.layout.shift_list, bobbins));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Passing this as the third argument makes this activity the cards' click listener, so a
        // print press lands in recyclerViewListClicked.
        adapter = new BoxPackingAdapter(this, list, this);
        recyclerView.setAdapter(adapter);
        // Both directions are enabled, matching the two overrides below: left deletes and right
        // opens the editor.
        attachSwipe(recyclerView, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        findViewById(R.id.add).setOnClickListener(view -> {
            // Values go in the adapter's parameter order; the two spinners are read through
            // machine and shift, and every other field as text.
            adapter.newAddeddata(machine(machineNumber), text(orderId), text(penkageId), text(boxID), text(blankBobbinWt),
                    text(blankBoxWt), text(totalGrossWt), text(cuttingDate), text(signatureSupervisor), shift(shift),
                    text(totalNetWt), text(boxColor), text(cuttingType), text(bobbin));
            // Only the text fields are cleared; the machine and shift spinners keep their
            // selection for the next box.
            clear(orderId, penkageId, boxID, blankBobbinWt, blankBoxWt, totalGrossWt, cuttingDate, signatureSupervisor,
                    totalNetWt, boxColor, cuttingType, bobbin);
        });
    }

    /**
     * The print button of the card at position: its box's label, a field a line.
     */
    @Override
    public void recyclerViewListClicked(View v, int position) {
        BoxPackingData box = list.get(position);
        // Fields are joined one per line, so box B7 on machine 3 starts "Box ID: B7\nMachine:
        // 3\n..."; the trailing "\n\n" leaves a blank line after the label.
        String label = "Box ID: " + box.getBoxID() + "\nMachine: " + box.getMachineNumber()
                + "\nOrder ID: " + box.getOrderId() + "\nPenkage ID: " + box.getPenkageId()
                + "\nBlank bobbin wt: " + box.getBlankBobbinWt() + "\nBlank box wt: " + box.getBlankBoxWt()
                + "\nGross wt: " + box.getTotalGrossWt() + "\nNet wt: " + box.getTotalNetWt()
                + "\nCutting date: " + box.getCuttingDate() + "\nShift: " + box.getShift()
                + "\nSupervisor: " + box.getSignatureSupervisor() + "\nColour: " + box.getBoxColor()
                + "\nCutting type: " + box.getCuttingType() + "\nBobbin: " + box.getBobbin() + "\n\n";
        // The cast needs the application object to be a Bluetoothmodel; any other application
        // class makes it throw ClassCastException.
        try {
            ((Bluetoothmodel) getApplicationContext()).sendData(this, label);
        } catch (IOException e) {
            // A failed send is only logged, and the card and list stay unchanged.
            e.printStackTrace();
        }
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }

    @Override
    void onSwipedRight(int position) {
        // The screen name, array key, list and position go to the editor; its result comes back to
        // onEdited with the same position.
        openEditor("BoxPacking", "BOX_PACKING_ARRAY", list, position);
    }

    @Override
    void onEdited(int position, Intent data) {
        // Updates the record in place from the editor's extras, so each key must match the one the
        // editor puts; net weight comes back as "netwt". Cutting type and bobbin are not read, so
        // they keep their values. A missing extra sets its field to null.
        BoxPackingData box = list.get(position);
        box.setMachineNumber(data.getStringExtra("machineNumber"));
        box.setBoxID(data.getStringExtra("boxID"));
        box.setOrderId(data.getStringExtra("orderId"));
        box.setPenkageId(data.getStringExtra("penkageId"));
        box.setBlankBobbinWt(data.getStringExtra("blankBobbinWt"));
        box.setBlankBoxWt(data.getStringExtra("blankBoxWt"));
        box.setTotalGrossWt(data.getStringExtra("totalGrossWt"));
        box.setCuttingDate(data.getStringExtra("cuttingDate"));
        box.setSignatureSupervisor(data.getStringExtra("signatureSupervisor"));
        box.setShift(data.getStringExtra("shift"));
        box.setTotalNetWt(data.getStringExtra("netwt"));
        box.setBoxColor(data.getStringExtra("boxColor"));
        // Redraws just this card, since the record changed in place and the list did not.
        adapter.notifyItemChanged(position);
    }
}
