/*
 * Edits one delivery record taken from the list passed under "delivery_array", at the index passed
 * under "position". `onCreateView` shows the record's five fields in text boxes. Tapping Update
 * copies the boxes back into that record, refreshes the adapter built over the same list, and
 * hands the values and index to the host `RollCuttingEditor`.
 */
package com.dalveto.jamms_input.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dalveto.jamms_input.Adapters.DeliveryAdapter;
import com.dalveto.jamms_input.ModelClasses.DeliveryData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RollCuttingEditor;

import java.util.ArrayList;

public class deliveryFragment extends Fragment implements View.OnClickListener {
    EditText companyName,deliveryDate,numberOfboxes,totalmallWeight,soldBy;
    Button update;
    DeliveryAdapter deliveryAdapter;
    private ArrayList<DeliveryData> deliveryDataArrayList;
    int elementPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_delivery,container,false);

        companyName=view.findViewById(R.id.companyName);
        deliveryDate=view.findViewById(R.id.deliveryDate);
        numberOfboxes=view.findViewById(R.id.numberofbox);
        totalmallWeight=view.findViewById(R.id.totalMallwt);
        soldBy=view.findViewById(R.id.soldby);
        update=view.findViewById(R.id.update);
        update.setOnClickListener(this);
        deliveryDate.setOnClickListener(this);

        //---get Array List---//
        deliveryDataArrayList=getArguments().getParcelableArrayList("delivery_array");
        // The index must be within the list, or `get` throws IndexOutOfBoundsException while the
        // view is created.
        elementPos=getArguments().getInt("position");
        companyName.setText(deliveryDataArrayList.get(elementPos).getCompanyName());
        deliveryDate.setText(deliveryDataArrayList.get(elementPos).getDeliveryDate());
        numberOfboxes.setText(deliveryDataArrayList.get(elementPos).getNumberOfBoxes());
        totalmallWeight.setText(deliveryDataArrayList.get(elementPos).getTotalMallWeight());
        soldBy.setText(deliveryDataArrayList.get(elementPos).getSoldBy());

        deliveryAdapter=new DeliveryAdapter(getActivity(),deliveryDataArrayList);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The date box also routes clicks here, but only the Update id leads to any action.
        if(view.getId()==R.id.update){
            // The record is fetched once and changed in place, so the getters below return the
            // values just set.
            DeliveryData data = deliveryDataArrayList.get(elementPos);
            data.setCompanyName(companyName.getText().toString());
            data.setDeliveryDate(deliveryDate.getText().toString());
            data.setNumberOfBoxes(numberOfboxes.getText().toString());
            data.setTotalMallWeight(totalmallWeight.getText().toString());
            data.setSoldBy(soldBy.getText().toString());
            deliveryAdapter.notifyDataSetChanged();

            RollCuttingEditor myActivity = (RollCuttingEditor)getActivity();
            if(myActivity!=null){
                // Passes the values in the order company, date, box count, total weight, seller,
                // then index; the activity receives them positionally.
                myActivity.sendDelivery(data.getCompanyName(), data.getDeliveryDate(), data.getNumberOfBoxes(),
                        data.getTotalMallWeight(), data.getSoldBy(), elementPos);
            }
        }
    }
}
