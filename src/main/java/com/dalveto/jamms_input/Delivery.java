/*
 * Records deliveries and shows them as swipeable cards: left deletes, right opens the editor.
 * Adding takes two steps. First, DeliveryAdapter.newAddeddata builds the record from the order
 * fields. Then the last record in list is read back and given the company, box count, mall weight
 * and seller, and its card is redrawn. onEdited writes the editor's answer into the record at the
 * swiped position.
 */
package com.dalveto.jamms_input;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;

import com.dalveto.jamms_input.Adapters.DeliveryAdapter;
import com.dalveto.jamms_input.ModelClasses.DeliveryData;

import java.util.ArrayList;

/**
 * Deliveries of orders: who inspected them, the vehicle and driver, and what was delivered.
 */
public class Delivery extends RecordScreen {
    EditText orderId, receiveDate, deliveryDate, inspectedBy, vehicleNo, driver, remark, companyName,
            numberOfBoxes, totalMallWeight, soldBy;
    ArrayList<DeliveryData> list = new ArrayList<>();
    DeliveryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        orderId = findViewById(R.id.orderId);
        receiveDate = findViewById(R.id.receiveDate);
        deliveryDate = findViewById(R.id.deliveryDate);
        inspectedBy = findViewById(R.id.inspectedBy);
        vehicleNo = findViewById(R.id.vehicleNo);
        driver = findViewById(R.id.driver);
        remark = findViewById(R.id.remark);
        companyName = findViewById(R.id.companyName);
        numberOfBoxes = findViewById(R.id.numberofbox);
        totalMallWeight = findViewById(R.id.totalMallwt);
        soldBy = findViewById(R.id.soldby);
        pickDate(receiveDate);
        pickDate(deliveryDate);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new DeliveryAdapter(this, list);
        recyclerView.setAdapter(adapter);
        attachSwipe(recyclerView, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);

        findViewById(R.id.add).setOnClickListener(view -> {
            // The last argument is the image, left empty.
            adapter.newAddeddata(text(orderId), text(receiveDate), text(deliveryDate), text(inspectedBy),
                    text(vehicleNo), text(driver), text(remark), "");
            // newAddeddata takes the order's part; the delivered goods go onto the new record.
            int position = list.size() - 1;
            // Reading back at size - 1 relies on newAddeddata having appended to this same list;
            // with three cards already there, the new one is at index 3.
            DeliveryData delivery = list.get(position);
            delivery.setCompanyName(text(companyName));
            delivery.setNumberOfBoxes(text(numberOfBoxes));
            delivery.setTotalMallWeight(text(totalMallWeight));
            delivery.setSoldBy(text(soldBy));
            // The four fields were set after newAddeddata returned, so the card is redrawn to show
            // them.
            adapter.notifyItemChanged(position);
            clear(orderId, receiveDate, deliveryDate, inspectedBy, vehicleNo, driver, remark, companyName,
                    numberOfBoxes, totalMallWeight, soldBy);
        });
    }

    @Override
    void onSwipedLeft(int position) {
        adapter.delete(position);
    }

    @Override
    void onSwipedRight(int position) {
        openEditor("Delivery", "DELIVERY_ARRAY", list, position);
    }

    @Override
    void onEdited(int position, Intent data) {
        // Only company, delivery date, box count, mall weight and seller are taken from the
        // result, under the keys the editor uses, such as "numberOfboxes" and "totalmallWeight".
        // Order, dates received, vehicle and driver keep their values.
        DeliveryData delivery = list.get(position);
        delivery.setCompanyName(data.getStringExtra("companyName"));
        delivery.setDeliveryDate(data.getStringExtra("deliveryDate"));
        delivery.setNumberOfBoxes(data.getStringExtra("numberOfboxes"));
        delivery.setTotalMallWeight(data.getStringExtra("totalmallWeight"));
        delivery.setSoldBy(data.getStringExtra("soldBy"));
        adapter.notifyItemChanged(position);
    }
}
