/*
 * Enters customer orders into a card list backed by list and OrdersAdapter. Add passes an empty
 * selector followed by the nine form values, then clears every field. A left swipe deletes the
 * card at that position.
 */
package com.dalveto.jamms_input;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.dalveto.jamms_input.Adapters.OrdersAdapter;
import com.dalveto.jamms_input.ModelClasses.OrdersData;

import java.util.ArrayList;

/**
 * Customer orders. There is no editor for them: a card swiped left is deleted.
 */
public class Orders extends RecordScreen {
    EditText companyName, companyAddress, companyPhone, companyEmail, receiveDate, deliveryDate, netWeight, boxes;
    AutoCompleteTextView color;
    ArrayList<OrdersData> list = new ArrayList<>();
    OrdersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        companyName = findViewById(R.id.companyName);
        companyAddress = findViewById(R.id.companyAddress);
        companyPhone = findViewById(R.id.companyPhone);
        companyEmail = findViewById(R.id.companyEmail);
        receiveDate = findViewById(R.id.receiveDate);
        deliveryDate = findViewById(R.id.deliveryDate);
        color = findViewById(R.id.color);
        netWeight = findViewById(R.id.netWeight);
        boxes = findViewById(R.id.boxes);
        pickDate(receiveDate);
        pickDate(deliveryDate);
        colors(color);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Cards come from list; the third argument is a new empty list that nothing else on this
        // screen shares.
        adapter = new OrdersAdapter(this, list, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Only LEFT is enabled, matching the single swipe override below.
        attachSwipe(recyclerView, ItemTouchHelper.LEFT);

        findViewById(R.id.add).setOnClickListener(view -> {
            // The empty first argument fills the selector; the nine form values follow in the same
            // order as OrdersData's constructor.
            adapter.newAddeddata("", text(companyName), text(companyAddress), text(companyPhone), text(companyEmail),
                    text(receiveDate), text(deliveryDate), text(color), text(netWeight), text(boxes));
            // Every input here is a text field, so all of them are cleared.
            clear(companyName, companyAddress, companyPhone, companyEmail, receiveDate, deliveryDate, color, netWeight, boxes);
        });
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }
}
