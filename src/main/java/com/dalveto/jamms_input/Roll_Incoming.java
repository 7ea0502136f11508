/*
 * Keeps a list of incoming rolls, each with the supplier's contact details, the roll's colour,
 * shade and measurements, a date, a shift and remarks. onCreate binds the form, feeds the colour
 * field's suggestions, date picker and shift spinner from RecordScreen, and shows list through a
 * Roll_IncomingAdapter with swipes in both directions. Add passes every field to the adapter and
 * empties the form. A right swipe sends list and the card's position to RollCuttingEditor under
 * the RollIncoming name. onEdited copies the returned values onto that record and redraws its
 * card.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalveto.jamms_input.Adapters.Roll_IncomingAdapter;
import com.dalveto.jamms_input.ModelClasses.Roll_IncomeData;

import java.util.ArrayList;

/**
 * Incoming rolls: the form adds a roll to the list, a card swiped left is deleted and one swiped
 * right is edited in RollCuttingEditor.
 */
public class Roll_Incoming extends RecordScreen {
    EditText companyName, companyAddress, companyPhone, companyEmail, shade, rollThickness, rollWidth,
            rollJoint, rollLength, rollGross, rollNetWt, date, companyRemarks;
    /**
     * An AutoCompleteTextView, so colors() only offers suggestions; any typed colour is accepted
     * and stored as text.
     */
    AutoCompleteTextView productColor;
    Spinner shift;
    ArrayList<Roll_IncomeData> list = new ArrayList<>();
    Roll_IncomingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_incoming);
        companyName = findViewById(R.id.companyName);
        companyAddress = findViewById(R.id.companyAddress);
        companyPhone = findViewById(R.id.companyPhone);
        companyEmail = findViewById(R.id.companyEmail);
        productColor = findViewById(R.id.productColor);
        shade = findViewById(R.id.shade);
        rollThickness = findViewById(R.id.rollThickness);
        rollWidth = findViewById(R.id.rollWidth);
        rollJoint = findViewById(R.id.rollJoint);
        rollLength = findViewById(R.id.rollLength);
        rollGross = findViewById(R.id.rollGross);
        rollNetWt = findViewById(R.id.rollNetWt);
        date = findViewById(R.id.date);
        shift = findViewById(R.id.shift);
        companyRemarks = findViewById(R.id.companyRemarks);
        colors(productColor);
        pickDate(date);
        shifts(shift);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new Roll_IncomingAdapter(this, list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Both directions are enabled; RecordScreen restores a right-swiped card before calling
        // onSwipedRight, while a left swipe leaves its removal to the adapter.
        attachSwipe(recyclerView, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        findViewById(R.id.add).setOnClickListener(view -> {
            // Arguments are positional and every field is read as plain text with no check, so a
            // blank field is stored as an empty string. The two leading empty strings fill the
            // first two parameters.
            adapter.newAddeddata("", "", text(companyName), text(companyAddress), text(companyPhone),
                    text(companyEmail), text(productColor), text(shade), text(rollThickness), text(rollWidth),
                    text(rollJoint), text(rollLength), text(rollGross), text(rollNetWt), text(date),
                    shift(shift), text(companyRemarks));
            // productColor is cleared along with the EditTexts because AutoCompleteTextView is
            // one. The shift spinner keeps its selection.
            clear(companyName, companyAddress, companyPhone, companyEmail, productColor, shade, rollThickness,
                    rollWidth, rollJoint, rollLength, rollGross, rollNetWt, date, companyRemarks);
        });
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }

    @Override
    void onSwipedRight(int position) {
        // The list goes under ROLL_INCOME_ARRAY with the swiped position; the answer comes back
        // through onActivityResult.
        openEditor("RollIncoming", "ROLL_INCOME_ARRAY", list, position);
    }

    @Override
    void onEdited(int position, Intent data) {
        // getStringExtra returns null for any key the editor did not send, and that null is stored
        // as it is.
        Roll_IncomeData roll = list.get(position);
        roll.setCompanyName(data.getStringExtra("companyName"));
        roll.setCompanyAddress(data.getStringExtra("companyAddress"));
        roll.setCompanyPhone(data.getStringExtra("companyPhone"));
        roll.setCompanyEmail(data.getStringExtra("companyEmail"));
        // The editor's companyRemarks value is stored through setRating.
        roll.setRating(data.getStringExtra("companyRemarks"));
        roll.setProductColor(data.getStringExtra("productColor"));
        roll.setShade(data.getStringExtra("shade"));
        roll.setRollThickness(data.getStringExtra("rollThickness"));
        roll.setRollWidth(data.getStringExtra("rollWidth"));
        roll.setRollJoint(data.getStringExtra("rollJoint"));
        roll.setRollLength(data.getStringExtra("rollLength"));
        roll.setRollGross(data.getStringExtra("rollGross"));
        roll.setRollNetWt(data.getStringExtra("rollNetWt"));
        // The shift is not among the copied values, so an edit keeps the shift given when the roll
        // was added.
        roll.setDate(data.getStringExtra("date"));
        adapter.notifyItemChanged(position);
    }
}
