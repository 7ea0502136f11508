/*
 * Shows one incoming-roll record for editing, taken from the list passed in the fragment's
 * arguments, and writes the edits back. onCreateView finds the form fields, reads the list under
 * "roll_in_array" and the index under "position", and fills every EditText from the record at that
 * index. Pressing update copies each field back into that same record through its setters,
 * refreshes the adapter and hands all values plus the index to the host activity. Tapping the date
 * field opens a date picker instead of editing the text. onCreateView must run before any click,
 * because the list, index and views are set there.
 */
package com.dalveto.jamms_input.Fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dalveto.jamms_input.Adapters.Roll_IncomingAdapter;
import com.dalveto.jamms_input.ModelClasses.Roll_IncomeData;
import com.dalveto.jamms_input.R;
import com.dalveto.jamms_input.RollCuttingEditor;
import com.dalveto.jamms_input.shortModelClasses.shortRoll_IncomeData;

import java.util.ArrayList;
import java.util.Calendar;

public class rollIncomingFragment extends Fragment implements View.OnClickListener {
    /**
     * The fourteen inputs map one-to-one to the record's fields. companyRemarks is filled from and
     * saved to the record's rating value, not a separate remarks value.
     */
    private EditText companyName, companyAddress, companyPhone, companyEmail, companyRemarks,
            productColor, shade, rollThickness, rollWidth, rollJoint, rollLength, rollGross,
            rollNetWt, date, rollNumber;
    Button update;
    ArrayList<Roll_IncomeData> roll_incomeDataArrayList;
    /**
     * Index into roll_incomeDataArrayList of the record being edited. It is read once from the
     * arguments and never changes, so every read and write targets the same element.
     */
    int elementPos;
    /**
     * Starts empty on each onCreateView and is only passed to the adapter's constructor.
     */
    private ArrayList<shortRoll_IncomeData> shortRoll_incomeDataArrayList;
    Roll_IncomingAdapter roll_incomingAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_roll_incoming, container, false);
        companyName = view.findViewById(R.id.companyName);
        companyAddress = view.findViewById(R.id.companyAddress);
        companyPhone = view.findViewById(R.id.companyPhone);
        companyEmail = view.findViewById(R.id.companyEmail);
        companyRemarks = view.findViewById(R.id.companyRemarks);
        productColor = view.findViewById(R.id.productColor);
        shade = view.findViewById(R.id.shade);
        rollNumber = view.findViewById(R.id.rollNumber);
        rollThickness = view.findViewById(R.id.rollThickness);
        rollWidth = view.findViewById(R.id.rollWidth);
        rollJoint = view.findViewById(R.id.rollJoint);
        rollLength = view.findViewById(R.id.rollLength);
        rollGross = view.findViewById(R.id.rollGross);
        rollNetWt = view.findViewById(R.id.rollNetWt);
        date = view.findViewById(R.id.date);
        // The date field is routed through onClick so a picker sets its text. Typing into it is
        // not needed.
        date.setOnClickListener(this);
        update = view.findViewById(R.id.update);
        update.setOnClickListener(this);
        shortRoll_incomeDataArrayList = new ArrayList<>();
        roll_incomeDataArrayList = this.getArguments().getParcelableArrayList("roll_in_array");
        elementPos = this.getArguments().getInt("position");
        companyName.setText(roll_incomeDataArrayList.get(elementPos).getCompanyName());
        companyAddress.setText(roll_incomeDataArrayList.get(elementPos).getCompanyAddress());
        companyPhone.setText(roll_incomeDataArrayList.get(elementPos).getCompanyPhone());
        companyEmail.setText(roll_incomeDataArrayList.get(elementPos).getCompanyEmail());
        companyRemarks.setText(roll_incomeDataArrayList.get(elementPos).getRating());
        productColor.setText(roll_incomeDataArrayList.get(elementPos).getProductColor());
        shade.setText(roll_incomeDataArrayList.get(elementPos).getShade());
        rollThickness.setText(roll_incomeDataArrayList.get(elementPos).getRollThickness());
        rollWidth.setText(roll_incomeDataArrayList.get(elementPos).getRollWidth());
        rollJoint.setText(roll_incomeDataArrayList.get(elementPos).getRollJoint());
        rollLength.setText(roll_incomeDataArrayList.get(elementPos).getRollLength());
        rollGross.setText(roll_incomeDataArrayList.get(elementPos).getRollGross());
        rollNetWt.setText(roll_incomeDataArrayList.get(elementPos).getRollNetWt());
        date.setText(roll_incomeDataArrayList.get(elementPos).getDate());
        // The adapter gets the same list reference the fields edit, so notifyDataSetChanged in
        // onClick reports changes made directly to that list.
        roll_incomingAdapter = new Roll_IncomingAdapter(getActivity(), roll_incomeDataArrayList, shortRoll_incomeDataArrayList);
        return view;
    }

    @Override
    public void onClick(View view) {
        // One listener serves both the update button and the date field. They are told apart by
        // view ID, and any other ID does nothing.
        switch (view.getId()) {
            case R.id.update:
                // Each value is saved as the raw text, with no trimming or number checks. An empty
                // field stores an empty string over the old value.
                roll_incomeDataArrayList.get(elementPos).setCompanyName(companyName.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setCompanyAddress(companyAddress.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setCompanyPhone(companyPhone.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setCompanyEmail(companyEmail.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRating(companyRemarks.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setProductColor(productColor.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setShade(shade.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollThickness(rollThickness.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollWidth(rollWidth.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollJoint(rollJoint.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollLength(rollLength.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollGross(rollGross.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setRollNetWt(rollNetWt.getText().toString());
                roll_incomeDataArrayList.get(elementPos).setDate(date.getText().toString());
                roll_incomingAdapter.notifyDataSetChanged();

                // The cast throws ClassCastException if the host activity does not implement
                // RollCuttingEditor. A null activity, as when the fragment is detached, only skips
                // the callback; the list has already been updated.
                RollCuttingEditor rollCuttingEditor = (RollCuttingEditor) getActivity();
                if (rollCuttingEditor != null) {
                    // The fourteen strings are passed in the positional order of sendRoll_Income's
                    // parameters, followed by elementPos. All are Strings, so a swapped pair would
                    // compile and save values into the wrong fields.
                    rollCuttingEditor.sendRoll_Income(roll_incomeDataArrayList.get(elementPos).getCompanyName(), roll_incomeDataArrayList.get(elementPos).getCompanyAddress(), roll_incomeDataArrayList.get(elementPos).getCompanyPhone(), roll_incomeDataArrayList.get(elementPos).getCompanyEmail(), roll_incomeDataArrayList.get(elementPos).getRating(), roll_incomeDataArrayList.get(elementPos).getProductColor(), roll_incomeDataArrayList.get(elementPos).getShade(), roll_incomeDataArrayList.get(elementPos).getRollThickness(), roll_incomeDataArrayList.get(elementPos).getRollWidth(), roll_incomeDataArrayList.get(elementPos).getRollJoint(), roll_incomeDataArrayList.get(elementPos).getRollLength(), roll_incomeDataArrayList.get(elementPos).getRollGross(), roll_incomeDataArrayList.get(elementPos).getRollNetWt(),roll_incomeDataArrayList.get(elementPos).getDate(), elementPos);
                }

                break;

            case R.id.date:
                // The picker always opens on the current day, not on the date already in the
                // field.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects,
                // so it is passed unchanged.
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, hence the +1. For example, day 7 with
                                // monthOfYear 0 gives "7-1-" followed by the year. Numbers are not
                                // zero-padded, and the text is not parsed back anywhere in this
                                // class.
                                date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                break;

            default:
                break;
        }
    }
}
