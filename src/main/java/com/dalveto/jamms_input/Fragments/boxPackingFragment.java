/*
 * Edits one box-packing record picked out of a list passed in the fragment arguments.
 * `onCreateView` reads the list under "box_pack_array" and the index under "position", then copies
 * twelve fields of that record into text boxes. When Update is tapped, `onClick` writes each box's
 * text back into the same record, notifies the adapter built over that list, and passes the values
 * with the index to the host `RollCuttingEditor` through `sendBoxPack`. Both methods reach the
 * record only through `elementPos`, so it must stay a valid index into the list for as long as the
 * fragment lives.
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

import com.dalveto.jamms_input.Adapters.BoxPackingAdapter;
import com.dalveto.jamms_input.ModelClasses.BoxPackingData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RollCuttingEditor;

import java.util.ArrayList;

public class boxPackingFragment extends Fragment implements View.OnClickListener {
    EditText machineNumber,boxId, blankBobbinWt, blankBoxWt, totalGrossWt, cuttingDate, boxColor, signatureSupervisor,
            totalNetWt,orderId,penkageId,shift;
    Button update;
    BoxPackingAdapter boxPackingAdapter;
    ArrayList<BoxPackingData> boxPackingDataArrayList;
    /**
     * Index of the edited record, set once from the arguments and used by every later read and
     * write.
     */
    int elementPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_box_packing,container,false);

        machineNumber=view.findViewById(R.id.machineNumber);
        orderId=view.findViewById(R.id.orderId);
        penkageId=view.findViewById(R.id.penkageId);
        shift=view.findViewById(R.id.shift);
        boxId=view.findViewById(R.id.boxID);
        blankBobbinWt=view.findViewById(R.id.blankBobbinWt);
        blankBoxWt=view.findViewById(R.id.blankBoxWt);
        totalGrossWt=view.findViewById(R.id.totalGrossWt);
        cuttingDate=view.findViewById(R.id.cuttingDate);
        boxColor=view.findViewById(R.id.boxcolor);
        signatureSupervisor=view.findViewById(R.id.signature);
        totalNetWt=view.findViewById(R.id.totalNetWt);
        update=view.findViewById(R.id.update);
        update.setOnClickListener(this);

      // `getArguments()` must be non-null and carry both keys; a missing bundle throws
      // NullPointerException, and an index past the list's end makes the following `get` calls
      // throw.
      boxPackingDataArrayList = getArguments().getParcelableArrayList("box_pack_array");
        elementPos=getArguments().getInt("position");
        //---set---/
        machineNumber.setText(boxPackingDataArrayList.get(elementPos).getMachineNumber());
        boxId.setText(boxPackingDataArrayList.get(elementPos).getBoxID());
        blankBobbinWt.setText(boxPackingDataArrayList.get(elementPos).getBlankBobbinWt());
        blankBoxWt.setText(boxPackingDataArrayList.get(elementPos).getBlankBoxWt());
        totalGrossWt.setText(boxPackingDataArrayList.get(elementPos).getTotalGrossWt());
        cuttingDate.setText(boxPackingDataArrayList.get(elementPos).getCuttingDate());
       signatureSupervisor.setText(boxPackingDataArrayList.get(elementPos).getSignatureSupervisor());
        orderId.setText(boxPackingDataArrayList.get(elementPos).getOrderId());
        penkageId.setText(boxPackingDataArrayList.get(elementPos).getPenkageId());
        shift.setText(boxPackingDataArrayList.get(elementPos).getShift());
        totalNetWt.setText(boxPackingDataArrayList.get(elementPos).getTotalNetWt());
        boxColor.setText(boxPackingDataArrayList.get(elementPos).getBoxColor());
        //--adapter--//
        boxPackingAdapter=new BoxPackingAdapter(getActivity(),boxPackingDataArrayList);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the Update button is registered here, and any other id is ignored.
        if(view.getId()==R.id.update){
            Log.e("update","yes");
            // The text is stored exactly as typed, with no parsing or checks, so an empty box
            // stores an empty string in the record.
            boxPackingDataArrayList.get(elementPos).setMachineNumber(machineNumber.getText().toString());
            boxPackingDataArrayList.get(elementPos).setBoxID(boxId.getText().toString());
            boxPackingDataArrayList.get(elementPos).setBlankBobbinWt(blankBobbinWt.getText().toString());
            boxPackingDataArrayList.get(elementPos).setBlankBoxWt(blankBoxWt.getText().toString());
            boxPackingDataArrayList.get(elementPos).setTotalGrossWt(totalGrossWt.getText().toString());
            boxPackingDataArrayList.get(elementPos).setCuttingDate(cuttingDate.getText().toString());
            boxPackingDataArrayList.get(elementPos).setSignatureSupervisor(signatureSupervisor.getText().toString());
            boxPackingDataArrayList.get(elementPos).setShift(shift.getText().toString());
            boxPackingDataArrayList.get(elementPos).setPenkageId(penkageId.getText().toString());
            boxPackingDataArrayList.get(elementPos).setOrderId(orderId.getText().toString());
            boxPackingDataArrayList.get(elementPos).setTotalNetWt(totalNetWt.getText().toString());
            boxPackingDataArrayList.get(elementPos).setBoxColor(boxColor.getText().toString());
            // Called after all twelve setters so a single refresh covers every field.
            boxPackingAdapter.notifyDataSetChanged();

            // The cast assumes the host activity is `RollCuttingEditor`, and any other host throws
            // ClassCastException; `getActivity()` is null when the fragment is detached, which is
            // why the call is guarded.
            RollCuttingEditor myActivity = (RollCuttingEditor)getActivity();
            if(myActivity!=null){
                // The arguments are positional, so this order (machine, box, order, penkage,
                // bobbin weight, box weight, gross, date, signature, shift, net weight, color,
                // then index) is what the activity receives.
                myActivity.sendBoxPack(boxPackingDataArrayList.get(elementPos).getMachineNumber(),
                        boxPackingDataArrayList.get(elementPos).getBoxID(),
                        boxPackingDataArrayList.get(elementPos).getOrderId(),
                        boxPackingDataArrayList.get(elementPos).getPenkageId(),
                        boxPackingDataArrayList.get(elementPos).getBlankBobbinWt(),
                        boxPackingDataArrayList.get(elementPos).getBlankBoxWt(),
                        boxPackingDataArrayList.get(elementPos).getTotalGrossWt(),
                        boxPackingDataArrayList.get(elementPos).getCuttingDate(),
                        boxPackingDataArrayList.get(elementPos).getSignatureSupervisor(),
                        boxPackingDataArrayList.get(elementPos).getShift(),
                        boxPackingDataArrayList.get(elementPos).getTotalNetWt(),
                        boxPackingDataArrayList.get(elementPos).getBoxColor(), elementPos);
            }
        }
    }
}
