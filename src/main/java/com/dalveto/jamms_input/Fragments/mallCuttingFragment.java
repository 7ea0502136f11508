/*
 * Edits one mall-cutting record from the list passed under "mall_cut_array", at the index under
 * "position". `onCreateView` fills four boxes from that record, and Update writes them back,
 * refreshes the adapter over the list, and sends the values with the index to the host
 * `RollCuttingEditor` via `sendMallcut`.
 */
package com.dalveto.jamms_input.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dalveto.jamms_input.Adapters.MallCuttingAdapter;
import com.dalveto.jamms_input.ModelClasses.MallCutterData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RollCuttingEditor;

import java.util.ArrayList;

public class mallCuttingFragment extends Fragment implements View.OnClickListener{
    EditText penkageID,machineNumber,time,date;
    Button update;
    ArrayList<MallCutterData> mallCuttingAdapterArrayList;
    MallCuttingAdapter mallCuttingAdapter;
    int elementPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mall_cutting,container,false);

        penkageID=view.findViewById(R.id.penkageID);
        machineNumber=view.findViewById(R.id.machineNumber);
        time=view.findViewById(R.id.time);
        date=view.findViewById(R.id.date);
        update=view.findViewById(R.id.update);
        update.setOnClickListener(this);
        time.setOnClickListener(this);
        date.setOnClickListener(this);

        //---Get Array List---//
        mallCuttingAdapterArrayList = getArguments().getParcelableArrayList("mall_cut_array");

        //---Set Adapter Up ---//
        mallCuttingAdapter=new MallCuttingAdapter(getActivity(),mallCuttingAdapterArrayList);

        // The adapter above is built before the index is read; the order makes no difference,
        // since the adapter gets only the list.
        elementPos=getArguments().getInt("position");
        penkageID.setText(mallCuttingAdapterArrayList.get(elementPos).getPenkageID());
        machineNumber.setText(mallCuttingAdapterArrayList.get(elementPos).getMachineNo());
        // The box named `time` shows the record's shift, and `onClick` writes it back into the
        // shift field, so the two stay paired.
        time.setText(mallCuttingAdapterArrayList.get(elementPos).getShift());
        date.setText(mallCuttingAdapterArrayList.get(elementPos).getDate());

        return view;
    }

    @Override
    public void onClick(View view) {
        // The time and date boxes route clicks here too, but only the Update id is acted on.
        if(view.getId()==R.id.update){
            Log.e("update","yes");

            mallCuttingAdapterArrayList.get(elementPos).setMachineNo(machineNumber.getText().toString());
            mallCuttingAdapterArrayList.get(elementPos).setPenkageID(penkageID.getText().toString());
            mallCuttingAdapterArrayList.get(elementPos).setDate(date.getText().toString());
            mallCuttingAdapterArrayList.get(elementPos).setShift(time.getText().toString());
            // Runs after all four setters so one refresh reflects the whole edit.
            mallCuttingAdapter.notifyDataSetChanged();

            RollCuttingEditor myActivity = (RollCuttingEditor)getActivity();
            if(myActivity!=null){
                // The order (machine, penkage, date, shift, index) differs from the order the
                // boxes are filled in, and it is this order the activity receives.
                myActivity.sendMallcut(mallCuttingAdapterArrayList.get(elementPos).getMachineNo(),mallCuttingAdapterArrayList.get(elementPos).getPenkageID(),
                        mallCuttingAdapterArrayList.get(elementPos).getDate(),
                        mallCuttingAdapterArrayList.get(elementPos).getShift(),elementPos);
            }

        }
    }
}
