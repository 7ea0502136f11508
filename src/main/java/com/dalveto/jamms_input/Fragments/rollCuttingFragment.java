/*
 * Edits one roll-cutting record from the list passed under "roll_cut_array", at the index under
 * "position". `onCreateView` shows the machine number, roll number, penkage count and date in text
 * boxes and logs the record and the whole list. Tapping Update copies the boxes back into the
 * record, refreshes the adapter over the list, and sends the four values with the index to the
 * host `RollCuttingEditor` through `sendPenkage`.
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

import com.dalveto.jamms_input.Adapters.RollCuttingAdapter;
import com.dalveto.jamms_input.ModelClasses.RollCutterData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RollCuttingEditor;

import java.util.ArrayList;

public class rollCuttingFragment extends Fragment implements View.OnClickListener{
    EditText machineNumber, rollNumber, numberOfPenkage, Date;
    Button update;
    RollCuttingAdapter rollCuttingAdapter;
    ArrayList<RollCutterData> rollCutterDataArrayList;
    int elementPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roll_cutting, container, false);

        machineNumber = view.findViewById(R.id.machineNumber);
        rollNumber = view.findViewById(R.id.rollNumber);
        numberOfPenkage = view.findViewById(R.id.numberofpankage);
        Date = view.findViewById(R.id.date);
        update = view.findViewById(R.id.update);
        update.setOnClickListener(this);

        //---get Array List---//
        rollCutterDataArrayList = getArguments().getParcelableArrayList("roll_cut_array");

        // Must be a valid index into the list, since every read and write below uses it.
        elementPos = getArguments().getInt("position");
        //---set data--//
        machineNumber.setText(rollCutterDataArrayList.get(elementPos).getMachineNumber());
        rollNumber.setText(rollCutterDataArrayList.get(elementPos).getRollNumber());
        numberOfPenkage.setText(rollCutterDataArrayList.get(elementPos).getPenkages());
        Date.setText(rollCutterDataArrayList.get(elementPos).getDate());
        Log.e("Machine",rollCutterDataArrayList.get(elementPos).getMachineNumber());
        // Logs the list's `toString`, which joins each element's own `toString` inside brackets.
        Log.e("whole",rollCutterDataArrayList.toString());

        //---set Adapter---//
        rollCuttingAdapter=new RollCuttingAdapter(getActivity(),rollCutterDataArrayList);

        return view;
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.update){
            Log.e("update","yes");
            // Text is stored as typed, so a penkage count stays a string and is never checked as a
            // number.
            rollCutterDataArrayList.get(elementPos).setMachineNumber(machineNumber.getText().toString());
            rollCutterDataArrayList.get(elementPos).setRollNumber(rollNumber.getText().toString());
            rollCutterDataArrayList.get(elementPos).setPenkages(numberOfPenkage.getText().toString());
            rollCutterDataArrayList.get(elementPos).setDate(Date.getText().toString());
            rollCuttingAdapter.notifyDataSetChanged();

            Log.e("checkPen",rollCutterDataArrayList.get(elementPos).getPenkages());
            // A null activity means the fragment is detached, in which case the record is changed
            // but not sent; a host that is not `RollCuttingEditor` throws ClassCastException on
            // the cast.
            RollCuttingEditor myActivity = (RollCuttingEditor)getActivity();
            if(myActivity!=null){
                // The values are sent positionally as machine, roll, penkages, date, then index.
                myActivity.sendPenkage(rollCutterDataArrayList.get(elementPos).getMachineNumber(),
                        rollCutterDataArrayList.get(elementPos).getRollNumber(),
                        rollCutterDataArrayList.get(elementPos).getPenkages(),
                        rollCutterDataArrayList.get(elementPos).getDate(),elementPos);
            }
        }
    }

}
